/*
 * Keeps one shared instance that holds a list of text contents and a map from key to keyword
 * lists, and hands out a random entry from either on request. Missing or empty data gives null for
 * a text content and EMPTY_TEXT for a keyword, not an exception.
 */
package com.didi.map.sdk.assistant;

import android.os.SystemClock;

import com.didi.map.sdk.assistant.net.bubble.TextContent;
import com.didi.sdk.util.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BubbleTextManager {
    public static final String EMPTY_TEXT = "";

    private BubbleTextManager() {
    }

    public static BubbleTextManager getInstance() {
        // The nested holder class is loaded on the first call here, so the instance is built
        // lazily and only once.
        return Holder.INSTANCE;
    }

    private List<TextContent> textContents;
    private Map<String, List<String>> keywordMap = new HashMap<String, List<String>>();

    public void setTextContents(List<TextContent> textContents) {
        this.textContents = textContents;
    }

    public TextContent randomTextContent() {
        if (!CollectionUtil.Checks.isEmptyList(textContents)) {
            return textContents.get(new Random().nextInt(textContents.size()));
        }

        return null;
    }

    public void putKeywords(String key, List<String> keywords) {
        // An empty or null list is dropped, so any earlier list stored under the same key stays in
        // place.
        if (!CollectionUtil.Checks.isEmptyList(keywords)) {
            keywordMap.put(key, keywords);
        }
    }

    public String randomKeyword(String key) {
        if (!CollectionUtil.Checks.isEmptyMap(keywordMap)) {
            List<String> keywordList = keywordMap.get(key);
            if (!CollectionUtil.Checks.isEmptyList(keywordList)) {
                return keywordList.get(new Random().nextInt(keywordList.size()));
            }
        }

        return EMPTY_TEXT;
    }

    public boolean containsKeyword(String key) {
        // This is true exactly when randomKeyword(key) would pick from a list instead of returning
        // EMPTY_TEXT.
        return !CollectionUtil.Checks.isEmptyMap(keywordMap) && !CollectionUtil.Checks.isEmptyList(keywordMap.get(key));
    }

    public String getDefaultHint() {
        // The parity of uptime picks the hint: an odd millisecond count gives the first string and
        // an even one gives the second.
        final long time = SystemClock.uptimeMillis() % 2;
        if (time == 1) {
            return "搜索天安门";
        } else {
            return "导航到天安门";
        }
    }

    private static class Holder {
        static final BubbleTextManager INSTANCE = new BubbleTextManager();
    }
}
