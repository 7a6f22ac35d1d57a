/*
 * Lazily built single repository whose feedback call hands the map straight to the system API and
 * returns its String reply unchanged.
 */
package com.wellemex.libdatarepository.repository

class UserRepository private constructor() : BaseRepository() {

    suspend fun feedback(map: Map<String, Any?>): String {
        return systemApiService.feedback(map)
    }

    companion object {
        private val INSTANCE by lazy { UserRepository() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
