// Stand-in for the Hummer SDK's entry: starting the SDK for a namespace is written to the Android
// log under the tag "Hummer"; no script engine starts.
package com.didi.hummer;

import android.content.Context;
import android.util.Log;

public class HummerSDK {
    public static void init(Context context, HummerConfig config) {
        Log.i("Hummer", "started " + config.namespace + " for " + config.trace);
    }
}
