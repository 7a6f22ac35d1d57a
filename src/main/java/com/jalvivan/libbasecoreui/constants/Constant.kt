/*
 * Constants shared across modules: names of stored keys such as token, password, privacy,
 * free-time and ad flags, and the app IDs, keys and secrets for Baidu, WeChat and the
 * customer-service channel.
 */
package com.jalvivan.libbasecoreui.constants

const val USER_PWD = "user_pwd"
const val KEY_PAY = "key_pay"
const val TOKEN = "token"
const val KEY_PRIVACY = "KEY_PRIVACY"
const val KEY_FREE_TIME = "KEY_FREE_TIME"
const val KEY_FREE_TIME_YS = "KEY_FREE_TIME_YS"
const val KEY_AD_FLAG = "KEY_AD_FLAG"
const val KEY_KEFU = "KEY_KEFU"
/**
 * Key name only: the expiry value itself lives under this key in whatever store uses it.
 */
const val TOKEN_EXPIRATION_TIME = "TOKEN_EXPIRATION_TIME"
const val LIMITED_OFFER = "LIMITED_OFFER"
const val ALREADY_USE_COUNT = "ALREADY_USE_COUNT"
const val APP_ID = "YOUR_APP_ID"

const val KF_WX = "kf_wx"
const val KF_QQ = "kf_qq"
const val WX_REC_ACCOUNT = ""
const val ALI_REC_ACCOUNT = ""

/**
 * These are const vals, so they are inlined at each use site, and changing one needs a rebuild of
 * every module that reads it.
 */
const val BAIDU_APP_ID = "YOUR_BAIDU_APP_ID"
const val BAIDU_APP_KEY = "YOUR_BAIDU_APP_KEY"
const val BAIDU_APP_SECRET = "YOUR_BAIDU_APP_SECRET"

const val WECHAT_APP_ID = ""
const val WECHAT_APP_SECRET = ""

//环信
const val CEC_CHANNEL_IM_ID  = "YOUR_CEC_CHANNEL_IM_ID"
const val CEC_TENANT_ID = "YOUR_CEC_TENANT_ID"
const val CEC_APP_KEY = "YOUR_CEC_APP_KEY"
