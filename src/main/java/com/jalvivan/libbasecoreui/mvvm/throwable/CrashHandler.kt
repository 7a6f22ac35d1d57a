/*
 * Uncaught-exception handler that logs the thread name and the full stack trace, then asks
 * BaseApplication to restart the app instead of passing the crash on.
 */
package com.jalvivan.libbasecoreui.mvvm.throwable

import com.jalvivan.libbasecoreui.BaseApplication
import com.jalvivan.libbasecoreui.mvvm.utils.LogUtils

/** Logs an uncaught exception and restarts the app. */
object CrashHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        LogUtils.e("${thread.name} crashed: ${throwable.stackTraceToString()}")
        BaseApplication.instance.restartApp()
    }
}
