/*
 * GET district, with each map entry sent as a query parameter and the body returned as a
 * JsonObject.
 */
package com.dranevex.xuequ.retrofit2.api;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 区域的学区页面
 */
public interface DistrictPageApi {
    @GET("district")
    Call<JsonObject> district(@QueryMap Map<String, String> params);
}
