/*
 * Exposes one shared repository whose suspend functions pass text translation, speech and photo
 * translation requests to baiduApiService and return its parsed reply unchanged. Nothing is cached
 * or checked here, so any error from the service reaches the caller.
 */
package com.wellemex.libdatarepository.repository

import com.wellemex.libdatarepository.bean.PhotoTranslationBean
import com.wellemex.libdatarepository.bean.SpeekBean
import com.wellemex.libdatarepository.bean.TranslationBean
import okhttp3.RequestBody
import kotlin.LazyThreadSafetyMode

class BaiduRepository private constructor() : BaseRepository(){

    suspend fun translation(query:Map<String,Any?>,body: Map<String,Any?>): TranslationBean {
        return baiduApiService.translation(query,body)
    }

    suspend fun speek(token:String,map: Map<String,Any?>): SpeekBean {
        return baiduApiService.speek(token,map)
    }

    suspend fun translationPhoto(token:String,file:RequestBody): PhotoTranslationBean {
        return baiduApiService.photoTranslation(token,file)
    }

    companion object {
        /**
         * The SYNCHRONIZED lazy builds exactly one instance even if several threads read it first
         * at once, and the private constructor blocks any other creation.
         */
        val instance: BaiduRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BaiduRepository()
        }
    }

}
