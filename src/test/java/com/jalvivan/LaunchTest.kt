/*
 * Robolectric tests of the launch screen against the loopback backend. A first start shows a
 * consent dialog; consenting stores the flag in MMKV, logs in and opens MainActivity, while
 * cancelling finishes without logging in. The backend records each login as a map, and the tests
 * read only entries added after a size noted beforehand, since the server outlives a single test.
 */
package com.jalvivan

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.jalvivan.host.Servers
import com.jalvivan.libbasecoreui.R
import com.jalvivan.libbasecoreui.constants.ConfigConstants
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.module_host.activity.LaunchActivity
import com.jalvivan.module_host.activity.MainActivity
import com.wellemex.libdatarepository.bean.UserInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class LaunchTest : AppTestBase() {
    private val logins get() = Servers.backend.logins()

    /**
     * Polls until the launch screen has started another activity, then requires it to be
     * finishing, and returns the started class name.
     */
    private fun loggedInTo(launch: LaunchActivity): String? {
        var next: String? = null
        waitFor { next = nextStarted(); next != null }
        assertTrue(launch.isFinishing)
        return next
    }

    @Test
    fun firstLaunchAsksConsentThenLogsInByDevice() {
        val launch = start(LaunchActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        val text = dialog.findViewById<TextView>(R.id.tv_content)!!.text as Spanned
        assertTrue(text.contains("字幕翻译") && text.contains("Example Co., Ltd."))
        // The first clickable span in the consent text opens the privacy page before any choice is
        // made.
        text.getSpans(0, text.length, ClickableSpan::class.java)[0].onClick(dialog.findViewById<View>(R.id.tv_content)!!)
        assertEquals(PrivacyWebActivity::class.java.name, nextStarted())

        val before = logins.size
        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
        assertEquals(MainActivity::class.java.name, loggedInTo(launch))
        assertTrue(MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name, false))
        // Type "2" is a device login, and the unionId it sent becomes the saved user's unionInfo.
        assertEquals("2", logins[before]["type"])
        assertEquals(logins[before]["unionId"], UserInfoUtils.getInstance().localUserInfo!!.unionInfo)
    }

    @Test
    fun laterLaunchSkipsTheDialog() {
        consent()
        val launch = start(LaunchActivity::class.java)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, loggedInTo(launch))
    }

    @Test
    fun cancelClosesWithoutLogin() {
        val launch = start(LaunchActivity::class.java)
        val before = logins.size
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel)!!.performClick()
        assertTrue(launch.isFinishing)
        // Gives a stray background login time to reach the server before the count is compared.
        Thread.sleep(200)
        assertEquals(before, logins.size)
        assertFalse(MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name, false))
    }

    /**
     * Seeds consent, a saved user and a password, launches, and returns the paths of the logins
     * that launch caused, in order.
     */
    private fun launchAs(user: UserInfoBean, password: String): List<Any?> {
        consent()
        UserInfoUtils.getInstance().saveUserInfoToLocal(user)
        MmkvUtils.save("user_pwd", password)
        val before = logins.size
        assertEquals(MainActivity::class.java.name, loggedInTo(start(LaunchActivity::class.java)))
        return logins.drop(before).map { it["path"] }
    }

    @Test
    fun savedPhoneUserLogsInByPhoneAndFallsBackToDevice() {
        Servers.backend.addPhoneUser("13800000000", "secret")
        val phone = UserInfoBean(type = "0", account = "13800000000")
        assertEquals(listOf("/phone-user/login"), launchAs(phone, "secret"))
        assertEquals("13800000000", UserInfoUtils.getInstance().localUserInfo!!.account)
        // With a wrong password the phone login fails and a device login follows, replacing the
        // saved user with a type "2" one.
        assertEquals(listOf("/phone-user/login", "/user/login"), launchAs(phone, "wrong"))
        assertEquals("2", UserInfoUtils.getInstance().localUserInfo!!.type)
    }

    @Test
    fun thirdPartyUserLogsInWithUnionInfo() {
        val before = logins.size
        // A type "3" user logs in with its unionInfo and no password.
        launchAs(UserInfoBean(type = "3", unionInfo = "wx-42"), "")
        assertEquals("3", logins[before]["type"])
        assertEquals("wx-42", logins[before]["unionInfo"])
    }
}
