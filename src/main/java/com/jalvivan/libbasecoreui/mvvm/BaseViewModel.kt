/*
 * Base ViewModel that gives subclasses the two repository singletons and a UIChange holder of
 * LiveData channels. BaseActivity observes the loading channels; the toast, error and empty-view
 * channels are there for other observers.
 */
package com.jalvivan.libbasecoreui.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jalvivan.libbasecoreui.mvvm.throwable.ResponseThrowable
import com.wellemex.libdatarepository.repository.BaiduRepository
import com.wellemex.libdatarepository.repository.HomeNewRepository

import kotlin.LazyThreadSafetyMode

open class BaseViewModel : ViewModel() {
    /**
     * Inner class, so each UIChange is tied to its ViewModel, and each LiveData in it is created
     * only on its first read.
     */
    inner class UIChange {
        /** 显示加载框 */
        val showLoadingDialog by lazy { MutableLiveData<String>() }

        /** 隐藏加载框 */
        val dismissLoadingDialog by lazy { MutableLiveData<Boolean>() }

        /** 显示Toast消息框 */
        val showToastView by lazy { MutableLiveData<String>() }

        /** 显示错误视图 */
        val showErrorView by lazy { MutableLiveData<ResponseThrowable>() }

        /** 显示空数据视图 */
        val showEmptyView by lazy { MutableLiveData<String>() }
    }

    /** 获取绑定 仓库Repository */
    val mRepository: HomeNewRepository by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE skips locking, so the first read has to happen on a single
        // thread.
        HomeNewRepository.instance
    }

    /** 获取绑定 baidu仓库Repository */
    val baidu by lazy(LazyThreadSafetyMode.NONE) {
        BaiduRepository.instance
    }
    /**
     * Reading this before something assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var responseThrowable: ResponseThrowable
    /**
     * Created once per ViewModel, so the activity and any other observer share the same LiveData
     * instances.
     */
    val mUiChange by lazy {
        UIChange()
    }
}
