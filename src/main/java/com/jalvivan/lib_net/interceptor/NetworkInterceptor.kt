/*
 * OkHttp interceptor that logs at debug level under the tag Network. At NONE it passes each
 * request straight on. At BODY it logs the method and URL, then the status code and up to 64 KiB
 * of the body.
 */
package com.jalvivan.lib_net.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request and, at BODY, the answer's body.
 */
class NetworkInterceptor : Interceptor {
    enum class Level { NONE, BODY }

    var level = Level.NONE

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) return chain.proceed(request)
        Log.d(TAG, "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        // peekBody copies the bytes without consuming them, so the caller can still read the whole
        // body.
        Log.d(TAG, "<-- ${response.code} ${request.url} ${response.peekBody(MAX_LOGGED).string()}")
        return response
    }

    private companion object {
        const val TAG = "Network"
        const val MAX_LOGGED = 64 * 1024L
    }
}
