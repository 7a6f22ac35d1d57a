package com.jalvivan.libbasecoreui.utils

import com.jalvivan.libbasecoreui.constants.AppConfigInfo

object ChannelUtils {
    /** The store channel the app was built for, sent with every login. */
    fun getLoginChannel(): String = AppConfigInfo.CHANNEL
}
