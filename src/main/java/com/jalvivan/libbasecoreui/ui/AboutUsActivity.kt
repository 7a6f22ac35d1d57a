/*
 * Screen that shows the app name and version from AppConfigInfo. It uses white status and
 * navigation bars with dark status bar text, and the back arrow closes it.
 */
package com.jalvivan.libbasecoreui.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jalvivan.libbasecoreui.R
import com.jalvivan.libbasecoreui.constants.AppConfigInfo
import com.jalvivan.libbasecoreui.mvvm.extensions.allColor
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick

/**
 * 关于我们: the app name and version.
 */
class AboutUsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        allColor(this, true, R.color.white)
        findViewById<TextView>(R.id.tv_app_name)!!.text = AppConfigInfo.APP_NAME
        // Prefixes the version name with V; for example, 1.2.0 is shown as V1.2.0.
        findViewById<TextView>(R.id.tv_version)!!.text = "V${AppConfigInfo.VERSION_NAME}"
        findViewById<View>(R.id.iv_back)!!.onClick({ finish() })
    }
}
