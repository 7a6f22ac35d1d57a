/*
 * Holds the string keys for passing a web page's title, URL and show type.
 */
package com.jalvivan.module_home.constant

object Constant {

    const val mTitle = "WebTitle"
    const val mUrl = "WebUrl"
    const val mShowType = "WebShowType"

}
