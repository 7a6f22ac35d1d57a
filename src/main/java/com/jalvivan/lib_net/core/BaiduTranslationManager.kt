/*
 * Holds one shared Retrofit instance for the Baidu address. Every request goes through an OkHttp
 * client with a NetworkInterceptor set to BODY level. Responses are decoded by the scalars
 * converter or by Gson.
 */
package com.jalvivan.lib_net.core

import com.jalvivan.lib_net.interceptor.NetworkInterceptor

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class BaiduTranslationManager {
    companion object {
        /** Baidu's address; the setting baidu.base.url points it elsewhere. */
        val baseUrl: String = System.getProperty("baidu.base.url", "https://aip.baidubce.com/")

        /**
         * Built on first access only, and Kotlin's default lazy is synchronized, so every caller
         * shares one instance.
         */
        val retrofit by lazy {
            val interceptor = NetworkInterceptor()
            interceptor.level = NetworkInterceptor.Level.BODY
            val builder = OkHttpClient.Builder()
            builder.addInterceptor(interceptor)
            // Converter order matters: Retrofit asks factories in order, so String and primitive
            // bodies go to the scalars converter and all other types fall through to Gson.
            Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build()
        }
    }
}
