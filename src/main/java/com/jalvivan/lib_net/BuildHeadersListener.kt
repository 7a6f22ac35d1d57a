package com.jalvivan.lib_net

/**
 * Supplies the headers of every backend request, read anew for each one.
 */
fun interface BuildHeadersListener {
    fun buildHeaders(): Map<String, String>
}
