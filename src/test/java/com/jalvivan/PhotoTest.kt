package com.jalvivan

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.jalvivan.host.Servers
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.module_home.activity.PhotoActivity
import com.jalvivan.module_home.activity.ResultActivity
import com.jalvivan.module_home.databinding.ActivityPhotoBinding
import com.jalvivan.module_home.databinding.ActivityResultBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream

class PhotoTest : AppTestBase() {
    private val image = ByteArray(300) { it.toByte() }

    /** Opens the photo screen and answers its camera request with a picture. */
    private fun photograph(): PhotoActivity {
        waitFor { MmkvUtils.get("BAIDU_TOKEN", "").isNotEmpty() }
        val photo = start(PhotoActivity::class.java)
        val camera = shadowOf(photo).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val uri = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(image) }
        shadowOf(photo).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        return photo
    }

    @Test
    fun uploadsThePictureAndShowsTheTranslation() {
        val photo = photograph()
        (photo.binding as ActivityPhotoBinding).ivTranslation.performClick()
        var result: Intent? = null
        waitFor { result = shadowOf(app).nextStartedActivity ?: result; result?.component != null }
        val upload = Servers.baidu.uploads().last()
        assertEquals(listOf("auto", "zh", "3", 300), listOf(upload["from"], upload["to"], upload["v"], upload["size"]))

        assertEquals(ResultActivity::class.java.name, result!!.component!!.className)
        val screen = start(ResultActivity::class.java, result)
        val text = (screen.binding as ActivityResultBinding).tvContext.text.toString()
        assertEquals("[stand-in zh] image ${upload["filename"]} 300 bytes", text)
    }

    @Test
    fun anErrorAnswerToastsAndOpensNothing() {
        val photo = photograph()
        MmkvUtils.save("BAIDU_TOKEN", "expired")
        (photo.binding as ActivityPhotoBinding).ivTranslation.performClick()
        waitFor { toast() == "服务处理超时,请重试-110" }
        assertNull(nextStarted())
    }
}
