/*
 * Parses a JSON string into an instance of the given class using Gson.
 */
package com.didi.map.sdk.assistant.action;

import com.google.gson.Gson;

public class JsonUtils {
    /**
     *json转对象
     */
    public static <T> T fromJson2(String str, Class<T> clz) {
        Gson gson = new Gson();
        return gson.fromJson(str, clz);
    }
}
