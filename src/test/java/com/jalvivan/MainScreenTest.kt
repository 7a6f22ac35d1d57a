/*
 * Robolectric tests of the main translation screen, driven through its binding against a loopback
 * translation server that records each request's from, to and q. Each test first waits for a
 * BAIDU_TOKEN in MMKV, then checks the request sent, the text shown, or the toast and started
 * screen after a click.
 */
package com.jalvivan

import android.Manifest
import android.content.pm.PackageManager
import com.jalvivan.host.Servers
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.module_home.activity.MeActivity
import com.jalvivan.module_home.activity.PhotoActivity
import com.jalvivan.module_home.activity.VoiceActivity
import com.jalvivan.module_host.activity.MainActivity
import com.jalvivan.module_host.databinding.LayoutActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MainScreenTest : AppTestBase() {
    private lateinit var main: MainActivity
    private val binding get() = main.binding as LayoutActivityMainBinding
    private val translations get() = Servers.baidu.translations()

    private fun open() {
        // Ends only once a non-empty token is stored under BAIDU_TOKEN, the key
        // anInvalidTokenClearsTheResult overwrites to make the server reject requests.
        waitFor { MmkvUtils.get("BAIDU_TOKEN", "").isNotEmpty() }
        main = start(MainActivity::class.java)
    }

    @Test
    fun translatesTheTypedTextBetweenTheChosenLanguages() {
        open()
        // The spaces are trimmed before sending, as the later q of "hello" shows, and the default
        // labels send from "auto".
        binding.etTransform.setText("  hello  ")
        binding.tvTranslation.performClick()
        waitFor { binding.tvResult.text.isNotEmpty() }
        assertEquals("[stand-in en] hello", binding.tvResult.text.toString())
        assertEquals("auto", translations.last()["from"])

        // The labels are read as text: 中文 goes out as zh and 日语 as jp.
        binding.tvLanguageA.text = "中文"
        binding.tvLanguageB.text = "日语"
        binding.tvTranslation.performClick()
        waitFor { binding.tvResult.text.startsWith("[stand-in jp]") }
        assertEquals(mapOf("from" to "zh", "to" to "jp", "q" to "hello"), translations.last())

        binding.tvClean.performClick()
        assertEquals("", binding.etTransform.text.toString() + binding.tvResult.text)
    }

    @Test
    fun blankInputSendsNothing() {
        open()
        val before = translations.size
        // Whitespace-only input only toasts, so the request count stays the same.
        binding.etTransform.setText("   ")
        binding.tvTranslation.performClick()
        waitFor { toast() == "请填写需要翻译的文本" }
        assertEquals(before, translations.size)
    }

    @Test
    fun anInvalidTokenClearsTheResult() {
        open()
        // A rejected token clears the old result rather than leaving it on screen.
        MmkvUtils.save("BAIDU_TOKEN", "expired")
        binding.tvResult.text = "old"
        binding.etTransform.setText("hello")
        binding.tvTranslation.performClick()
        waitFor { binding.tvResult.text.isEmpty() }
    }

    @Test
    fun iconsOpenTheirScreensOnceGranted() {
        open()
        binding.ivCamera.performClick()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0])
        // A denial fed back by hand yields a toast and no started screen.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor { toast() == "需要权限才可使用此功能" }
        assertNull(nextStarted())

        // With both permissions already granted, each icon opens its screen at once.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        binding.ivCamera.performClick()
        assertEquals(PhotoActivity::class.java.name, nextStarted())
        binding.ivVoice.performClick()
        assertEquals(VoiceActivity::class.java.name, nextStarted())
        binding.ivMore.performClick()
        assertEquals(MeActivity::class.java.name, nextStarted())
    }
}
