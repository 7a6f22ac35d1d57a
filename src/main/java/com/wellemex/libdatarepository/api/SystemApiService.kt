/*
 * Retrofit call that posts the feedback map as its body and returns the reply as a String.
 */
package com.wellemex.libdatarepository.api

import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface SystemApiService {
  /**
   * 意见反馈
   */
  @POST("feedback/add")
  suspend fun feedback(@Body map: Map<String, Any?>): String
}
