/*
 * Start-up step, held until privacy consent, that initialises the Umeng SDK on the main thread for
 * a phone device, tagged with the build channel.
 */
package com.jalvivan.libbasecoreui.mvvm.task

import android.app.Application
import com.jalvivan.libbasecoreui.constants.AppConfigInfo
import com.jalvivan.libbasecoreui.mvvm.launch.AppStartTask
import com.umeng.commonsdk.UMConfigure

class UMTask(private val application: Application) : AppStartTask() {
    override fun involvesPrivacy() = true

    override fun run() {
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", AppConfigInfo.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
