// Host side: Robolectric starts the app as a launcher tap would (MyApplication, then LaunchActivity)
// against the stand-in servers, and prints what the screen shows. Run: see README.
package com.jalvivan.host

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalvivan.module_host.activity.LaunchActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            Servers.backend
        }
    }

    @Test
    fun start() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        println("== ${launch.javaClass.simpleName}, dialog shown: ${dialog?.isShowing}")
        dialog?.window?.decorView?.let { print(it) }
        println("== tap 同意")
        dialog?.findViewById<View>(com.jalvivan.libbasecoreui.R.id.tv_confirm)?.performClick()
        var next: Intent? = null
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(launch).nextStartedActivity ?: shadowOf(launch.application).nextStartedActivity
            if (next != null) break
            Thread.sleep(50)
        }
        println("== ${next?.component?.className}, launch screen finished: ${launch.isFinishing}")
        if (next != null) print(Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java), next).setup().get().window.decorView)
    }

    private fun print(view: View) {
        if (view is TextView && view.isShown && view.text.isNotEmpty()) println("[${view.text}]")
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it)) }
    }
}
