package com.jalvivan.libbasecoreui.constants

/**
 * App identity, filled in by the application before the startup tasks run.
 */
object AppConfigInfo {
    var APPLICATION_ID = ""
    var APP_COMPANY = ""
    var APP_DEBUG = false
    var APP_NAME = ""
    var CHANNEL = ""
    var VERSION_CODE = 0
    var VERSION_NAME = ""
    var UNIQUE_ID = ""
}
