package com.jalvivan.libbasecoreui.mvvm.launch

/** One step of the app's start-up, run by [AppStartUtil]. */
abstract class AppStartTask : Runnable {
    /** False: the task runs on the start-up background thread, in the order it was added. */
    open fun runOnMainThread() = true

    /** The main thread waits for it in startLockMainThread. */
    open fun needWait() = false

    /** Held back until the user consents to the privacy policy. */
    open fun involvesPrivacy() = false
}
