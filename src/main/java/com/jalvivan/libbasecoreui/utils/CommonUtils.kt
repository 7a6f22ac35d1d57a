package com.jalvivan.libbasecoreui.utils

import android.content.Context
import android.provider.Settings
import com.jalvivan.libbasecoreui.mvvm.extensions.empty
import java.util.UUID

object CommonUtils {
    private const val KEY_UNIQUE_ID = "UNIQUE_ID"

    /**
     * The device's ANDROID_ID; without one, a random id kept in MMKV so that it stays the same.
     */
    fun getUniqueID(context: Context): String {
        val androidId: String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.empty()) return androidId!!
        var id = MmkvUtils.get(KEY_UNIQUE_ID, "")
        if (id.empty()) {
            id = UUID.randomUUID().toString()
            MmkvUtils.save(KEY_UNIQUE_ID, id)
        }
        return id
    }
}
