/*
 * Sets up the application at startup by overwriting the shared AppConfigInfo fields before the
 * base class's onCreate runs, then setting the privacy text values and registering one ARouter
 * route group. The order in onCreate matters: config first, base setup second, privacy and routes
 * last.
 */
package com.jalvivan.moduledev

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.jalvivan.libbasecoreui.BaseApplication
import com.jalvivan.libbasecoreui.constants.AppConfigInfo
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils
import com.jalvivan.module_host.activity.MainActivity

class MyApplication : BaseApplication() {

  override fun onCreate() {
    // Config is written before super.onCreate so that whatever the base setup reads from
    // AppConfigInfo already holds these values.
    initAppInfo()
    super.onCreate()
    initPrivacy()
    initRoute()
  }

  /**
   * 重置应用信息
   */
  private fun initAppInfo() {
    AppConfigInfo.APPLICATION_ID = "com.ts.trans"
    AppConfigInfo.APP_COMPANY = "Example Co., Ltd."
    AppConfigInfo.APP_DEBUG = false
    AppConfigInfo.APP_NAME = "字幕翻译"
    AppConfigInfo.CHANNEL = "xiaomi"
    AppConfigInfo.VERSION_CODE = 2
    AppConfigInfo.VERSION_NAME = "1.0.1"
  }

  /**
   * 重置应用名称和公司名称
   */
  private fun initPrivacy() {
    PrivacyConstantsUtils.appName = "字幕翻译"
    PrivacyConstantsUtils.companyName ="Example Co., Ltd."
  }

  /**
   * 注册路由: the screens that aRouter(path) opens.
   */
  private fun initRoute() {
    // The group lambda fills the route map by hand, with MAIN_ROUTE used as both the key and the
    // path, in group "route".
    ARouter.getInstance().addRouteGroup { routes ->
      routes[MAIN_ROUTE] = RouteMeta.build(RouteType.ACTIVITY, MainActivity::class.java, MAIN_ROUTE, "route", -1, Int.MIN_VALUE)
    }
  }

  private companion object {
    const val MAIN_ROUTE = "/route/common/MainActivity"
  }

}
