/*
 * userAgent is read once at class load, and is "" when the system property is not set.
 */
package com.didi.mait.sdk;

public class Mait {
    /**
     * The user agent sent with every report.
     */
    public static String userAgent = System.getProperty("http.agent", "");
}
