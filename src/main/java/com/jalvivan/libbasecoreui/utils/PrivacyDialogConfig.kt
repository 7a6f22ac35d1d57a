package com.jalvivan.libbasecoreui.utils

/**
 * What the privacy dialog shows and whom it tells. With customJump the listener alone handles the
 * agreement and privacy links; otherwise the dialog also opens them itself.
 */
class PrivacyDialogConfig {
    var appName = ""
    var companyName = ""
    var customJump = false
    var listener: PrivacyDialogListener? = null

    interface PrivacyDialogListener {
        fun cancel()
        fun clickPrivacyText()
        fun clickAgreementText()
        fun confirm()
    }
}
