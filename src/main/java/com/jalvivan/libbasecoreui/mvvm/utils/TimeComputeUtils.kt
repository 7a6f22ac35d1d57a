package com.jalvivan.libbasecoreui.mvvm.utils

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

/** Measures named spans of the start-up, such as APPLICATION_TIME and LAUNCH_TIME. */
class TimeComputeUtils private constructor() {
    private val begins = ConcurrentHashMap<String, Long>()

    fun beginTimeCalculate(key: String) {
        begins[key] = SystemClock.elapsedRealtime()
    }

    /** Logs and returns the milliseconds since beginTimeCalculate(key), or -1 if it never began. */
    fun getTimeCalculate(key: String): Long {
        val begin = begins.remove(key) ?: return -1
        val cost = SystemClock.elapsedRealtime() - begin
        LogUtils.d("$key: ${cost}ms")
        return cost
    }

    companion object {
        private val INSTANCE by lazy { TimeComputeUtils() }

        fun getInstance() = INSTANCE
    }
}
