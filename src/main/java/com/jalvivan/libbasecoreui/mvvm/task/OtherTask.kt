/*
 * Start-up step that initialises the Blankj utilcode library with the application, on the main
 * thread.
 */
package com.jalvivan.libbasecoreui.mvvm.task

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.jalvivan.libbasecoreui.mvvm.launch.AppStartTask

class OtherTask(private val application: Application) : AppStartTask() {
    override fun run() {
        Utils.init(application)
    }
}
