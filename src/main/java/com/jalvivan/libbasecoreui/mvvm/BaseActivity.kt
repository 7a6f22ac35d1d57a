/*
 * Base activity that ties together a ViewBinding layout, a ViewModel of type VM and an optional
 * loading dialog driven by the ViewModel's LiveData. onCreate sets the content view, creates the
 * ViewModel, then calls initView, createObserve, the loading observers when isLoading is true, and
 * finally initData. The dialog sits behind a SoftReference, so show, hide and the observers
 * quietly do nothing if it was never created or has been collected.
 */
package com.jalvivan.libbasecoreui.mvvm

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.drake.tooltip.dialog.BubbleDialog
import com.jalvivan.libbasecoreui.mvvm.extensions.getVmClazz

import java.lang.ref.SoftReference

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {
    /**
     * 是否需要加载动画
     */
    abstract fun isLoading(): Boolean

    /**
     * Assigned in init before initView runs, so it is usable from initView onward but not earlier.
     */
    lateinit var mViewModel: VM

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 初始化 View
     *
     * @param savedInstanceState Bundle? 保存的状态信息
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Called again on every read of binding, so it must return the same instance that onCreate
     * passed to setContentView.
     */
    protected abstract fun getBinding(): VB

    /** What subclasses read; getBinding() is what they supply. */
    val binding: VB @JvmName("binding") get() = getBinding()

    /**
     * 创建LiveData数据观察者
     */
    abstract fun createObserve()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before init, so initView already finds the inflated views.
        setContentView(getBinding().root)
        init(savedInstanceState)
        initData()
    }

    private fun init(savedInstanceState: Bundle?) {
        //私有的初始化ViewModel方法
        mViewModel = createViewModel()
        //页面数据初始化方法
        initView(savedInstanceState)
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        createObserve()
        //如果加载则创建加载的管理器
        if (isLoading()) createLoadingObserve()
    }

    /**
     * 界面销毁时，取消加载框
     */
    override fun onDestroy() {
        // The dialog is dismissed before the reference is cleared and before super.onDestroy, so
        // it does not outlive the activity's window.
        mLoading?.also {
            it.get()?.dismiss()
        }
        mLoading = null
        super.onDestroy()
    }

    fun show() {
        mLoading?.get()?.let {
            // The isShowing check keeps a second call from showing an already visible dialog
            // again.
            if (!it.isShowing) it.show()
        }
    }

    fun hide() {
        mLoading?.get()?.dismiss()
    }

    private var mLoading: SoftReference<BubbleDialog>? = null

    /**
     * The provider is scoped to this activity, so the same ViewModel instance survives
     * configuration changes.
     */
    private fun createViewModel(): VM = ViewModelProvider(this)[getVmClazz(this)]

    private fun createLoadingObserve() {
        mLoading = SoftReference(BubbleDialog(this, "正在加载中"))
        // The observers are tied to this activity's lifecycle, so they stop receiving values once
        // it is destroyed.
        mViewModel.mUiChange.run {
            showLoadingDialog.observe(this@BaseActivity) {
                mLoading?.get()?.show()
            }
            dismissLoadingDialog.observe(this@BaseActivity) {
                mLoading?.get()?.dismiss()
            }
        }
    }
}
