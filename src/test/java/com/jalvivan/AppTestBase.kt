package com.jalvivan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.jalvivan.host.Servers
import com.jalvivan.libbasecoreui.constants.ConfigConstants
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app as MyApplication starts it, against the stand-in servers on loopback. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            Servers.backend
        }
    }

    val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until done() holds, giving background work up to 5 s. */
    fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    fun consent() = MmkvUtils.save(ConfigConstants.MMKVKEY.privacyDialogIsShow.name, true)

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    fun nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /** The text of the latest toast (ToastUtils shows it in a view of its own). */
    fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
