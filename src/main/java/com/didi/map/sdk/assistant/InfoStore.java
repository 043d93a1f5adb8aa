/*
 * Keeps string pairs in one eager FibInstance shared by the whole process; putInfo replaces the
 * value under an existing key.
 */
package com.didi.map.sdk.assistant;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide key/value store of assistant info, such as the version that VersionReporter puts.
 */
public class InfoStore {

    public static class FibInstance {
        private static final FibInstance INSTANCE = new FibInstance();

        /**
         * ConcurrentHashMap takes no null key or value, so a null in putInfo, or getInfo(null),
         * throws NullPointerException.
         */
        private final Map<String, String> infos = new ConcurrentHashMap<>();

        public static FibInstance getInstance() {
            return INSTANCE;
        }

        public void putInfo(String key, String value) {
            infos.put(key, value);
        }

        public String getInfo(String key) {
            return infos.get(key);
        }
    }
}
