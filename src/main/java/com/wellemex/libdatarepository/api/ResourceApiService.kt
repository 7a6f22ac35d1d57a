/*
 * Declares Retrofit suspend endpoints for the app's own backend. They cover login by phone or
 * device id, user info, version checks, resource lists and details, collecting, goods and member
 * levels, order creation, access reporting, categories, and file download. Most POSTs take a
 * free-form map as the body, which the Retrofit instance's converter serializes. Both login calls
 * return a plain String. The download call takes a full @Url that replaces the relative path and
 * is marked @Streaming. Its ResponseBody is therefore not buffered in memory, and the caller must
 * read and close it.
 */
package com.wellemex.libdatarepository.api

import com.wellemex.libdatarepository.bean.AppVersionBean
import com.wellemex.libdatarepository.bean.CategoryBean
import com.wellemex.libdatarepository.bean.GameDataBean
import com.wellemex.libdatarepository.bean.GoodsBean
import com.wellemex.libdatarepository.bean.OrderBean
import com.wellemex.libdatarepository.bean.ResExtBean
import com.wellemex.libdatarepository.bean.UserInfoBean

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Keeps Map<String, Any?> parameters as Map<String, Object> in the Java signatures, so Retrofit
 * can match converters for the body maps.
 */
@JvmSuppressWildcards
interface ResourceApiService {
  /**
   * 获取游戏列表
   */
  @POST("brain-ext/list2")
  suspend fun getGameData(@Body map: Map<String, Any?>): List<GameDataBean>

  /**
   * 获取短信验证码登陆
   */
  @POST("phone-user/login")
  suspend fun getPhoneLogin(@Body map: Map<String, Any?>): String

  /**
   * 获取设备号登陆
   */
  @POST("user/login")
  suspend fun getUserLogin(@Body map: Map<String, Any?>): String

  /**
   * 获取用户信息
   */
  @GET("user/me/")
  suspend fun getUserInfo(): UserInfoBean

  /**
   * 获取App版本
   */
  @POST("app-v/check")
  suspend fun getAppVersion(@Body map: Map<String, Any?>): AppVersionBean

  /**
   * 根据id获取资源
   */
  @POST("res-ext/listid")
  suspend fun getResourceIDDetail(@Body map: Map<String, Any?>): List<ResExtBean>

  /**
   * 根据分类Type筛选资源
   */
  @POST("res-ext/list")
  suspend fun getResourceList(@Body map: Map<String, Any?>): List<ResExtBean>

  /**
   * 根据id获取资源详情
   */
  @GET("res-ext/{id}")
  suspend fun getResourceDetail(@Path("id") id: String): ResExtBean

  /**
   * 收藏资源
   */
  @POST("res/{resId}/{starType}/")
  suspend fun setResourceCollect(
    @Path("resId") id: String,
    @Path("starType") type: Int,
  ): ResExtBean

  /**
   * 获取优惠商品
   */
  @GET("member-level/listid")
  suspend fun getPreferentialGoods(): List<GoodsBean>

  /**
   * 创建支付订单
   */
  @POST("order/")
  suspend fun addPayOrder(@Body map: Map<String, Any?>): OrderBean

  /**
   * 信息上报
   */
  @POST("accesslog/getuser")
  suspend fun informationReport(@Body map: Map<String, Any?>)

  /**
   * 分类查询
   */
  @POST("category/list")
  suspend fun getCategory(@Body map: Map<String, Any?>): List<CategoryBean>

  /**
   * 获取会员总优惠券信息
   */
  @GET("member-level/list")
  suspend fun memberLevel(): List<GoodsBean>

  /**
   * 下载文件
   */
  @Streaming
  @GET
  suspend fun download(@Url url:String):ResponseBody
}
