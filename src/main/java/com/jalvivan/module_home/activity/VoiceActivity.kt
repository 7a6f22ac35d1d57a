/*
 * Records microphone audio to a PCM file, sends it Base64-encoded to the view model for speech
 * translation between two user-chosen languages, and shows the translated text. Tapping the voice
 * icon opens VoiceDialog, which is handed the lazily built recorder. When the dialog reports
 * completion, the file at mPath is encoded and passed to speek, along with codes mapped from the
 * two language labels. The mSpeekData observer closes the dialog, then either toasts the error
 * code or fills the result text and its length counter.
 */
package com.jalvivan.module_home.activity

import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.blankj.utilcode.util.ToastUtils
import com.jalvivan.libbasecoreui.mvvm.BaseActivity
import com.jalvivan.libbasecoreui.mvvm.extensions.allColor
import com.jalvivan.libbasecoreui.mvvm.extensions.noEmpty
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.jalvivan.libbasecoreui.mvvm.utils.LogUtils
import com.jalvivan.module_home.R
import com.jalvivan.module_home.databinding.ActivityVoiceBinding
import com.jalvivan.module_home.dialog.VoiceDialog
import com.jalvivan.module_home.utils.Base64Utils
import com.jalvivan.module_home.viewmodel.VoiceViewModel
import com.maple.recorder.recording.AudioRecordConfig
import com.maple.recorder.recording.MsRecorder
import com.maple.recorder.recording.PullTransport
import com.maple.recorder.recording.Recorder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @Description: 语音翻译
 */
class VoiceActivity : BaseActivity<VoiceViewModel, ActivityVoiceBinding>() {

    /**
     * Stays empty until the mRecorder lazy block runs, since that block is the only place that
     * assigns it.
     */
    var mPath = ""

    private val viewBinding by lazy { ActivityVoiceBinding.inflate(layoutInflater) }
    override fun getBinding(): ActivityVoiceBinding = viewBinding
    override fun isLoading(): Boolean = true
    override fun initView(savedInstanceState: Bundle?) {
        allColor(this, true, R.color.white)
        binding.ivBack.onClick({ finish() })
        binding.ivVoice.onClick({ mDialog.show() })
        // Reading mRecorder here runs its lazy block, so mPath is filled before complete() can
        // encode it. Every recording in this activity uses that one recorder and file path.
        mDialog.setRecordManager(mRecorder)

        binding.tvLanguageA.onClick({ showMenuA(binding.tvLanguageA) })

        binding.tvLanguageB.onClick({ showMenuB(binding.tvLanguageB) })

    }

    override fun initData() {
    }

    private val mDialog: VoiceDialog by lazy {
        VoiceDialog(this).apply {
            setCallBack(object : VoiceDialog.OnDialogItemClickListener {
                override fun complete() {
                    ToastUtils.showShort("正在翻译")
                    mViewModel.speek(
                        Base64Utils.encodeBase64File(mPath),
                        getRequestId(binding.tvLanguageA.text.toString()),
                        getRequestId(binding.tvLanguageB.text.toString())
                    )
                }
            })
        }
    }

    /**
     * 音频录制
     */
    private val mRecorder: Recorder by lazy {
        // The timestamp is appended directly to the directory path string, and it is fixed once
        // because the lazy block runs only once.
        mPath = this.getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.path +
                SimpleDateFormat(
                    "yyyyMMdd_HHmmss",
                    Locale.getDefault()
                ).format(Date())
        LogUtils.d("音频保存路径为--> $mPath")
        MsRecorder.pcm(
            File(mPath),
            AudioRecordConfig(),
            PullTransport.Default().setOnAudioChunkPulledListener {
                // Only logs each pulled chunk's peak amplitude, while the recorder itself writes
                // the PCM data to the file.
                LogUtils.d("正在写入音频数据: ${it.maxAmplitude()}")
            }
        )
    }

    override fun createObserve() {
        mViewModel.mSpeekData.observe(this, {
            mDialog.dismiss()
            //请求结束结果
            LogUtils.e("返回结果为 --> $it")
            // When noEmpty reports an error_code, the user gets a toast and the previous result
            // text is left unchanged.
            if (it?.error_code.noEmpty()) {
                ToastUtils.showShort("语音翻译请求失败,请重试-${it?.error_code}")
                return@observe
            }
            binding.tvContext.text = it?.result?.target
            // Shows the translated length against a 1000 limit, so a 12-character result reads
            // "12/1000".
            binding.tvSize.text = "${it?.result?.target?.length}/1000"
        })
    }


    private fun showMenuA(view: View) {
        val popupMenu = PopupMenu(this, view)
        // The chosen item's title becomes the label text that getRequestId later maps to a code.
        popupMenu.menuInflater.inflate(R.menu.language_menu_a, popupMenu.menu)

        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            binding.tvLanguageA.text = item.title
            // Returning true marks the click as handled.
            true
        }

        popupMenu.show()
    }

    private fun showMenuB(view: View) {
        val popupMenu = PopupMenu(this, view)
        popupMenu.menuInflater.inflate(R.menu.language_menu_b, popupMenu.menu)

        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            binding.tvLanguageB.text = item.title
            true
        }

        popupMenu.show()
    }


    /**
     * Maps a displayed language label to the code sent with the request, for example "英语" gives
     * "en". Labels must match the menu titles exactly, and any unmatched label yields an empty
     * string.
     */
    fun getRequestId(text: String): String {
        return when (text) {
            "中文" -> {
                "zh"
            }

            "英语" -> {
                "en"
            }

            "日语" -> {
                "jp"
            }

            "韩语" -> {
                "kor"
            }

            "法语" -> {
                "fra"
            }

            "西班牙语" -> {
                "spa"
            }

            "泰语" -> {
                "th"
            }

            "俄语" -> {
                "ru"
            }

            "德语" -> {
                "de"
            }

            "意大利语" -> {
                "it"
            }

            "波兰语" -> {
                "pl"
            }

            "挪威语" -> {
                "nor"
            }

            "拉丁语" -> {
                "lat"
            }

            "自动识别" -> {
                "auto"
            }
            else -> ""
        }

    }
}
