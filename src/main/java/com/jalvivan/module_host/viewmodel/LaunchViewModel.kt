/*
 * Fetches a login token and the user profile through the repository and publishes each result to
 * LiveData for the screen to observe. Both login routes post the same token stream, and phoneLogin
 * hands its failures to login, so observers of mTokenData get a token from whichever route
 * succeeds. The result is sent with postValue, so this code does not depend on which thread the
 * request callbacks run on.
 */
package com.jalvivan.module_host.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalvivan.libbasecoreui.constants.AppConfigInfo
import com.jalvivan.libbasecoreui.mvvm.BaseViewModel
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.jalvivan.libbasecoreui.utils.ChannelUtils
import com.wellemex.libdatarepository.bean.UserInfoBean

class LaunchViewModel : BaseViewModel() {

    /**
     * Holds the token from either login route, so an observer cannot tell which route produced it.
     */
    val mTokenData = MutableLiveData<String>()
    val mUserInfoData = MutableLiveData<UserInfoBean>()

    fun login(type: String, unionInfo: String) {
        request({
            // The repository expects all login fields nested under a single "param" key.
            val param = mapOf(
                "param" to mapOf(
                    "appId" to "YOUR_APP_ID",
                    "type" to type,
                    "channel" to ChannelUtils.getLoginChannel(),
                    "unionId" to AppConfigInfo.UNIQUE_ID,
                    "unionInfo" to unionInfo,
                )
            )
            mRepository.getUserLogin(param)
        }, onSuccess = {
            mTokenData.postValue(it)
        }, onError = {})
    }


    /**
     * Falls back to [login] with type "2" and the device's unique id when phone login fails.
     */
    fun phoneLogin(map: Map<String, Any>) {
        request({
            val param = mapOf("param" to map)
            mRepository.getPhoneLogin(param)
        }, onSuccess = {
            mTokenData.postValue(it)
        }, onError = {
            login("2", AppConfigInfo.UNIQUE_ID)
        })
    }

    fun getUserInfo() {
        request({
            mRepository.getUserInfo()
        }, onSuccess = {
            mUserInfoData.postValue(it)
        }, onError = {})
    }


}
