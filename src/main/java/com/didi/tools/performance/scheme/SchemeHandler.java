/*
 * Handles a routed scheme request by saving its job_id and flag to PreferenceStore.
 * LaunchTimeUploader later reads these values to decide whether to upload. The handler also stores
 * the app's version name and code, which form the version string in the upload.
 */
package com.didi.tools.performance.scheme;

import android.content.Context;

import com.didi.drouter.router.IRouterHandler;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.Result;
import com.didi.tools.performance.scheme.util.PreferenceStore;
import com.didi.tools.performance.scheme.util.UploadLogger;
import com.didichuxing.security.safecollector.VersionInfo;

public class SchemeHandler implements IRouterHandler {

    @Override
    public void handle(Request request, Result callback) {
        UploadLogger logger = UploadLogger.getInstance();
        logger.info(UploadConstants.TAG, "scheme execute");

        String jobId = request.getString("job_id");
        String flag = request.getString("flag");

        logger.info(UploadConstants.TAG, "scheme params:[job_id]= " + jobId + " [flag]= " + flag);

        Context context = LaunchTimeUploader.getInstance().getContext();
        // With no context set on LaunchTimeUploader nothing is written, so a scheme that arrives
        // too early is dropped.
        if (context == null) return;

        logger.info(UploadConstants.TAG, "写入SP开始");
        PreferenceStore params = PreferenceStore.getInstance(LaunchTimeUploader.getInstance().getContext());
        String appVersion = VersionInfo.getVersionName();
        String buildVersion = VersionInfo.getVersionCode();

        logger.info(UploadConstants.TAG, "buildVersion: " + buildVersion);
        logger.info(UploadConstants.TAG, "appVersion: " + appVersion);

        params.putString("app_version", appVersion);
        params.putString("build_version", buildVersion);

        // Only the exact string "1" turns uploads on; any other value, or a missing flag, turns
        // them off.
        params.putBoolean("enable_upload_flag", "1".equals(flag));
        params.putString("job_id", jobId);
    }
}
