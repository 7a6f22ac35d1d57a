/*
 * Builder for the first-run privacy dialog. Each setter fills one field of its PrivacyDialogConfig
 * and returns the builder, and build passes that config to a new PrivacyAgreementDialog.
 */
package com.jalvivan.libbasecoreui.utils

import android.content.Context
import com.jalvivan.libbasecoreui.widget.PrivacyAgreementDialog

class PrivacyDialogBuilder private constructor(private val context: Context) {
    private val config = PrivacyDialogConfig()

    /** Company name put into the dialog text. */
    fun setReplayCompanyName(name: String) = apply { config.companyName = name }

    /** App name put into the dialog text. */
    fun setReplayAppName(name: String) = apply { config.appName = name }

    fun setCustomJump(customJump: Boolean) = apply { config.customJump = customJump }

    fun setPrivacyDialogListener(listener: PrivacyDialogConfig.PrivacyDialogListener) =
        apply { config.listener = listener }

    /**
     * The dialog keeps this same config object, so setters called after build still change what it
     * reads.
     */
    fun build() = PrivacyAgreementDialog(context, config)

    companion object {
        fun create(context: Context) = PrivacyDialogBuilder(context)
    }
}
