package com.jalvivan.libbasecoreui.mvvm.launch

import com.jalvivan.libbasecoreui.mvvm.utils.LogUtils
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Runs the start-up tasks in the order they were added: main-thread ones at once, the others one by
 * one on a background thread. Tasks that involve privacy wait for startInvolvesPrivacyTask.
 */
class AppStartUtil private constructor() {
    private val tasks = mutableListOf<AppStartTask>()
    private val privacyTasks = mutableListOf<AppStartTask>()
    private val executor = Executors.newSingleThreadExecutor()
    private var waits = CountDownLatch(0)

    fun addTask(task: AppStartTask) = apply {
        (if (task.involvesPrivacy()) privacyTasks else tasks).add(task)
    }

    fun startTask() = apply { start(tasks) }

    /** Blocks the main thread until the tasks that need waiting have run, at most 5 s. */
    fun startLockMainThread() {
        waits.await(5, TimeUnit.SECONDS)
    }

    /** Runs the tasks held for privacy consent, once. */
    fun startInvolvesPrivacyTask() = start(privacyTasks)

    @Synchronized
    private fun start(list: MutableList<AppStartTask>) {
        val batch = list.toList()
        list.clear()
        waits = CountDownLatch(batch.count { it.needWait() })
        batch.forEach { task ->
            val run = Runnable {
                try {
                    task.run()
                } catch (e: Exception) {
                    LogUtils.e("${task.javaClass.simpleName} failed: $e")
                } finally {
                    if (task.needWait()) waits.countDown()
                }
            }
            if (task.runOnMainThread()) run.run() else executor.execute(run)
        }
    }

    companion object {
        private val INSTANCE by lazy { AppStartUtil() }

        fun getInstance() = INSTANCE
    }
}
