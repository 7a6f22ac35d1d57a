/*
 * Screen that shows the privacy policy or the user agreement as text, chosen by the ProtocolType
 * extra that start adds. Both texts are formatted with the app and company names from
 * PrivacyConstantsUtils, so those have to be set before the screen opens.
 */
package com.jalvivan.libbasecoreui.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jalvivan.libbasecoreui.R
import com.jalvivan.libbasecoreui.mvvm.extensions.allColor
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils

/**
 * Shows the user agreement or the privacy policy, with the app and company names put in.
 */
class PrivacyWebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_web)
        allColor(this, true, R.color.white)
        // Any extra other than PRIVACY, including a missing one, shows the user agreement.
        val privacy = intent.getSerializableExtra(KEY_TYPE) == PrivacyConstantsUtils.ProtocolType.PRIVACY
        findViewById<TextView>(R.id.tv_title)!!.setText(if (privacy) R.string.privacy_policy else R.string.user_agreement)
        // Both string resources take two format arguments, the app name first and the company name
        // second.
        findViewById<TextView>(R.id.tv_content)!!.text = getString(
            if (privacy) R.string.privacy_policy_text else R.string.user_agreement_text,
            PrivacyConstantsUtils.appName,
            PrivacyConstantsUtils.companyName
        )
        findViewById<View>(R.id.iv_back)!!.onClick({ finish() })
    }

    companion object {
        private const val KEY_TYPE = "type"

        /**
         * The enum travels as a Serializable extra. Deserialising resolves it back to the same
         * constant, so the == check in onCreate holds.
         */
        fun start(context: Context, type: PrivacyConstantsUtils.ProtocolType) {
            context.startActivity(Intent(context, PrivacyWebActivity::class.java).putExtra(KEY_TYPE, type))
        }
    }
}
