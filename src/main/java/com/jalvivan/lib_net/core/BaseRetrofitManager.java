/*
 * Holds network settings in static fields shared by every subclass, so one call to initRetrofit or
 * initBaiduRetrofit configures them all. Until those calls run, the fields stay null or 0;
 * subclasses supply init() and the builder.
 */
package com.jalvivan.lib_net.core;

import com.jalvivan.lib_net.BaiduHeadersListener;
import com.jalvivan.lib_net.BuildHeadersListener;

import retrofit2.Retrofit;

public abstract class BaseRetrofitManager {
    //base_url
    public static String baseUrl;
    /**
     * Stores the debugable argument of initRetrofit unchanged.
     */
    public static int runtimeType;
    protected Retrofit.Builder retrofitBuilder;
    public static BuildHeadersListener buildHeaderListener;
    public static BaiduHeadersListener baiduHeadersListener;

    /**
     * Returns null unless a subclass has assigned retrofitBuilder.
     */
    public Retrofit.Builder getRetrofitBuilder() {
        return retrofitBuilder;
    }

    public static void initBaiduRetrofit(BaiduHeadersListener listener) {
        baiduHeadersListener = listener;
    }

    public static void initRetrofit(String url, int debugable, BuildHeadersListener listener) {
        baseUrl = url;
        runtimeType = debugable;
        buildHeaderListener = listener;
    }

    public abstract void init();
}
