package com.jalvivan.libbasecoreui.constants

object ConfigConstants {
    /** MMKV keys, stored under their names. */
    enum class MMKVKEY { privacyDialogIsShow }
}
