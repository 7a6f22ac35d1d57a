/*
 * Robolectric tests of the photo translation flow. PhotoActivity starts a camera capture into a
 * content Uri, the test makes that Uri serve 300 known bytes, and tapping the translate icon
 * uploads them to the loopback translation server, whose recorded fields are checked. A good
 * answer opens ResultActivity with the text, an error only toasts, and the last test calls
 * BaiduRepository directly.
 */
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
import com.wellemex.libdatarepository.repository.BaiduRepository
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.ByteArrayInputStream

class PhotoTest : AppTestBase() {
    /**
     * Bytes wrap past 127, so 200 becomes -56; only the count of 300 is checked.
     */
    private val image = ByteArray(300) { it.toByte() }

    /** Opens the photo screen and answers its camera request with a picture. */
    private fun photograph(result: Int = Activity.RESULT_OK): ActivityController<PhotoActivity> {
        waitFor { MmkvUtils.get("BAIDU_TOKEN", "").isNotEmpty() }
        val screen = Robolectric.buildActivity(PhotoActivity::class.java).setup()
        // setup() has already run onCreate, which must have asked for the capture.
        val camera = shadowOf(screen.get()).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val uri = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(image) }
        // Delivers the camera's answer; RESULT_CANCELED leaves the screen without a picture.
        shadowOf(screen.get()).receiveResult(camera.intent, result, Intent())
        return screen
    }

    private fun translate(photo: PhotoActivity) = (photo.binding as ActivityPhotoBinding).ivTranslation.performClick()

    @Test
    fun uploadsThePictureAndShowsTheTranslation() {
        translate(photograph().get())
        var result: Intent? = null
        // nextStartedActivity is removed as it is read, so the last non-null intent is kept across
        // polls.
        waitFor { result = shadowOf(app).nextStartedActivity ?: result; result?.component != null }
        val upload = Servers.baidu.uploads().last()
        assertEquals(listOf("auto", "zh", "3", 300), listOf(upload["from"], upload["to"], upload["v"], upload["size"]))

        assertEquals(ResultActivity::class.java.name, result!!.component!!.className)
        val screen = start(ResultActivity::class.java, result)
        val text = (screen.binding as ActivityResultBinding).tvContext.text.toString()
        // The answer names the uploaded file and its byte count, proving the whole image arrived.
        assertEquals("[stand-in zh] image ${upload["filename"]} 300 bytes", text)
    }

    @Test
    fun anErrorAnswerToastsAndOpensNothing() {
        val photo = photograph().get()
        // Only the token changes after the picture is taken, so the upload is what fails.
        MmkvUtils.save("BAIDU_TOKEN", "expired")
        translate(photo)
        waitFor { toast() == "服务处理超时,请重试-110" }
        assertNull(nextStarted())
    }

    @Test
    fun withNoPictureTheTapSendsNothingAndALostOneToasts() {
        val uploads = Servers.baidu.uploads().size
        translate(photograph(Activity.RESULT_CANCELED).get())
        assertNull(toast())

        val photo = photograph().get()
        // Emptying cacheDir loses the picture, so the tap toasts with a null code and uploads
        // nothing.
        photo.cacheDir.listFiles()!!.forEach { it.delete() }
        translate(photo)
        waitFor { toast() == "服务处理超时,请重试-null" }
        assertEquals(uploads, Servers.baidu.uploads().size)
    }

    @Test
    fun aRecreatedScreenKeepsItsPictureAndOpensNoCamera() {
        val screen = photograph()
        screen.recreate()
        // After recreate() no new capture is requested, yet the earlier picture still uploads.
        assertNull(shadowOf(screen.get()).nextStartedActivityForResult)
        val uploads = Servers.baidu.uploads().size
        translate(screen.get())
        waitFor { Servers.baidu.uploads().size > uploads }
    }

    @Test
    fun theRepositoryUploadKeepsItsMultipartBoundary() {
        waitFor { MmkvUtils.get("BAIDU_TOKEN", "").isNotEmpty() }
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("image", "a.jpg", image.toRequestBody())
            .addFormDataPart("from", "auto").addFormDataPart("to", "zh").addFormDataPart("v", "3").build()
        // An error_code of "0" means the server accepted the hand-built multipart body.
        val answer = runBlocking { BaiduRepository.instance.translationPhoto(MmkvUtils.get("BAIDU_TOKEN", ""), body) }
        assertEquals("0", answer.error_code)
    }
}
