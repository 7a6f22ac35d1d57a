/*
 * Uploads an image for picture translation as a multipart POST built directly with OkHttp, outside
 * the shared request helper. It then posts the parsed PhotoTranslationBean to mTranslationPhoto.
 * The form carries image, from, to and a fixed v of 3, while the MMKV token goes in the URL query.
 * The call is asynchronous: a failure posts null, and a response has its body parsed with Gson
 * inside viewModelScope on the main dispatcher.
 */
package com.jalvivan.module_home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.jalvivan.lib_net.core.BaiduTranslationManager
import com.jalvivan.libbasecoreui.mvvm.BaseViewModel
import com.jalvivan.libbasecoreui.mvvm.utils.LogUtils
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.wellemex.libdatarepository.bean.PhotoTranslationBean
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

class PhotoViewModel : BaseViewModel() {

    val mTranslationPhoto: MutableLiveData<PhotoTranslationBean> = MutableLiveData()

    fun translationPhoto(from: String, to: String, file: File) {
        // A new client is built for every call, so no connection pool is shared between uploads.
        val client = OkHttpClient().newBuilder()
            .build()
        val body: RequestBody? = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                "image", file.name,
                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
            .addFormDataPart("from", from)
            .addFormDataPart("to", to)
            .addFormDataPart("v", "3")
            .build()
        val request: Request = Request.Builder()
            .url(BaiduTranslationManager.baseUrl + "file/2.0/mt/pictrans/v1?access_token=" + MmkvUtils.get("BAIDU_TOKEN", ""))
            .method("POST", body)
            .build()
        client.newCall(request).enqueue(object : Callback {
            // A failure posts null, which observers show as an error.
            override fun onFailure(call: Call, e: IOException) {
                mTranslationPhoto.postValue(null)
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read on OkHttp's callback thread before switching threads, and it
                // can only be read once.
                val resultStr: String? = response.body?.string()
                // Once the view model is cleared, viewModelScope is cancelled and this block no
                // longer posts.
                viewModelScope.launch(Dispatchers.Main) {
                    val data = Gson().fromJson(
                        resultStr,
                        PhotoTranslationBean::class.java
                    )
                    LogUtils.d("请求结果为$data")
                    // Gson returns null for a null or empty body, so observers can receive null on
                    // this path as well.
                    mTranslationPhoto.postValue(data)
                }
            }
        })
    }

}
