/*
 * Shows short toasts with the application context from one shared instance.
 */
package com.didi.sdk.business.api;

import android.text.TextUtils;
import android.widget.Toast;

import com.peltelin.driver.app.DriverApp;

public class ToastHelper {

    private static final ToastHelper INSTANCE = new ToastHelper();

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Shows a short toast; an empty message shows none.
     */
    public void show(String message) {
        // TextUtils.isEmpty is also true for null, so a null message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            // Toast.makeText needs a thread that has a Looper, such as the main thread.
            Toast.makeText(DriverApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
