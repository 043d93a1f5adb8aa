package com.didi.mait.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventDispatcher {

    private static Map<String, EventListener> listeners = new ConcurrentHashMap<>();

    /**
     * The first listener registered for a key wins, even when two threads register at once; later
     * ones and null listeners are ignored. A null key with a listener throws, since
     * ConcurrentHashMap rejects null keys.
     */
    public static void addListener(String key, EventListener listener) {

        if (listener != null) {

            listeners.putIfAbsent(key, listener);
        }
    }

    /**
     * Runs the listener on the caller's thread; an unregistered key is a no-op.
     */
    public static void dispatchEvent(String key, String event, Map<String, Object> params) {

        EventListener listener = listeners.get(key);

        if (listener != null) {

            listener.onEvent(event, params);
        }
    }

    public interface EventListener {

        void onEvent(String event, Map<String, Object> params);
    }
}
