/*
 * Start-up step that, on the background thread, asks the backend for this app's version record,
 * sending the app id, version code and channel. It then writes the ad flag and the two customer
 * service contacts to MMKV.
 */
package com.jalvivan.libbasecoreui.mvvm.task

import com.jalvivan.libbasecoreui.constants.APP_ID
import com.jalvivan.libbasecoreui.constants.AppConfigInfo
import com.jalvivan.libbasecoreui.constants.KEY_AD_FLAG
import com.jalvivan.libbasecoreui.constants.KF_QQ
import com.jalvivan.libbasecoreui.constants.KF_WX
import com.jalvivan.libbasecoreui.mvvm.launch.AppStartTask
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.wellemex.libdatarepository.repository.HomeNewRepository
import kotlinx.coroutines.runBlocking

/** Keeps the backend's switches for this version (ad flag, customer service contacts) in MMKV. */
class GlobalConfigTask : AppStartTask() {
    override fun runOnMainThread() = false

    override fun run() {
        val repository = HomeNewRepository.instance
        // Blocks the single start-up thread, so background tasks added later wait for it. An
        // exception skips all three saves and is logged by AppStartUtil.
        val config = runBlocking {
            repository.getAppVersion(
                repository.getNetMap(
                    mapOf(
                        "appId" to APP_ID,
                        "versionCode" to AppConfigInfo.VERSION_CODE,
                        "channel" to AppConfigInfo.CHANNEL
                    )
                )
            )
        }
        // MmkvUtils.save picks the encoder from the runtime type: a Boolean stays a Boolean, and
        // any non-primitive value is stored as its toString.
        MmkvUtils.save(KEY_AD_FLAG, config.adFlag)
        MmkvUtils.save(KF_WX, config.kfWx)
        MmkvUtils.save(KF_QQ, config.kfQq)
    }
}
