/*
 * Feedback screen: initView styles the system bars, binds the activity to its layout and fills the
 * WeChat and QQ contact fields from MMKV. The layout calls onSubmit and the two copy handlers;
 * onSubmit checks the input and passes a parameter map to the view model, whose FeedBackView
 * callback returnFeedback closes the screen.
 */
package com.jalvivan.libbasecoreui.ui;

import android.text.TextUtils;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jalvivan.libbasecoreui.R;
import com.jalvivan.libbasecoreui.databinding.ActivityFeedBackBinding;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;
import com.jalvivan.libbasecoreui.viewmodel.FeedBackModel;
import com.jalvivan.libbasecoreui.viewmodel.FeedBackView;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈界面
 */
@CreateViewModel(FeedBackModel.class)
public class FeedBackActivity extends BaseMVVMActivity<FeedBackModel, ActivityFeedBackBinding> implements FeedBackView {

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.gray_f8).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
        // Binding the activity as the layout's view is what lets the layout's click bindings reach
        // onSubmit and the copy methods.
        mBinding.setView(this);

        // Stored values replace the layout's text only when non-empty, so a missing key keeps the
        // default text.
        if (!TextUtils.isEmpty(MmkvUtils.get("kf_wx", ""))) {
            mBinding.tvWx.setText(MmkvUtils.get("kf_wx", ""));
        }

        if (!TextUtils.isEmpty(MmkvUtils.get("kf_qq", ""))) {
            mBinding.tvQq.setText(MmkvUtils.get("kf_qq", ""));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    /**
     * 提交
     */
    public void onSubmit() {
        // Trimming makes whitespace-only input count as empty, e.g. "   " becomes "", a toast is
        // shown and no request is sent.
        String content = mBinding.etInputContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入内容");
            return;
        }
        // Contact is optional; an empty string is still put into the map.
        String contact = mBinding.etContact.getText().toString().trim();

        Map<String, Object> params = new HashMap<>();
        params.put("appId", "YOUR_APP_ID");
        params.put("contact", contact);
        params.put("content", content);
        mViewModel.getFeedback(params);
    }

    /**
     * 复制qq
     */
    public void onCopyQQ() {
        // Copies whatever text the field shows, which may be the layout default if nothing was
        // stored.
        ClipboardUtils.copyText(mBinding.tvQq.getText().toString().trim());
        ToastUtils.showShort("复制成功!");
    }

    /**
     * 复制wx
     */
    public void onCopyWx() {
        ClipboardUtils.copyText(mBinding.tvWx.getText().toString().trim());
        ToastUtils.showShort("复制成功!");
    }

    @Override
    public void returnFeedback() {
        ToastUtils.showShort("提交成功");
        finish();
    }
}
