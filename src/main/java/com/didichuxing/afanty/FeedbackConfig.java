/*
 * Holds language code constants, a static LanguageProvider slot that
 * FeedbackManager.applyLanguageProvider fills, and a shared static parameter map.
 */
package com.didichuxing.afanty;

import java.util.HashMap;
import java.util.Map;

public class FeedbackConfig {
    public static final String LANG_ZH_CN = "zh-CN"; // 中文简体
    public static final String LANG_ZH_TW = "zh-TW"; // 中文繁体
    public static final String LANG_EN_US = "en-US"; // 英文
    public static final String LANG_ZH_HK = "zh-HK"; // 中文（香港）
    public static final String LANG_PORTUGAL = "portugal"; // 葡萄牙语

    public static LanguageProvider languageProvider;

    public interface LanguageProvider {
        String getLanguage();
    }

    private static Map<String, Object> params = new HashMap<>();

    /**
     * Replaces rather than merges: the map is cleared first, so null or empty input leaves it
     * empty.
     */
    public static void setParams(Map<String, Object> newParams) {
        params.clear();
        if (newParams == null || newParams.isEmpty()) {
            return;
        }

        params.putAll(newParams);
    }

    /**
     * Returns the live map, so callers' changes go straight into the shared state.
     */
    public static Map<String, Object> getParams() {
        return params;
    }
}
