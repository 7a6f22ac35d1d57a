/*
 * Start-up step that initialises ARouter on the main thread. In debug builds it first turns on
 * logging and debug mode, which have to come before init.
 */
package com.jalvivan.libbasecoreui.mvvm.task

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.jalvivan.libbasecoreui.constants.AppConfigInfo
import com.jalvivan.libbasecoreui.mvvm.launch.AppStartTask

class ARoutTask(private val application: Application) : AppStartTask() {
    override fun run() {
        if (AppConfigInfo.APP_DEBUG) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(application)
    }
}
