package com.jalvivan.libbasecoreui.utils

/**
 * Names that the user agreement and privacy policy texts show.
 */
object PrivacyConstantsUtils {
    var appName = ""
    var companyName = ""

    enum class ProtocolType { USER_PROTOCOL, PRIVACY }
}
