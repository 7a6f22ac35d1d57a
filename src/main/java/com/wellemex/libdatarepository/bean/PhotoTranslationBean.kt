/*
 * Models the image translation response: error_code and error_msg on failure, otherwise data with
 * the languages, per-paragraph src/dst text with line counts, plus sumSrc and sumDst.
 */
package com.wellemex.libdatarepository.bean

import java.io.Serializable

data class PhotoTranslationBean(
  val error_code: String?,
  val error_msg: String?,
  val data: Detail?,
) : Serializable {

  data class Detail(
    val from: String?,
    val to: String?,
    val content: List<paragraph>?,
    val sumSrc: String?,
    val sumDst: String?,
  ) : Serializable

  data class paragraph(
    val src: String?,
    val dst: String?,
    val lineCount: Int?,
  ) : Serializable


}
