/*
 * Holds the endpoint, its override property and the log tag that the upload code uses.
 */
package com.didi.tools.performance.scheme;

public class UploadConstants {
    /**
     * Default endpoint, used when the override property is not set.
     */
    public static final String UPLOAD_URL = "http://upload.internal.example/ct/launch_time/update_result";
    /**
     * Every upload log line carries this tag.
     */
    public static final String TAG = "start_time";

    /**
     * System property that points the upload elsewhere, such as a local server.
     */
    public static final String UPLOAD_URL_PROPERTY = "launch.upload.url";
}
