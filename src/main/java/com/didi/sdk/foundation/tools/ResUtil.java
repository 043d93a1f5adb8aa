/*
 * Both reads use DriverApp's static context, which stays null until DriverApp.onCreate runs, so a
 * call made before that throws.
 */
package com.didi.sdk.foundation.tools;

import com.peltelin.driver.app.DriverApp;

/**
 * The app's resources, for code that has no context at hand.
 */
public class ResUtil {

    public static String getString(int resId) {
        return DriverApp.getAppContext().getString(resId);
    }

    public static int getDimenPx(int resId) {
        return DriverApp.getAppContext().getResources().getDimensionPixelSize(resId);
    }
}
