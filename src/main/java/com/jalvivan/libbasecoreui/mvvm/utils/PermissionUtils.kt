/*
 * Requests runtime permissions through the activity's result registry, with no launcher registered
 * in advance. Each call that finds a missing permission registers a one-off launcher under a fresh
 * key, launches it, and unregisters it when the result arrives.
 */
package com.jalvivan.libbasecoreui.mvvm.utils

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

object PermissionUtils {
    /**
     * Makes each registry key unique, so overlapping requests don't replace each other's
     * callbacks.
     */
    private val requests = AtomicInteger()

    /** Calls onGranted when every permission is held (asking for the missing ones), else onDenied. */
    fun requestPermission(
        activity: ComponentActivity,
        permissions: MutableList<String>,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
    ) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        // Declared before registration so the callback can reach the launcher and unregister it.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permission#${requests.incrementAndGet()}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // An empty result, as from a cancelled request, counts as a denial.
            if (result.isNotEmpty() && result.values.all { it }) onGranted() else onDenied()
        }
        launcher.launch(permissions.toTypedArray())
    }
}
