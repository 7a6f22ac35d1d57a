/*
 * Takes a photo with the system camera, shows it, and sends it with two chosen language codes to
 * PhotoViewModel for translation. A good result opens ResultActivity with the returned bean. On Q
 * and above the camera writes into a new MediaStore entry, which is then copied into cacheDir as
 * mCopiedFile. Below Q it writes through a FileProvider uri to an app-specific file kept as mFile.
 * Both files are saved in onSaveInstanceState and restored in initView. A translate tap shows the
 * loading state, and the observer hides it before checking error_code.
 */
package com.jalvivan.module_home.activity

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.FileUtils
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.jalvivan.lib_pictureselect.mimetype.MimeTypeMap
import com.jalvivan.libbasecoreui.mvvm.BaseActivity
import com.jalvivan.libbasecoreui.mvvm.extensions.allColor
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.jalvivan.module_home.R
import com.jalvivan.module_home.databinding.ActivityPhotoBinding
import com.jalvivan.module_home.viewmodel.PhotoViewModel
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

/**
 * 图片翻译页面
 */
class PhotoActivity : BaseActivity<PhotoViewModel, ActivityPhotoBinding>() {

    /**
     * Lazy, so the binding is inflated once and getBinding always hands back the same instance.
     */
    private val mBinding by lazy { ActivityPhotoBinding.inflate(layoutInflater) }

    override fun getBinding(): ActivityPhotoBinding {
        return mBinding
    }

