/*
 * Builds the backend's OkHttp client and Retrofit builder. init chains two interceptors: the first
 * copies each header from buildHeaderListener onto every outgoing request, and the second is a
 * NetworkInterceptor set to BODY. The builder is left in the inherited retrofitBuilder and uses
 * the inherited baseUrl, so init has to run after those fields are set.
 */
package com.jalvivan.lib_net.core;

import com.jalvivan.lib_net.interceptor.NetworkInterceptor;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The backend's Retrofit builder: base URL and headers from initRetrofit, bodies logged.
 */
public class RetrofitManager extends BaseRetrofitManager {

    /**
     * Holder class. INSTANCE is created on the first getInstance call, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static class RetrofitManagerSingleton {
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    public static RetrofitManager getInstance() {
        return RetrofitManagerSingleton.INSTANCE;
    }

    @Override
    public void init() {
        NetworkInterceptor logging = new NetworkInterceptor();
        logging.setLevel(NetworkInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // With no listener set, the request is sent unchanged.
                    if (buildHeaderListener != null) {
                        for (Map.Entry<String, String> header : buildHeaderListener.buildHeaders().entrySet()) {
                            // header replaces any existing value of the same name rather than
                            // adding a second one.
                            request.header(header.getKey(), header.getValue());
                        }
                    }
                    return chain.proceed(request.build());
                })
                .addInterceptor(logging)
                .build();
        // Plain String answers (login tokens) go to scalars before Gson.
        retrofitBuilder = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client);
    }
}
