/*
 * Forwards debug and error messages to Logger; LoggerTask decides whether they print.
 */
package com.jalvivan.libbasecoreui.mvvm.utils

import com.orhanobut.logger.Logger

object LogUtils {
    fun d(message: String) = Logger.d(message)

    fun e(message: String) = Logger.e(message)
}
