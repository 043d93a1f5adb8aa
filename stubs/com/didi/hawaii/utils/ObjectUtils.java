// Stand-in for the map SDK's ObjectUtils: null-safe equality.
package com.didi.hawaii.utils;

public class ObjectUtils {
    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
