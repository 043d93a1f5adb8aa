/*
 * Converts a map of strings, numbers, nested maps and lists into JSON text with org.json, and
 * holds a reverse walk from JSONObject and JSONArray back to maps and lists. toJsonString is the
 * entry point; toJsonObject and toJsonArray call each other for each nested level, and toMap and
 * toList mirror them in the other direction. Values of any other type, Boolean and null included,
 * are skipped rather than written.
 */
package com.didichuxing.afanty;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Null input gives the empty string, an empty map gives "{}", and any Throwable during
     * conversion, including a StackOverflowError from a map that contains itself, also gives the
     * empty string, so callers cannot tell a failure from null input.
     */
    public static String toJsonString(Map<String, Object> data) {
        if (data == null) {
            return "";
        }

        if (data.size() == 0) {
            return "{}";
        }

        try {
            JSONObject jsonObject = toJsonObject(data);
            return jsonObject.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    private static JSONObject toJsonObject(Map<String, Object> data) {
        JSONObject jsonObject = new JSONObject();
        Object value;
        // Each key has its own try, so a key whose put throws, such as a Double NaN that
        // JSONObject rejects, is dropped while the others are kept. Nested maps are cast
        // unchecked, so a nested map with non-String keys fails here and loses its whole entry.
        for (String key : data.keySet()) {
            try {
                value = data.get(key);
                if (value instanceof String) {
                    jsonObject.put(key, value);
                } else if (value instanceof Integer) {
                    jsonObject.put(key, value);
                } else if (value instanceof Long) {
                    jsonObject.put(key, value);
                } else if (value instanceof Float) {
                    jsonObject.put(key, value);
                } else if (value instanceof Double) {
                    jsonObject.put(key, value);
                } else if (value instanceof Map) {
                    jsonObject.put(key, toJsonObject((Map<String, Object>) value));
                } else if (value instanceof List<?>) {
                    jsonObject.put(key, toJsonArray((List<Object>) value));
                }
            } catch (Exception e) {
            }
        }
        return jsonObject;
    }

    private static JSONArray toJsonArray(List<Object> data) {
        JSONArray arrayList = new JSONArray();
        // No try here: an exception from any element propagates to the enclosing toJsonObject,
        // which drops the whole list entry, or up to toJsonString.
        for (Object element : data) {
            if (element instanceof String) {
                arrayList.put(element);
            } else if (element instanceof Integer) {
                arrayList.put(element);
            } else if (element instanceof Long) {
                arrayList.put(element);
            } else if (element instanceof Float) {
                arrayList.put(element);
            } else if (element instanceof Double) {
                arrayList.put(element);
            } else if (element instanceof Map) {
                arrayList.put(toJsonObject((Map) element));
            } else if (element instanceof List<?>) {
                arrayList.put(toJsonArray((List<Object>) element));
            }
        }
        return arrayList;
    }

    /**
     * Keeps only the same value types that toJsonObject writes; Boolean values and JSONObject.NULL
     * are dropped, and a key that throws is skipped alone.
     */
    private static Map<String, Object> toMap(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keysIterator = jsonObject.keys();
        String key;
        Object value;
        while (keysIterator.hasNext()) {
            try {
                key = keysIterator.next();
                value = jsonObject.get(key);
                if (value instanceof String) {
                    map.put(key, value);
                } else if (value instanceof Integer) {
                    map.put(key, value);
                } else if (value instanceof Long) {
                    map.put(key, value);
                } else if (value instanceof Float) {
                    map.put(key, value);
                } else if (value instanceof Double) {
                    map.put(key, value);
                } else if (value instanceof JSONObject) {
                    map.put(key, toMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    map.put(key, toList((JSONArray) value));
                }
            } catch (Exception e) {
            }
        }
        return map;
    }

    private static List<Object> toList(JSONArray array) {
        // Dropped elements leave no gap, so indexes in the result can differ from the array's; for
        // example [1, true, "a"] becomes [1, "a"].
        List<Object> list = new LinkedList<>();
        Object value;
        int count = array.length();
        for (int i = 0; i < count; ++i) {
            try {
                value = array.get(i);
                if (value instanceof String) {
                    list.add(value);
                } else if (value instanceof Integer) {
                    list.add(value);
                } else if (value instanceof Long) {
                    list.add(value);
                } else if (value instanceof Float) {
                    list.add(value);
                } else if (value instanceof Double) {
                    list.add(value);
                } else if (value instanceof JSONObject) {
                    list.add(toMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    list.add(toList((JSONArray) value));
                }
            } catch (Exception e) {
            }
        }
        return list;
    }
}
