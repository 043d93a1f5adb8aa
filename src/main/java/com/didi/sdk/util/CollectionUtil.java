/*
 * Emptiness checks that accept null: a null list or map counts as empty, the same as one with no
 * entries.
 */
package com.didi.sdk.util;

import java.util.List;
import java.util.Map;

public class CollectionUtil {

    public static class Checks {

        public static boolean isEmptyList(List<?> list) {
            return list == null || list.isEmpty();
        }

        public static boolean isEmptyMap(Map<?, ?> map) {
            return map == null || map.isEmpty();
        }
    }
}
