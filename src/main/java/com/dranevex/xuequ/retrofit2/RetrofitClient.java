/*
 * Holds the app's single Retrofit, built lazily. Its calls go to BASE_URL, bodies are decoded with
 * Gson, and callbacks are posted to the main looper so they can touch views directly. A small
 * builder assembles query maps.
 */
package com.dranevex.xuequ.retrofit2;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求的入口: 一个 Retrofit, 回调在主线程
 */
public class RetrofitClient {

    /**
     * 服务器地址, 指向本机
     */
    public static final String BASE_URL = "http://localhost:18089/";

    private static Retrofit retrofit;

    /**
     * Synchronized so that two first callers cannot build two instances.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }

    /**
     * 请求参数
     */
    public static class ParamsBuilder {
        private final Map<String, String> params = new HashMap<>();

        public ParamsBuilder put(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Map<String, String> build() {
            // Returns the builder's own map, not a copy; a repeated key keeps its last value.
            return params;
        }
    }
}
