/*
 * Start-up step that initialises MMKV on the main thread; every MmkvUtils call needs this first.
 */
package com.jalvivan.libbasecoreui.mvvm.task

import android.app.Application
import com.jalvivan.libbasecoreui.mvvm.launch.AppStartTask
import com.tencent.mmkv.MMKV

class MMKVTask(private val application: Application) : AppStartTask() {
    override fun run() {
        MMKV.initialize(application)
    }
}
