package com.didi.tools.performance.scheme;

public class UploadConstants {
    public static final String UPLOAD_URL = "http://upload.internal.example/ct/launch_time/update_result";
    public static final String TAG = "start_time";
}
