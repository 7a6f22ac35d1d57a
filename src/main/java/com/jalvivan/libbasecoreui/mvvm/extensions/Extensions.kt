package com.jalvivan.libbasecoreui.mvvm.extensions

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jalvivan.libbasecoreui.mvvm.BaseViewModel
import com.jalvivan.libbasecoreui.mvvm.throwable.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.ParameterizedType

/** The ViewModel class: the first type argument of the object's generic superclass. */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM =
    (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM

/**
 * Runs block off the main thread, then onSuccess or onError on the main thread. With showLoading
 * the loading dialog shows for the duration.
 */
fun <T> BaseViewModel.request(
    block: suspend CoroutineScope.() -> T,
    onSuccess: (T) -> Unit,
    onError: (ResponseThrowable) -> Unit = {},
    showLoading: Boolean = false,
): Job = viewModelScope.launch {
    if (showLoading) mUiChange.showLoadingDialog.value = ""
    try {
        onSuccess(withContext(Dispatchers.IO) { block() })
    } catch (e: Exception) {
        responseThrowable = ResponseThrowable(e)
        onError(responseThrowable)
    } finally {
        if (showLoading) mUiChange.dismissLoadingDialog.value = true
    }
}

fun View.onClick(block: () -> Unit) = setOnClickListener { block() }

/** Status and navigation bars in one colour, with dark or light status bar text. */
fun allColor(activity: Activity, darkFont: Boolean, @ColorRes color: Int) {
    ImmersionBar.with(activity).statusBarColor(color).navigationBarColor(color)
        .fitsSystemWindows(true).statusBarDarkFont(darkFont, 0.2f).init()
}

@JvmName("allColorOfThis")
fun Activity.allColor(darkFont: Boolean, @ColorRes color: Int) = allColor(this, darkFont, color)

fun String?.empty() = isNullOrEmpty()

fun String?.noEmpty() = !isNullOrEmpty()

/** Opens the screen registered under path. */
fun Activity.aRouter(path: String) {
    ARouter.getInstance().build(path).navigation(this)
}
