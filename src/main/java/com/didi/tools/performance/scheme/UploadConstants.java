package com.didi.tools.performance.scheme;

public class UploadConstants {
    public static final String TAG = "LaunchUpload";

    public static final String UPLOAD_URL = "https://perf.service.example/launch/upload";

    /**
     * System property that points the upload elsewhere, such as a local server.
     */
    public static final String UPLOAD_URL_PROPERTY = "launch.upload.url";
}
