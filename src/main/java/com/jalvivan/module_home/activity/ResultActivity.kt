/*
 * Shows the translated text from the PhotoTranslationBean that PhotoActivity passes in the "data"
 * extra. initData reads the extra and puts the bean's data.sumDst into tvContext. A missing extra
 * leaves the text view as the layout set it. The back icon finishes the activity.
 */
package com.jalvivan.module_home.activity

import android.os.Bundle
import com.jalvivan.libbasecoreui.mvvm.BaseActivity
import com.jalvivan.libbasecoreui.mvvm.extensions.allColor
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.jalvivan.module_home.R
import com.jalvivan.module_home.databinding.ActivityResultBinding
import com.jalvivan.module_home.viewmodel.ResultViewModel
import com.wellemex.libdatarepository.bean.PhotoTranslationBean

class ResultActivity : BaseActivity<ResultViewModel, ActivityResultBinding>() {

    private val mBinding by lazy { ActivityResultBinding.inflate(layoutInflater) }

    override fun getBinding(): ActivityResultBinding {
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        allColor(this, true, R.color.white)

        binding.ivBack.onClick({
            finish()
        })
    }

    override fun initData() {
        val bean = (intent.getSerializableExtra("data") as PhotoTranslationBean?)
        if (bean != null) {
            // When data or sumDst is null, setText receives null and the view shows empty text.
            binding.tvContext.text = bean.data?.sumDst
        }
    }

    override fun createObserve() {
    }

    override fun isLoading(): Boolean = false
}
