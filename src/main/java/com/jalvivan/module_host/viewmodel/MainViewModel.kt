/*
 * Sends text to the baidu translation service with a locally cached token and posts the result to
 * mTranslationData, showing a loading indicator while the request runs.
 */
package com.jalvivan.module_host.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalvivan.libbasecoreui.mvvm.BaseViewModel
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.wellemex.libdatarepository.bean.TranslationBean

class MainViewModel : BaseViewModel() {

    val mTranslationData = MutableLiveData<TranslationBean>()

    fun translation(map: Map<String, Any>) {
        request({
            // Reads the token stored under "BAIDU_TOKEN" in MMKV, or an empty string if none is
            // stored.
            val token = mapOf("access_token" to MmkvUtils.get("BAIDU_TOKEN", ""))
            baidu.translation(token, map)
        }, onSuccess = {
            mTranslationData.postValue(it)
        }, onError = {}, showLoading = true)
    }
}
