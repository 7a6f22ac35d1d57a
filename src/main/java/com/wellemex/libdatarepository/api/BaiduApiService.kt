/*
 * Declares Retrofit suspend endpoints for a translation web API. One GET exchanges a client id and
 * secret for an access token, and three POSTs do image, speech and text translation. The token
 * from getToken is sent as the access_token query on photoTranslation and speek. The translation
 * call instead takes all its query parameters from a map the caller builds.
 */
package com.wellemex.libdatarepository.api

import com.wellemex.libdatarepository.bean.BaiduTokenBean
import com.wellemex.libdatarepository.bean.PhotoTranslationBean
import com.wellemex.libdatarepository.bean.SpeekBean
import com.wellemex.libdatarepository.bean.TranslationBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Keeps Map<String, Any?> parameters as Map<String, Object> in the Java signatures Retrofit reads,
 * so it can find a converter for them.
 */
@JvmSuppressWildcards
interface BaiduApiService {
  /**
   * 获取token
   */
  @GET("token")
  suspend fun getToken(
    @Query("grant_type") grantType: String = "client_credentials",
    @Query("client_id") clientId: String,
    @Query("client_secret") clientSecret: String
  ): BaiduTokenBean


  /**
   * 图片翻译
   */
  @POST("file/2.0/mt/pictrans/v1")
  suspend fun photoTranslation(
    @Query("access_token") token: String,
    @Body body: RequestBody,
    @Header("Content-Type") contentType: String? = null,
  ): PhotoTranslationBean

  /**
   * 实时语音翻译
   */
  @POST("rpc/2.0/mt/v2/speech-translation")
  suspend fun speek(
    @Query("access_token") token: String,
    @Body map: Map<String, Any?>,
    @Header("Content-Type") contentType: String = "application/json",
  ): SpeekBean

  /**
   * 文本翻译
   */
  @POST("rpc/2.0/mt/texttrans/v1")
  suspend fun translation(
    @QueryMap map: Map<String, Any?>,
    @Body body: Map<String, Any?>,
    @Header("Content-Type") contentType: String = "application/json;charset=utf-8",
  ): TranslationBean


}
