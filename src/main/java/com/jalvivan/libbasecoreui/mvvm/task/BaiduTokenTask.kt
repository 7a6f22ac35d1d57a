/*
 * Start-up step that fetches a Baidu access token on the background thread and stores it in MMKV.
 * Because needWait returns true, startLockMainThread waits up to five seconds for it.
 */
package com.jalvivan.libbasecoreui.mvvm.task

import com.jalvivan.lib_net.core.BaiduTranslationManager
import com.jalvivan.libbasecoreui.constants.BAIDU_APP_KEY
import com.jalvivan.libbasecoreui.constants.BAIDU_APP_SECRET
import com.jalvivan.libbasecoreui.mvvm.launch.AppStartTask
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.wellemex.libdatarepository.api.BaiduApiService
import kotlinx.coroutines.runBlocking

/** Fetches Baidu's access token, which every translation call reads as BAIDU_TOKEN. */
class BaiduTokenTask : AppStartTask() {
    override fun runOnMainThread() = false

    override fun needWait() = true

    override fun run() {
        val service = BaiduTranslationManager.retrofit.create(BaiduApiService::class.java)
        // runBlocking holds the start-up thread until the call returns. A thrown failure is logged
        // by AppStartUtil and no token is saved.
        val token = runBlocking { service.getToken(clientId = BAIDU_APP_KEY, clientSecret = BAIDU_APP_SECRET) }
        MmkvUtils.save("BAIDU_TOKEN", token.access_token)
    }
}
