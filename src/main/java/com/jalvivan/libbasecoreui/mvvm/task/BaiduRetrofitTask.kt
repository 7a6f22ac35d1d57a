package com.jalvivan.libbasecoreui.mvvm.task

import com.jalvivan.lib_net.core.BaseRetrofitManager
import com.jalvivan.libbasecoreui.mvvm.launch.AppStartTask

/** Baidu's calls carry their token in the query, so they need no extra headers. */
class BaiduRetrofitTask : AppStartTask() {
    override fun run() {
        BaseRetrofitManager.initBaiduRetrofit { emptyMap() }
    }
}
