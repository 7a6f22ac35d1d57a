// Host side: starts the stand-in servers once on loopback and points the app's settings at them.
package com.jalvivan.host

object Servers {
    val backend = BackendStub()
    val baidu = BaiduStub()

    init {
        System.setProperty("app.base.url", backend.start())
        System.setProperty("baidu.base.url", baidu.start())
    }
}
