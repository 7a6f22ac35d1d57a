/*
 * Start-up step, held until privacy consent, that reports this install to the backend from the
 * background thread: app id, channel, version name and a device id.
 */
package com.jalvivan.libbasecoreui.mvvm.task

import com.jalvivan.libbasecoreui.BaseApplication
import com.jalvivan.libbasecoreui.constants.APP_ID
import com.jalvivan.libbasecoreui.constants.AppConfigInfo
import com.jalvivan.libbasecoreui.mvvm.extensions.empty
import com.jalvivan.libbasecoreui.mvvm.launch.AppStartTask
import com.jalvivan.libbasecoreui.utils.CommonUtils
import com.wellemex.libdatarepository.repository.HomeNewRepository
import kotlinx.coroutines.runBlocking

/** Reports the install (app, channel, version, device id) to the backend. */
class GlobalInformationTask : AppStartTask() {
    override fun runOnMainThread() = false

    override fun involvesPrivacy() = true

    override fun run() {
        // The id is only computed here, after consent, and an id already in AppConfigInfo is
        // reused. Without an ANDROID_ID, getUniqueID keeps a random id in MMKV.
        if (AppConfigInfo.UNIQUE_ID.empty()) AppConfigInfo.UNIQUE_ID = CommonUtils.getUniqueID(BaseApplication.instance)
        val repository = HomeNewRepository.instance
        // The reply is discarded, and a failure goes up to AppStartUtil, which logs it.
        runBlocking {
            repository.informationReport(
                repository.getNetMap(
                    mapOf(
                        "appId" to APP_ID,
                        "channel" to AppConfigInfo.CHANNEL,
                        "version" to AppConfigInfo.VERSION_NAME,
                        "uniqueId" to AppConfigInfo.UNIQUE_ID
                    )
                )
            )
        }
    }
}
