package com.wellemex.libdatarepository.bean

/**
 * type: "0" phone, "2" device, "3" third party (unionInfo holds its id).
 */
data class UserInfoBean(
  val id: String = "",
  val type: String = "",
  val account: String = "",
  val unionInfo: String = "",
  val vip: Boolean = false,
)
