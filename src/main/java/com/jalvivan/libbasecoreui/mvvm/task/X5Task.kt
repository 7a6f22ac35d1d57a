/*
 * Start-up step, held until privacy consent, that starts the Tencent X5 web environment on the
 * main thread. The callback only logs whether the X5 core was loaded.
 */
package com.jalvivan.libbasecoreui.mvvm.task

import android.app.Application
import com.jalvivan.libbasecoreui.mvvm.launch.AppStartTask
import com.jalvivan.libbasecoreui.mvvm.utils.LogUtils
import com.tencent.smtt.sdk.QbSdk

class X5Task(private val application: Application) : AppStartTask() {
    override fun involvesPrivacy() = true

    override fun run() {
        QbSdk.initX5Environment(application, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {}

            override fun onViewInitFinished(isX5: Boolean) = LogUtils.d("X5 core: $isX5")
        })
    }
}
