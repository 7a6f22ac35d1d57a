/*
 * Robolectric tests of the settings screen and the screens its rows lead to: the recommendation
 * toggle survives reopening, each row starts its screen, and the feedback form posts to the
 * loopback backend and copies the stored contact. Clicks are turned into the intents they started,
 * which start() then replays to open the target with the same extras.
 */
package com.jalvivan

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.widget.TextView
import com.jalvivan.host.Servers
import com.jalvivan.libbasecoreui.R
import com.jalvivan.libbasecoreui.ui.AboutUsActivity
import com.jalvivan.libbasecoreui.ui.FeedBackActivity
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.module_home.activity.MeActivity
import com.jalvivan.module_home.databinding.ActivityMeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SettingsTest : AppTestBase() {
    /**
     * Each call opens a new MeActivity, so anything a second call sees must come from storage.
     */
    private fun me() = start(MeActivity::class.java).binding as ActivityMeBinding

    /**
     * nextStartedActivity is removed as it is read, so each click's intent must be taken right
     * after that click.
     */
    private fun TextView.click(): Intent = performClick().let { shadowOf(app).nextStartedActivity }

    private fun Activity.view(id: Int): TextView = findViewById(id)!!

    private fun text(activity: Activity, id: Int) = activity.view(id).text.toString()

    @Test
    fun recommendationToggleIsKept() {
        val first = me()
        // Checked when nothing has been stored yet.
        assertTrue(first.toggleButton.isChecked)
        first.toggleButton.isChecked = false
        assertFalse(me().toggleButton.isChecked)
    }

    @Test
    fun rowsOpenTheirScreens() {
        val me = me()
        assertEquals(FeedBackActivity::class.java.name, me.llFeedback.click().component!!.className)
        assertEquals(AboutUsActivity::class.java.name, me.llAbout.click().component!!.className)
        // Agreement and privacy both open PrivacyWebActivity; only the replayed intent makes the
        // titles differ.
        val agreement = start(PrivacyWebActivity::class.java, me.llAgreement.click())
        assertEquals("用户协议", text(agreement, R.id.tv_title))
        val privacy = start(PrivacyWebActivity::class.java, me.llPrivate.click())
        assertEquals("隐私政策", text(privacy, R.id.tv_title))
        assertTrue(text(privacy, R.id.tv_content).run { contains("字幕翻译") && contains("Example Co., Ltd.") })
        val about = start(AboutUsActivity::class.java)
        assertEquals("字幕翻译 V1.0.1", text(about, R.id.tv_app_name) + " " + text(about, R.id.tv_version))
    }

    @Test
    fun feedbackIsSentAndClosesTheScreen() {
        val feedback = start(FeedBackActivity::class.java)
        val before = Servers.backend.feedbacks().size
        feedback.view(R.id.et_input_content).text = "  "
        feedback.view(R.id.tv_submit).performClick()
        // Whitespace-only content only toasts, and the later count of before + 1 shows it sent
        // nothing.
        assertEquals("请输入内容", toast())

        feedback.view(R.id.et_input_content).text = "很好用"
        feedback.view(R.id.tv_submit).performClick()
        waitFor { feedback.isFinishing }
        assertEquals(before + 1, Servers.backend.feedbacks().size)
        // An untouched contact field is sent as an empty string rather than left out.
        assertEquals(mapOf("appId" to "YOUR_APP_ID", "contact" to "", "content" to "很好用"), Servers.backend.feedbacks().last())
        assertEquals("提交成功", toast())
    }

    @Test
    fun storedContactIsShownAndCopied() {
        MmkvUtils.save("kf_qq", "10001")
        val feedback = start(FeedBackActivity::class.java)
        feedback.view(R.id.tv_copy_qq).performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        // The copy button puts the kf_qq value saved in MMKV on the clipboard as its first item.
        assertEquals("10001", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
