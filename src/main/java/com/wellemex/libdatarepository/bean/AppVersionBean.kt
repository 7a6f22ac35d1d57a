package com.wellemex.libdatarepository.bean

/**
 * The backend's answer for this app version: the switches the screens read.
 */
data class AppVersionBean(
  val versionCode: Int = 0,
  val versionName: String = "",
  val adFlag: Boolean = false,
  val kfWx: String = "",
  val kfQq: String = "",
)
