/*
 * Turns Retrofit's two callbacks into three: onSuccess for a 2xx reply with a body, onError for
 * any other reply, and onNetworkError for a failed call that was not cancelled.
 */
package com.dranevex.xuequ.retrofit2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 把一次请求的结果分成三种: 成功, 服务器返回的错误, 网络错误
 */
public abstract class JsonCallback implements Callback<JsonObject> {

    public abstract void onSuccess(JsonObject json);

    public abstract void onNetworkError();

    public abstract void onError(String code, String message);

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response.body());
            return;
        }
        // 错误的回答: {"code": ..., "message": ...}, 读不出来时用 HTTP 的状态
        String code = String.valueOf(response.code());
        String message = response.message();
        try {
            JsonObject error = JsonParser.parseString(response.errorBody().string()).getAsJsonObject();
            code = string(error.get("code"), code);
            message = string(error.get("message"), message);
        } catch (Exception ignored) {
        }
        onError(code, message);
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // 页面关闭时取消的请求不再回调
        if (!call.isCanceled()) {
            onNetworkError();
        }
    }

    private static String string(JsonElement element, String fallback) {
        // An absent or JSON-null field keeps the fallback, and a number such as 7 comes back as
        // "7".
        return element == null || element.isJsonNull() ? fallback : element.getAsString();
    }
}
