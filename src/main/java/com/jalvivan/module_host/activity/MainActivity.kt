/*
 * Provides a text translation screen. Two labels hold the source and target language, and each is
 * set from its own popup menu. The translate button turns the labels into language codes and sends
 * them with the trimmed input to MainViewModel. The result comes back through mTranslationData,
 * which initData observes, and is shown in the result view. The camera and voice buttons first
 * request the matching runtime permission and open their screens only when it is granted.
 */
package com.jalvivan.module_host.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.blankj.utilcode.util.ToastUtils
import com.jalvivan.libbasecoreui.mvvm.BaseActivity
import com.jalvivan.libbasecoreui.mvvm.extensions.allColor
import com.jalvivan.libbasecoreui.mvvm.extensions.empty
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.jalvivan.libbasecoreui.mvvm.utils.PermissionUtils
import com.jalvivan.module_home.activity.MeActivity
import com.jalvivan.module_home.activity.PhotoActivity
import com.jalvivan.module_home.activity.VoiceActivity
import com.jalvivan.module_host.R
import com.jalvivan.module_host.databinding.LayoutActivityMainBinding
import com.jalvivan.module_host.viewmodel.MainViewModel

class MainActivity : BaseActivity<MainViewModel, LayoutActivityMainBinding>() {

    /**
     * Selects which preset language pair transform applies next; it only takes the values 0 and 1.
     */
    private var mTranslationModel:Int = 0

    private val viewBinding by lazy { LayoutActivityMainBinding.inflate(layoutInflater) }

    override fun getBinding(): LayoutActivityMainBinding = viewBinding

    override fun isLoading(): Boolean  = true

    override fun initView(savedInstanceState: Bundle?) {
        allColor(true,R.color.white)
        binding.tvTranslation.onClick({
            translation()
        })
        binding.tvLanguageA.onClick({
            showMenuA(binding.tvLanguageA)
        })
        binding.tvLanguageB.onClick({
            showMenuB(binding.tvLanguageB)
        })
        // Clears both the input and the previous result, so old output is not shown next to new
        // text.
        binding.tvClean.onClick({
            binding.etTransform.text.clear()
            binding.tvResult.text = ""
        })
        binding.ivMore.onClick({
            startActivity(Intent(this,MeActivity::class.java))
        })
        binding.ivCamera.onClick({
            PermissionUtils.requestPermission(this, mutableListOf(
                Manifest.permission.CAMERA),
                {
                    startActivity(Intent(this,PhotoActivity::class.java))
                },
                {
                    ToastUtils.showShort("需要权限才可使用此功能")
                }
            )
        })
        binding.ivVoice.onClick({
            PermissionUtils.requestPermission(this, mutableListOf(
                Manifest.permission.RECORD_AUDIO),
                {
                    startActivity(Intent(this,VoiceActivity::class.java))
                },
                {
                    ToastUtils.showShort("需要权限才可使用此功能")
                }
            )
        })
    }

    override fun createObserve() {

    }

    override fun initData() {
        mViewModel.mTranslationData.observe(this,  {
            // Only the first translation segment's dst is shown. A null at any step of the chain
            // sets null, which leaves the result view empty.
            binding.tvResult.text = it?.result?.trans_result?.get(0)?.dst
        })
    }


    private fun showMenuA(view: View) {
        val popupMenu = PopupMenu(this, view)
        popupMenu.menuInflater.inflate(R.menu.language_menu_a, popupMenu.menu)
        // The chosen item's title becomes the label text, which getRequestId later maps to a code,
        // so menu titles must match its keys exactly.
        popupMenu.setOnMenuItemClickListener { item ->
            binding.tvLanguageA.text = item.title
            true
        }
        popupMenu.show()
    }

    private fun showMenuB(view: View) {
        val popupMenu = PopupMenu(this, view)
        popupMenu.menuInflater.inflate(R.menu.language_menu_b, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item ->
            binding.tvLanguageB.text = item.title
            true
        }
        popupMenu.show()
    }

    fun getRequestId(text: String): String{
        // Maps a displayed language name to its request code; for example, "自动识别" gives "auto".
        // Any label not listed yields an empty string, which is sent as it is.
        return when(text){
            "英语" -> "en"
            "中文" -> "zh"
            "日语" -> "jp"
            "韩语" -> "kor"
            "法语" -> "fra"
            "西班牙语" -> "spa"
            "俄语" -> "ru"
            "德语" -> "de"
            "泰语" -> "th"
            "拉丁语" -> "lat"
            "波兰语" -> "pl"
            "挪威语" -> "nor"
            "意大利语" -> "it"
            "自动识别" -> "auto"
            else -> ""
        }
    }

    private fun translation() {
        // Trimming first means that input made only of spaces is rejected as empty.
        val trim = binding.etTransform.text.toString().trim()
        if (trim.empty()){
            ToastUtils.showShort("请填写需要翻译的文本")
            return
        }
        mViewModel.translation(
            mapOf(
                "from" to getRequestId(binding.tvLanguageA.text.toString()),
                "to" to getRequestId(binding.tvLanguageB.text.toString()),
                "q" to trim,
            )
        )
    }

    private fun transform() {
        // Toggles between two presets: from 0 it sets English to Chinese and stores 1, and from 1
        // it sets auto-detect to English and stores 0.
        if (mTranslationModel == 0){
            mTranslationModel = 1
            binding.tvLanguageA.text = "英语"
            binding.tvLanguageB.text = "中文"
        }else{
            mTranslationModel = 0
            binding.tvLanguageA.text = "自动识别"
            binding.tvLanguageB.text = "英语"
        }
    }
}
