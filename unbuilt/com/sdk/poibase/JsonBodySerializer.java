/*
 * Serializes a request body by turning it into a Gson tree and concatenating the JSON text of each
 * top-level field value in entry order. Field names and separators are dropped. For a tree
 * {"a":1,"b":"x"} the stream holds 1"x".
 */
package com.sdk.poibase;

import com.didichuxing.foundation.gson.GsonAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

/**
 * 将对象各字段的json值依次拼接作为请求体
 */
public class JsonBodySerializer
        extends com.didichuxing.foundation.twohundredtwentyeightofcgwfbj.twohundredtwentyeightnelmado_2<Object> {

    @Override
    public InputStream serialize(Object body) throws IOException {
        GsonAdapter gson = new GsonAdapter();
        JsonElement jsonElement = gson.twohundredtwentyeightofcgwfbj().toJsonTree(body);
        // Gson throws IllegalStateException here when the body does not serialize to a JSON
        // object, for example a string or a list.
        JsonObject jsonObject = jsonElement.getAsJsonObject();

        StringBuilder sb = new StringBuilder();

        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            JsonElement elem = entry.getValue();
            String elemStr = elem.toString();
            sb.append(elemStr);
        }

        String str = sb.toString();

        return new ByteArrayInputStream(str.getBytes());
    }

}
