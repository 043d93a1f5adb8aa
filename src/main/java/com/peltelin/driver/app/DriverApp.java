/*
 * Stores itself as the static app context, then passes itself to the launch-time uploader.
 */
package com.peltelin.driver.app;

import android.app.Application;
import android.content.Context;

import com.didi.tools.performance.scheme.LaunchTimeUploader;

/**
 * The driver app's application: holds the app context and hands it to the launch-time uploader.
 */
public class DriverApp extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before the uploader call, so any code the uploader reaches already sees a
        // non-null context.
        appContext = this;
        LaunchTimeUploader.getInstance().setContext(this);
    }
}
