/*
 * GET schools, with each map entry sent as a query parameter and the body returned as a
 * JsonObject.
 */
package com.dranevex.xuequ.retrofit2.api;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 学区的学校, 分页
 */
public interface InfoApi {
    @GET("schools")
    Call<JsonObject> schools(@QueryMap Map<String, String> params);
}
