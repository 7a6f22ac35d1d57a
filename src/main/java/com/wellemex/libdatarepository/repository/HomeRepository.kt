/*
 * Single lazily built repository instance; it declares nothing beyond BaseRepository's members.
 */
package com.wellemex.libdatarepository.repository

class HomeRepository private constructor() : BaseRepository() {
    companion object {
        private val INSTANCE by lazy { HomeRepository() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
