/*
 * Models the speech translation response: the error fields, plus result holding source and target
 * text.
 */
package com.wellemex.libdatarepository.bean

data class SpeekBean(
  val error_code: String?,
  val error_msg: String?,
  val result: Detail?,
) {

  data class Detail(
    val source: String?,
    val target: String?,
  )
}
