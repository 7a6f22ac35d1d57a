/*
 * Drives the voice screen with audio fed through Robolectric's AudioRecord shadow, then checks the
 * saved PCM file, the speech request the Baidu server got, the shown translation and its length
 * counter, the toast for a rejected token, and a Base64 file round trip.
 */
package com.jalvivan

import android.view.View
import com.jalvivan.host.Servers
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.module_home.R
import com.jalvivan.module_home.activity.VoiceActivity
import com.jalvivan.module_home.databinding.ActivityVoiceBinding
import com.jalvivan.module_home.utils.Base64Utils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import java.io.File

class VoiceTest : AppTestBase() {
    /**
     * 1600 samples of 16 bits make 3200 bytes, the size that the file, the speech request and the
     * shown text are checked against.
     */
    private val samples = ShortArray(1600) { (it * 7).toShort() }

    /** Records the samples through the voice dialog and completes it. */
    private fun record(): VoiceActivity {
        var read = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Hands out the samples once, in order; once they run out, reads return 0.
                val n = minOf(size, samples.size - read)
                samples.copyInto(data, offset, read, read + n)
                read += n
                return n
            }
        })
        waitFor { MmkvUtils.get("BAIDU_TOKEN", "").isNotEmpty() }
        val voice = start(VoiceActivity::class.java)
        (voice.binding as ActivityVoiceBinding).ivVoice.performClick()
        // Recording is complete once the file holds every sample at two bytes each.
        waitFor { File(voice.mPath).length() == samples.size * 2L }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_complete)!!.performClick()
        return voice
    }

    @Test
    fun recordedSpeechIsTranslatedAndShown() {
        val binding = record().binding as ActivityVoiceBinding
        waitFor { binding.tvContext.text.isNotEmpty() }
        val speech = Servers.baidu.speeches().last()
        assertEquals(listOf("zh", "en", "pcm", 3200), listOf(speech["from"], speech["to"], speech["format"], speech["bytes"]))
        assertEquals("[stand-in en] 3200 bytes of pcm audio", binding.tvContext.text.toString())
        assertEquals("${binding.tvContext.text.length}/1000", binding.tvSize.text.toString())
    }

    @Test
    fun anErrorAnswerToasts() {
        // A token the Baidu server never issued makes it answer error_code 110, which the toast
        // ends with.
        MmkvUtils.save("BAIDU_TOKEN", "expired")
        record()
        waitFor { toast() == "语音翻译请求失败,请重试-110" }
    }

    @Test
    fun base64EncodeThenDecodeGivesTheFileBack() {
        // 5000 is not a multiple of 3, so the round trip also covers a trailing partial group of
        // bytes.
        val file = File(app.cacheDir, "in.pcm").apply { writeBytes(ByteArray(5000) { (it % 251).toByte() }) }
        val copy = File(app.cacheDir, "out.pcm")
        Base64Utils.decoderBase64File(Base64Utils.encodeBase64File(file.path), copy.path)
        assertArrayEquals(file.readBytes(), copy.readBytes())
    }
}
