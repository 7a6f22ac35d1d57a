/*
 * Sends text-translation requests through the shared request helper and posts each result to
 * mTranslationData. The token is read from MMKV under BAIDU_TOKEN, defaulting to empty, and is
 * sent as access_token alongside the caller's map.
 */
package com.jalvivan.module_home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalvivan.libbasecoreui.mvvm.BaseViewModel
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.wellemex.libdatarepository.bean.TranslationBean

class HomeViewModel : BaseViewModel() {

    val mTranslationData = MutableLiveData<TranslationBean>()

    fun translation(map: Map<String, Any>) {
        request({
            baidu.translation(mapOf("access_token" to MmkvUtils.get("BAIDU_TOKEN", "")), map)
        }, {
            mTranslationData.postValue(it)
        }, {}, true)

    }

}
