/*
 * Start-up step that registers a Logger adapter on the main thread. isLoggable reads APP_DEBUG on
 * each log call, so release builds print nothing.
 */
package com.jalvivan.libbasecoreui.mvvm.task

import com.jalvivan.libbasecoreui.constants.AppConfigInfo
import com.jalvivan.libbasecoreui.mvvm.launch.AppStartTask
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger

/** LogUtils writes through Logger; debug builds only. */
class LoggerTask : AppStartTask() {
    override fun run() {
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            override fun isLoggable(priority: Int, tag: String?) = AppConfigInfo.APP_DEBUG
        })
    }
}
