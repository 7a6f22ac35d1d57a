package com.jalvivan.libbasecoreui.utils

import com.tencent.mmkv.MMKV

/**
 * Typed access to the default MMKV store: the type of the default picks the decoder.
 */
object MmkvUtils {

    /**
     * The default's runtime type picks the decoder. For example, get(key, 0) reads an Int and
     * get(key, "") reads a String, while a null default falls to the String branch.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T {
        val mmkv = MMKV.defaultMMKV()
        return when (default) {
            is Boolean -> mmkv.decodeBool(key, default)
            is Int -> mmkv.decodeInt(key, default)
            is Long -> mmkv.decodeLong(key, default)
            is Float -> mmkv.decodeFloat(key, default)
            else -> mmkv.decodeString(key, default as String?)
        } as T
    }

    @JvmStatic
    fun save(key: String, value: Any) {
        val mmkv = MMKV.defaultMMKV()
        // Any value that is not a Boolean, Int, Long or Float is stored as its toString, so get
        // can return it only as a String.
        when (value) {
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            else -> mmkv.encode(key, value.toString())
        }
    }
}
