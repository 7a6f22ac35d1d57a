/*
 * Settings screen that keeps a recommendation switch stored through MmkvUtils under the key
 * "recommand" and opens feedback, about and two PrivacyWebActivity pages. The activity passes
 * itself to the binding as its view variable. Nothing in this class calls the public go* methods
 * itself.
 */
package com.jalvivan.module_home.activity

import android.content.Intent
import android.os.Bundle
import com.jalvivan.libbasecoreui.mvvm.BaseActivity
import com.jalvivan.libbasecoreui.mvvm.extensions.allColor
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.jalvivan.libbasecoreui.ui.AboutUsActivity
import com.jalvivan.libbasecoreui.ui.FeedBackActivity
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils
import com.jalvivan.module_home.R
import com.jalvivan.module_home.databinding.ActivityMeBinding
import com.jalvivan.module_home.viewmodel.MeViewModel

class MeActivity : BaseActivity<MeViewModel, ActivityMeBinding>() {

    /**
     * Lazy, so the binding is inflated once on first access, and getBinding returns that same
     * instance every time.
     */
    private val mBinding by lazy { ActivityMeBinding.inflate(layoutInflater) }

    override fun getBinding(): ActivityMeBinding {
        return mBinding
    }

    override fun isLoading(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        allColor(this, true, R.color.white)

        binding.view = this

        binding.ivBack.onClick({
            finish()
        })

        // Reads the stored value, or true when nothing has been saved under the key yet, so the
        // switch starts on by default.
        binding.toggleButton.isChecked = MmkvUtils.get<Boolean>("recommand",true)

        // Each change is written under the same key, so the next visit to the screen restores the
        // latest state.
        binding.toggleButton.setOnCheckedChangeListener { _, isChecked ->
            MmkvUtils.save("recommand",isChecked)

            binding.toggleButton.isChecked = isChecked
        }
    }

    override fun initData() {
    }

    override fun createObserve() {
    }

    fun goFeedback(){
        startActivity(Intent(this,FeedBackActivity::class.java))
    }

    fun goAgreement(){
        PrivacyWebActivity.start (this, PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL)
    }

    fun goPrivate(){
        PrivacyWebActivity.start (this, PrivacyConstantsUtils.ProtocolType.PRIVACY)
    }

    fun goAbout(){
        startActivity(Intent(this,AboutUsActivity::class.java))
    }
}
