/*
 * Carries the token returned by getToken, with its reported lifetime in expires_in.
 */
package com.wellemex.libdatarepository.bean

data class BaiduTokenBean(
  val access_token: String,
  val expires_in: Long,
)