    override fun isLoading(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        allColor(this, true, R.color.white)

        // A recreated screen, e.g. after rotation, gets back the picture it took and opens no camera.
        mRecreated = savedInstanceState != null
        // Uses the same keys that onSaveInstanceState writes. On a fresh start both files are
        // null, so ivPhoto stays empty until a capture succeeds.
        mCopiedFile = savedInstanceState?.getSerializable("mCopiedFile") as File?
        mFile = savedInstanceState?.getSerializable("mFile") as File?
        (mCopiedFile ?: mFile)?.let { Glide.with(this).load(it).into(binding.ivPhoto) }

        binding.ivBack.onClick({
            finish()
        })

        binding.ivTranslation.onClick({
            // Nothing is sent before a successful capture. On Q and above, the copy made from
            // MediaStore is sent; below Q, the app-private file is sent.
            val file = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) mCopiedFile else mFile) ?: return@onClick
            show()
            // Both labels go through getRequestId, so a label that is not in its list is sent as
            // an empty string.
            mViewModel.translationPhoto(getRequestId(binding.tvLanguageA.text.toString()), getRequestId(binding.tvLanguageB.text.toString()), file)
        })

        binding.tvLanguageA.onClick({
            showMenuA(binding.tvLanguageA)
        })

        binding.tvLanguageB.onClick({
            showMenuB(binding.tvLanguageB)
        })
    }

    override fun initData() {
       if (!mRecreated) initCamera()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // File is Serializable, so it goes straight into the Bundle. A null value is stored as
        // null and read back as null.
        outState.putSerializable("mCopiedFile", mCopiedFile)
        outState.putSerializable("mFile", mFile)
    }

    override fun createObserve() {
        // A null result also fails the check, because null is not equal to "0". It then shows the
        // toast with "null" as the code and stays on this screen.
        mViewModel.mTranslationPhoto.observe(this) {
            hide()

            if (it?.error_code != "0") {
                ToastUtils.showShort( "服务处理超时,请重试-${it?.error_code}")
                return@observe
            }

            val intent = Intent(this, ResultActivity::class.java)
            // The bean goes under "data", the key ResultActivity reads back with
            // getSerializableExtra.
            intent.putExtra("data", it)
            startActivity(intent)
        }
    }

    private fun initCamera() {
        // The camera opens as soon as the page first loads its data.
        openCamera()
    }

    private fun showMenuA(view: View) {
        val menu = PopupMenu(this, view)
        menu.menuInflater.inflate(R.menu.language_menu_a, menu.menu)
        // Copies the chosen title into tvLanguageA. getRequestId maps that text later, so the
        // titles in language_menu_a must match its labels exactly.
        menu.setOnMenuItemClickListener { item ->
            binding.tvLanguageA.text = item.title
            true
        }
        menu.show()
    }

    private fun showMenuB(view: View) {
        val menu = PopupMenu(this, view)
        menu.menuInflater.inflate(R.menu.language_menu_b, menu.menu)
        // Same rule as menu A: titles from language_menu_b are mapped by getRequestId at send
        // time.
        menu.setOnMenuItemClickListener { item ->
            binding.tvLanguageB.text = item.title
            true
        }
        menu.show()
    }

    /**
     * Maps a displayed language name to the code sent with the request. For example, "中文" gives
     * "zh" and "自动识别" gives "auto". Any other text gives "".
     */
    fun getRequestId(text: String):String =
         when(text){
            "中文" -> "zh"
            "英语" -> "en"
            "日语" -> "jp"
            "法语" -> "fra"
            "西班牙语" -> "spa"
            "俄语" -> "ru"
            "德语" -> "de"
            "韩语" -> "kor"
            "意大利语" -> "it"
            "自动识别" -> "auto"
            "波兰语" -> "pl"
            "泰语" -> "th"
            "拉丁语" -> "lat"
            "挪威语" -> "nor"
            else -> ""
        }


    // 打开相机 后续操作在registerForActivityResult中进行回调
    // 调用 launch() 方法后 Jetpack 会执行 registerForActivityResult 的工作流,
    // TakePicture执行 Intent 以捕获图像并将其保存到提供的 URI。可接收回调值，即是否成功
    // 将获取到的图片显示到ImageView上，并缓存到App私有目录下

    private var mCopiedFile: File? = null

    private var mTranslationModel = 0

    /**
     * Set only below Q, and only after a successful capture, to the app-specific file the camera
     * wrote through the FileProvider uri.
     */
    private var mFile:File? = null

    /**
     * True when the activity was rebuilt from a saved Bundle; initData checks it before opening
     * the camera.
     */
    private var mRecreated = false

    // 拍照
    private fun openCamera() {
        // 创建临时uri
        val photoFile: File? = createImageFile()
        // On Q and above, the uri is a new Pictures row in MediaStore, and photoFile is not used
        // for the capture. Below Q, the uri is null unless createImageFile returned a file.
        val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues()
            // The display name is the capture time in yyyyMMdd_HHmmss form followed by ".jpg".
            contentValues.put(
                MediaStore.MediaColumns.DISPLAY_NAME, SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
                    Date()
                ) + ".jpg"
            )
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
            )
        } else {
            if (photoFile == null) {
                null
            } else {
                // getUriForFile needs a FileProvider registered under this exact authority, the
                // package name plus ".fileprovider".
                FileProvider.getUriForFile(
                    this,
                    "${packageName}.fileprovider",
                    photoFile
                )
            }
        }

        // The callback captures this call's uri and photoFile, so it always reports on the capture
        // started just below.
        val takePicture =
            registerForActivityResult(ActivityResultContracts.TakePicture()) {
                // True only when the camera saved the picture. On cancel, mCopiedFile and mFile keep
                // their earlier values.
                if (it) {
                    // Shows the image straight from the uri the camera wrote to, before any copy
                    // is made.
                    Glide.with(this).load(uri).into(binding.ivPhoto)

                    // On Q and above, the content is copied into cacheDir so the request gets a
                    // File. If the copy returns null, mCopiedFile is not replaced.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) uriToFileQ(this, uri!!)?.let { file -> mCopiedFile = file }
                    else if (photoFile != null){
                        mFile = photoFile
                    }
                }
            }
        // Passes the uri to the camera app as the place where it writes the picture.
        takePicture.launch(uri)
    }

    // 创建临时文件
    private fun createImageFile(): File? {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // 获取的文件路径：/sdcard/Android/data/[app package name]/files/Pictures
        // external storage directory.
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        if (!storageDir.exists()){
            storageDir.mkdir()
        }
        // The file name is the timestamp alone with no extension, inside the app-specific Pictures
        // directory.
        val imageFile = File(storageDir, timeStamp)
        // Returns null when the storage holding the file is not mounted, which leaves the uri null
        // below Q.
        return if (EnvironmentCompat.getStorageState(imageFile) != Environment.MEDIA_MOUNTED) null else imageFile
    }

    /**
     * Android 10以上适配 另一种写法
     */
    private fun uriToFileQ(context: Context, uri: Uri): File? = when {
        // A file uri is used where it is, with no copy.
        uri.scheme == ContentResolver.SCHEME_FILE -> File(requireNotNull(uri.path))
        uri.scheme == ContentResolver.SCHEME_CONTENT -> {
            // 把文件保存到沙盒
            val contentResolver = context.contentResolver
            //取得文件名
            val displayName = StringBuilder().apply {
                // The cache name joins the current millis, a random number from 0 to 9998, a dot,
                // and the extension looked up for the uri's MIME type.
                append(System.currentTimeMillis())
                append(Random.nextInt(0, 9999))
                append(".")
                append(MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri)))
            }.toString()
            val input = contentResolver.openInputStream(uri)
            // When no stream can be opened, no file is made; the caller then keeps its earlier
            // mCopiedFile.
            if (input != null) {
                val cache = File(context.cacheDir.absolutePath, displayName)
                val fos = FileOutputStream(cache)
                //使用内置的 copy 方法比自己写代码快得多
                FileUtils.copy(input, fos)
                fos.close()
                input.close()
                cache
            } else {
                null
            }
        }
        else -> null
    }

}
