// Stand-in for the Hummer script engine's context. The engine is a renderer that can't be had here,
// so this runs no script: the globals and events that a card's view hands its script are written to
// the Android log under the tag "Hummer".
package com.didi.hummer.context;

import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

public class HummerContext {
    public static final String TAG = "Hummer";

    public void set(String name, String json) {
        Log.i(TAG, "set " + name + " " + json);
    }

    public void dispatchEvent(String type, String name, Map<String, ?> params) {
        Log.i(TAG, type + " " + name + " " + new JSONObject(params));
    }
}
