/*
 * Sends recorded speech for translation through the shared request helper. It posts the result to
 * mSpeekData and any error message to mError.
 */
package com.jalvivan.module_home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalvivan.libbasecoreui.mvvm.BaseViewModel
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.wellemex.libdatarepository.bean.SpeekBean

class VoiceViewModel : BaseViewModel() {

    val mSpeekData = MutableLiveData<SpeekBean>()
    val mError = MutableLiveData<String>()

    /**
     * With the defaults, speech is translated from zh to en with pcm audio.
     */
    fun speek(
        voice: String,
        from: String = "zh",
        to: String = "en",
        format: String = "pcm"
    ) {
        request({
            // Here the token is passed as a plain string rather than inside a map.
            baidu.speek(
                MmkvUtils.get("BAIDU_TOKEN", ""), mapOf(
                    "from" to from,
                    "to" to to,
                    "format" to format,
                    "voice" to voice
                )
            )
        }, {
            mSpeekData.postValue(it)
        }, {
            // A throwable without a message posts null to mError.
            mError.postValue(it.message)
        }, true)

    }

}
