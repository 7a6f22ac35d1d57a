package com.jalvivan.libbasecoreui.user

import com.google.gson.Gson
import com.jalvivan.libbasecoreui.constants.TOKEN
import com.jalvivan.libbasecoreui.mvvm.extensions.empty
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.wellemex.libdatarepository.bean.UserInfoBean

/**
 * The signed-in user: the token and the saved user outlive the process (MMKV); userInfo is this
 * run's copy.
 */
class UserInfoUtils private constructor() {

    var token: String
        get() = MmkvUtils.get(TOKEN, "")
        set(value) = MmkvUtils.save(TOKEN, value)

    var userInfo: UserInfoBean? = null

    /** What saveUserInfoToLocal stored last, or null. */
    val localUserInfo: UserInfoBean?
        get() = MmkvUtils.get(KEY_USER_INFO, "").let {
            if (it.empty()) null else Gson().fromJson(it, UserInfoBean::class.java)
        }

    fun saveUserInfoToLocal(user: UserInfoBean) = MmkvUtils.save(KEY_USER_INFO, Gson().toJson(user))

    fun isVip() = (userInfo ?: localUserInfo)?.vip == true

    companion object {
        private const val KEY_USER_INFO = "user_info"
        private val INSTANCE by lazy { UserInfoUtils() }

        fun getInstance() = INSTANCE
    }
}
