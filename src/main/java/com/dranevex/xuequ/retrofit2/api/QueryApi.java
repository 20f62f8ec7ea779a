/*
 * GET query, with each map entry sent as a query parameter and the body returned as a JsonObject.
 */
package com.dranevex.xuequ.retrofit2.api;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 关键词搜索, 以及一个关键词的楼盘和学校
 */
public interface QueryApi {
    @GET("query")
    Call<JsonObject> query(@QueryMap Map<String, String> params);
}
