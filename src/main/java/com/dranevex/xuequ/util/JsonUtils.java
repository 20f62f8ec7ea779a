/*
 * Maps JSON trees to model types with one shared Gson instance. fromJsonArray builds the List<T>
 * type at runtime, because a plain List type would make Gson fill the list with generic maps.
 */
package com.dranevex.xuequ.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson 的转换
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static <T> T fromJsonObject(JsonElement element, Class<T> clazz) {
        return GSON.fromJson(element, clazz);
    }

    public static <T> List<T> fromJsonArray(JsonArray array, Class<T> clazz) {
        return GSON.fromJson(array, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
