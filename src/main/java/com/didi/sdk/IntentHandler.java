/*
 * Declares one callback that takes an Android Intent with a Context and returns a boolean.
 */
package com.didi.sdk;

import android.content.Context;
import android.content.Intent;

public interface IntentHandler {
    boolean handleIntent(Intent intent, Context context);
}
