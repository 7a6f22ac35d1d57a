/*
 * Start-up step that registers a default initializer for every SmartRefreshLayout created
 * afterwards: a white primary colour, and no load-more while the content doesn't fill the view.
 */
package com.jalvivan.libbasecoreui.mvvm.task

import android.app.Application
import com.jalvivan.libbasecoreui.R
import com.jalvivan.libbasecoreui.mvvm.launch.AppStartTask
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Defaults for every SmartRefreshLayout. */
class RefreshTask(private val application: Application) : AppStartTask() {
    override fun run() {
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setPrimaryColors(application.getColor(R.color.white))
            layout.setEnableLoadMoreWhenContentNotFull(false)
        }
    }
}
