/*
 * Sends one launch time result to a remote endpoint as a JSON POST, but only when an earlier step
 * has switched uploading on. A single shared instance holds the Android context, which must be set
 * before upload is called. upload reads the enable flag from PreferenceStore and stops there if it
 * is off. Otherwise doUpload builds the body from the job id, the data and a combined version
 * string, all read from the same store, and queues the request without waiting for it.
 */
package com.didi.tools.performance.scheme;

import android.content.Context;

import com.didi.tools.performance.scheme.model.StartUploadModel;
import com.didi.tools.performance.scheme.util.JsonUtil;
import com.didi.tools.performance.scheme.util.PreferenceStore;
import com.didi.tools.performance.scheme.util.UploadLogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LaunchTimeUploader {

    /**
     * Set by the host app through setContext and also read by SchemeHandler, so both sides share
     * one store.
     */
    private Context context;
    /**
     * Assigned in upload and read in doUpload, so doUpload only works after upload has run.
     */
    private PreferenceStore config;
    private final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    private LaunchTimeUploader() {
    }

    /**
     * The instance is built on the first getInstance call, because Holder is only initialised
     * then.
     */
    private static class Holder {
        private static final LaunchTimeUploader INSTANCE = new LaunchTimeUploader();
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public static LaunchTimeUploader getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns at once unless "enable_upload_flag" is stored as true; a missing key counts as
     * false.
     */
    public void upload(final StartUploadModel data) {
        config = PreferenceStore.getInstance(context);
        boolean enableUploadFlag = config.getBoolean("enable_upload_flag", false);
        if (!enableUploadFlag) return;
        doUpload(data);
    }

    private void doUpload(final StartUploadModel data) {
        final UploadLogger logger = UploadLogger.getInstance();
        logger.info(UploadConstants.TAG, "[doUpload] execute");

        OkHttpClient client = new OkHttpClient.Builder().build();

        Map<String, Object> params = new HashMap<>();
        String jobId = config.getString("job_id", "0");
        // Joins two stored values, for example "5.2.0" and "520" into "5.2.0(520)"; if both are
        // missing the result is "()".
        String appVersion = config.getString("app_version", "") + "(" +
                config.getString("build_version", "") + ")";
        params.put("job_id", jobId);
        params.put("data", data);
        params.put("version", appVersion);

        String jsonParams = JsonUtil.toJson(params);
        logger.info(UploadConstants.TAG, "params [job_id] = " + jobId);
        logger.info(UploadConstants.TAG, "upload data" + jsonParams);
        RequestBody requestBody = RequestBody.create(this.JSON_MEDIA_TYPE, jsonParams);

        Request request = new Request.Builder()
                .url(System.getProperty(UploadConstants.UPLOAD_URL_PROPERTY, UploadConstants.UPLOAD_URL))
                .post(requestBody)
                .build();

        Call call = client.newCall(request);
        // enqueue returns at once and runs a callback later on an OkHttp thread, so upload never
        // blocks its caller.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // onFailure covers network errors, timeouts and cancelled calls; nothing is
                // retried.
                logger.error(UploadConstants.TAG, "upload fail ---> " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                logger.info(UploadConstants.TAG, "upload success ---> boot_info = " + data.toString());
                // The response is closed so that its connection goes back to OkHttp's pool.
                response.close();
            }
        });
    }
}
