/*
 * Functional interface whose single buildHeaders call returns header names mapped to values.
 */
package com.jalvivan.lib_net

fun interface BaiduHeadersListener {
    fun buildHeaders(): Map<String, String>
}
