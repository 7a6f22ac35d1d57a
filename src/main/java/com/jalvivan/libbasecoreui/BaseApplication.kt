/*
 * Application subclass that stores itself in a process-wide holder, starts a timer and installs
 * the crash handler. It then queues the startup tasks into AppStartUtil and starts them.
 * Privacy-related tasks run only when the stored privacy flag is true. restartApp relaunches the
 * app through its launcher intent.
 */
package com.jalvivan.libbasecoreui

import android.app.Application
import android.os.Process

import com.jalvivan.libbasecoreui.constants.ConfigConstants
import com.jalvivan.libbasecoreui.mvvm.launch.AppStartUtil
import com.jalvivan.libbasecoreui.mvvm.task.ARoutTask
import com.jalvivan.libbasecoreui.mvvm.task.BaiduRetrofitTask
import com.jalvivan.libbasecoreui.mvvm.task.BaiduTokenTask
import com.jalvivan.libbasecoreui.mvvm.task.GlobalConfigTask
import com.jalvivan.libbasecoreui.mvvm.task.GlobalInformationTask
import com.jalvivan.libbasecoreui.mvvm.task.LoggerTask
import com.jalvivan.libbasecoreui.mvvm.task.MMKVTask
import com.jalvivan.libbasecoreui.mvvm.task.OtherTask
import com.jalvivan.libbasecoreui.mvvm.task.RefreshTask
import com.jalvivan.libbasecoreui.mvvm.task.RepositoryTask
import com.jalvivan.libbasecoreui.mvvm.task.RetrofitTask
import com.jalvivan.libbasecoreui.mvvm.task.UMTask
import com.jalvivan.libbasecoreui.mvvm.task.X5Task
import com.jalvivan.libbasecoreui.mvvm.throwable.CrashHandler
import com.jalvivan.libbasecoreui.mvvm.utils.TimeComputeUtils
import com.jalvivan.libbasecoreui.utils.MmkvUtils

open class BaseApplication : Application() {

    /**
     * Reads Inner.instance, so any access before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        val instance: BaseApplication
            get() = Inner.instance
    }

    object Inner {
        lateinit var instance: BaseApplication
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any task is queued, so code running from the tasks can already read
        // BaseApplication.instance.
        Inner.instance = this
        TimeComputeUtils.getInstance().beginTimeCalculate("APPLICATION_TIME")
        // Installed before the tasks start, so an uncaught exception during startup reaches
        // CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler)
        // AppStartUtil receives the tasks in this order, with MMKVTask first and UMTask last, and
        // they start only when startTask is called at the end of the chain.
        AppStartUtil.getInstance().addTask(MMKVTask(this)).addTask(ARoutTask(this))
            .addTask(RetrofitTask(this))
            .addTask(BaiduRetrofitTask())
            .addTask(RepositoryTask())
            .addTask(GlobalConfigTask())
            .addTask(LoggerTask())
            .addTask(BaiduTokenTask())
            .addTask(RefreshTask(this))
            .addTask(GlobalInformationTask())
            .addTask(X5Task(this))
            .addTask(OtherTask(this))
            .addTask(UMTask(this))
            .startTask()
        AppStartUtil.getInstance().startLockMainThread()
        // The default false means that when the key has never been stored, for example on a first
        // launch, the privacy tasks are skipped.
        if (MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name, false)) {
            AppStartUtil.getInstance().startInvolvesPrivacyTask()
        }
    }

    /**
     * Starts the launcher activity of this package and then kills the current process, so the app
     * comes back up in a new process.
     */
    fun restartApp() {
        Inner.instance.startActivity(
            Inner.instance.packageManager.getLaunchIntentForPackage(
                Inner.instance.packageName
            )
        )
        // Called after startActivity, so the launch request has already been handed off before the
        // process ends.
        Process.killProcess(Process.myPid())
    }
}
