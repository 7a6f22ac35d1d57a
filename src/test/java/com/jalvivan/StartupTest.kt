/*
 * Checks one app start: MMKV keeps a value, a Baidu token gets stored, the version check answers
 * through HomeNewRepository and ARouter resolves the main screen's path. It then shows that the
 * report to the backend waits for startInvolvesPrivacyTask and carries uniqueId.
 */
package com.jalvivan

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.jalvivan.host.Servers
import com.jalvivan.libbasecoreui.mvvm.launch.AppStartUtil
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.module_host.activity.MainActivity
import com.wellemex.libdatarepository.repository.HomeNewRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartupTest : AppTestBase() {

    @Test
    fun startupTasksRunAndPrivacyTasksWaitForConsent() {
        MmkvUtils.save("k", "v")
        assertEquals("v", MmkvUtils.get("k", ""))
        waitFor { MmkvUtils.get("BAIDU_TOKEN", "").startsWith("stand-in.") }
        val repository = HomeNewRepository.instance
        // kfWx is empty in the backend's default config.
        assertEquals("", runBlocking { repository.getAppVersion(repository.getNetMap(mapOf())) }.kfWx)
        val postcard = ARouter.getInstance().build("/route/common/MainActivity")
        LogisticsCenter.completion(postcard)
        assertEquals(MainActivity::class.java, postcard.destination)

        val reports = Servers.backend.reports().size
        // No report may arrive during this pause, since the privacy task is still held back.
        Thread.sleep(300)
        assertEquals(reports, Servers.backend.reports().size)
        AppStartUtil.getInstance().startInvolvesPrivacyTask()
        waitFor { Servers.backend.reports().size > reports }
        assertTrue(Servers.backend.reports().last().containsKey("uniqueId"))
    }
}
