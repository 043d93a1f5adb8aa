/*
 * Starts an ACTION_VIEW activity for a URI from the application context.
 */
package com.didi.sdk.business.api;

import android.content.Intent;
import android.net.Uri;

import com.peltelin.driver.app.DriverApp;

/**
 * Opens URIs with whatever activity views them.
 */
public class UriRouter {

    private static final UriRouter INSTANCE = new UriRouter();

    public static UriRouter getInstance() {
        return INSTANCE;
    }

    public void open(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Needed because the application context is not an Activity; without it, startActivity
        // throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Throws ActivityNotFoundException when no installed activity handles the URI.
        DriverApp.getAppContext().startActivity(intent);
    }
}
