/*
 * Runs the app's startup sequence: on first use a privacy agreement dialog is shown, and
 * afterwards loginType picks a login route from the locally stored user and asks LaunchViewModel
 * to sign in. The view model's token result is stored and triggers a user-info fetch. The
 * user-info result is stored and saved locally, and then the activity routes to the main screen
 * and finishes.
 */
package com.jalvivan.module_host.activity

import android.os.Bundle
import com.jalvivan.libbasecoreui.constants.AppConfigInfo
import com.jalvivan.libbasecoreui.constants.ConfigConstants
import com.jalvivan.libbasecoreui.mvvm.BaseActivity
import com.jalvivan.libbasecoreui.mvvm.extensions.aRouter
import com.jalvivan.libbasecoreui.mvvm.extensions.empty
import com.jalvivan.libbasecoreui.mvvm.launch.AppStartUtil
import com.jalvivan.libbasecoreui.mvvm.utils.TimeComputeUtils
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.ChannelUtils
import com.jalvivan.libbasecoreui.utils.CommonUtils
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.libbasecoreui.utils.PrivacyDialogBuilder
import com.jalvivan.libbasecoreui.utils.PrivacyDialogConfig
import com.jalvivan.libbasecoreui.widget.PrivacyAgreementDialog
import com.jalvivan.module_host.databinding.LayoutActivityLaunchBinding
import com.jalvivan.module_host.viewmodel.LaunchViewModel
import com.wellemex.libdatarepository.bean.UserInfoBean

class LaunchActivity : BaseActivity<LaunchViewModel, LayoutActivityLaunchBinding>() {

    private val viewBinding by lazy { LayoutActivityLaunchBinding.inflate(layoutInflater) }

    override fun getBinding(): LayoutActivityLaunchBinding = viewBinding

    override fun isLoading(): Boolean  = false

    override fun initView(savedInstanceState: Bundle?) {
        TimeComputeUtils.getInstance().getTimeCalculate("APPLICATION_TIME")
        // Starts the launch timer, which is read again when user info arrives, so it covers the
        // dialog and the login requests.
        TimeComputeUtils.getInstance().beginTimeCalculate("LAUNCH_TIME")
        // When this activity starts on top of an existing task, for example when it is relaunched
        // from the launcher while the app is open, it closes instead of starting the startup flow
        // a second time.
        if (!isTaskRoot) {
            finish()
            return
        }
        if ("YOUR_APP_ID".empty()) {
            throw IllegalStateException(RuntimeException("请填写appId!").toString())
        }
    }

    override fun createObserve() {
        with(mViewModel){
            // The token is stored before getUserInfo is called, so the profile request follows a
            // successful login.
            mTokenData.observe(this@LaunchActivity) {
                UserInfoUtils.getInstance().token = it
                getUserInfo()
            }
            mUserInfoData.observe(this@LaunchActivity) {
                UserInfoUtils.getInstance().userInfo = it
                UserInfoUtils.getInstance().saveUserInfoToLocal(it)
                TimeComputeUtils.getInstance().getTimeCalculate("LAUNCH_TIME")
                if (MmkvUtils.get("KEY_AD_FLAG", false) && !UserInfoUtils.getInstance().isVip()) {
                    goMain()
                } else {
                    goMain()
                }
            }
        }
    }

    override fun initData() {
        showDialog()
    }

    private fun showDialog() {
        // The dialog appears only while the stored privacyDialogIsShow flag is false, which is
        // also the default when the flag is unset; otherwise login starts at once.
        if (!MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name, false)) {
            val dialog: PrivacyAgreementDialog
            val builder: PrivacyDialogBuilder = PrivacyDialogBuilder.create(this)
                .setReplayCompanyName(AppConfigInfo.APP_COMPANY)
                .setReplayAppName(AppConfigInfo.APP_NAME)
                .setCustomJump(false)
                .setPrivacyDialogListener(object : PrivacyDialogConfig.PrivacyDialogListener {
                    override fun cancel() {
                        finish()
                    }

                    override fun clickPrivacyText() {}
                    override fun clickAgreementText() {}
                    override fun confirm() {
                        AppStartUtil.getInstance().startInvolvesPrivacyTask()
                        loginType()
                    }
                })
            dialog = builder.build()
            // Back press cannot dismiss the dialog, so the flow either continues through confirm
            // or ends through cancel.
            dialog.setCancelable(false)
            dialog.show()
        } else {
            loginType()
        }
    }

    private fun loginType() {
        // The unique id is computed only when it is empty and is reused for fallback login and as
        // unionId in phone login.
        if (AppConfigInfo.UNIQUE_ID.empty()) AppConfigInfo.UNIQUE_ID = CommonUtils.getUniqueID(this)
        val localUserInfo = UserInfoUtils.getInstance().localUserInfo
        if (localUserInfo == null) {
            /**唯一标识自动登录*/
            mViewModel.login("2",AppConfigInfo.UNIQUE_ID)
        } else {
            // Type "0" tries phone login with a saved password, and type "3" logs in with
            // unionInfo when it is present. Every other case, including a missing local user,
            // falls back to type "2" login with the unique id.
            when(localUserInfo.type){
                "0"->{
                    phoneLogin(localUserInfo)
                }
                "3"->{
                    if (!localUserInfo.unionInfo.empty()) mViewModel.login(localUserInfo.type, localUserInfo.unionInfo) else mViewModel.login("2",AppConfigInfo.UNIQUE_ID)
                }
                else->mViewModel.login("2",AppConfigInfo.UNIQUE_ID)
            }
        }
    }

    private fun phoneLogin(localUserInfo:UserInfoBean) {
        val pwd = MmkvUtils.get("user_pwd", "")
        // Without a saved password, phone login falls back to unique-id login.
        if (pwd.empty()) mViewModel.login("2", AppConfigInfo.UNIQUE_ID) else {
            mViewModel.phoneLogin(
                mapOf<String, Any>(
                    "account" to localUserInfo.account,
                    "password" to pwd,
                    "type" to 0,
                    "appId" to "YOUR_APP_ID",
                    "unionId" to AppConfigInfo.UNIQUE_ID,
                    "channel" to ChannelUtils.getLoginChannel()
                )
            )
        }
    }

    /**
     * Finishing removes the launch screen, so pressing back from the main screen does not return
     * here.
     */
    private fun goMain(){
        aRouter("/route/common/MainActivity")
        finish()
    }

}
