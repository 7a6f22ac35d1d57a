/*
 * Start-up step that sets up the backend Retrofit on the main thread: the base URL from a system
 * property, a debug flag of 1 or 0, and a header supplier.
 */
package com.jalvivan.libbasecoreui.mvvm.task

import android.app.Application
import com.jalvivan.lib_net.BuildHeadersListener
import com.jalvivan.lib_net.core.BaseRetrofitManager
import com.jalvivan.lib_net.core.RetrofitManager
import com.jalvivan.libbasecoreui.constants.AppConfigInfo
import com.jalvivan.libbasecoreui.constants.TOKEN
import com.jalvivan.libbasecoreui.mvvm.launch.AppStartTask
import com.jalvivan.libbasecoreui.user.UserInfoUtils

/** The backend's Retrofit; its address is the setting app.base.url. */
class RetrofitTask(private val application: Application) : AppStartTask() {
    override fun run() {
        // The lambda reads the token from MMKV on every request, so a login or logout takes effect
        // without rebuilding anything.
        BaseRetrofitManager.initRetrofit(
            System.getProperty("app.base.url", "https://YOUR_BASE_URL/"),
            if (AppConfigInfo.APP_DEBUG) 1 else 0,
            BuildHeadersListener { mapOf(TOKEN to UserInfoUtils.getInstance().token) }
        )
        // init reads the base URL and the header listener, so it must come after initRetrofit.
        RetrofitManager.getInstance().init()
    }
}
