/*
 * Builds the consent text as a SpannableStringBuilder: fixed text naming the app and the company,
 * two clickable bracketed titles, and closing text. Each link tells the listener first, then opens
 * PrivacyWebActivity unless customJump is set. Confirm stores privacyDialogIsShow as true in MMKV
 * before notifying the listener. Cancel stores nothing, so the flag stays as it was.
 */
package com.jalvivan.libbasecoreui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.jalvivan.libbasecoreui.R
import com.jalvivan.libbasecoreui.constants.ConfigConstants
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils
import com.jalvivan.libbasecoreui.utils.PrivacyDialogConfig

/**
 * First-run consent dialog: the text names the app and the company and links the user agreement
 * and the privacy policy; cancel and confirm go to the listener, and
 * confirm records the consent first.
 */
class PrivacyAgreementDialog(context: Context, private val config: PrivacyDialogConfig) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy_agreement)
        findViewById<TextView>(R.id.tv_title)!!.text = "欢迎使用${config.appName}"
        val content = SpannableStringBuilder(
            "感谢您信任并使用${config.appName}！${config.companyName}非常重视您的个人信息和隐私保护。" +
                    "请您在使用前仔细阅读"
        )
        // link appends the title and marks just those characters, so the order of the append calls
        // decides where each link sits.
        link(content, "《用户协议》") {
            config.listener?.clickAgreementText()
            if (!config.customJump) PrivacyWebActivity.start(context, PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL)
        }
        content.append("和")
        link(content, "《隐私政策》") {
            config.listener?.clickPrivacyText()
            if (!config.customJump) PrivacyWebActivity.start(context, PrivacyConstantsUtils.ProtocolType.PRIVACY)
        }
        content.append("，点击“同意”即表示您已阅读并同意全部条款。")
        findViewById<TextView>(R.id.tv_content)!!.apply {
            text = content
            // LinkMovementMethod is what makes the ClickableSpans respond to taps; without it the
            // titles are plain text.
            movementMethod = LinkMovementMethod.getInstance()
        }
        // Dismisses first, then notifies the listener.
        findViewById<View>(R.id.tv_cancel)!!.onClick({
            dismiss()
            config.listener?.cancel()
        })
        findViewById<View>(R.id.tv_confirm)!!.onClick({
            dismiss()
            // The key is the enum constant's name, and the value is stored as a Boolean.
            MmkvUtils.save(ConfigConstants.MMKVKEY.privacyDialogIsShow.name, true)
            config.listener?.confirm()
        })
    }

    private fun link(builder: SpannableStringBuilder, text: String, click: () -> Unit) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended afterwards out of the clickable span.
        builder.append(text, object : ClickableSpan() {
            override fun onClick(widget: View) = click()
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
