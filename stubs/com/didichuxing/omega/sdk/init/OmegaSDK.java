// Stand-in for the Omega analytics SDK: each tracked event is delivered to the Android log under
// the tag "Omega", as its name followed by its attributes in JSON.
package com.didichuxing.omega.sdk.init;

import android.util.Log;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

public class OmegaSDK {
    public static final String TAG = "Omega";

    private static final String OMEGA_ID = UUID.randomUUID().toString();

    public static void trackEvent(String eventId) {
        trackEvent(eventId, null);
    }

    public static void trackEvent(String eventId, Map<String, Object> attrs) {
        Log.i(TAG, eventId + " " + (attrs == null ? new JSONObject() : new JSONObject(attrs)));
    }

    /**
     * This installation's analytics id, made once a process.
     */
    public static String getOmegaId() {
        return OMEGA_ID;
    }
}
