package com.didi.tools.performance.scheme;

import android.content.Context;

import com.didi.drouter.router.twohundredtwentyeightianpjctwv;
import com.didi.drouter.router.twohundredtwentyeightnelmado_2;
import com.didi.drouter.router.twohundredtwentyeightvtfcszxy;
import com.didi.tools.performance.scheme.util.PreferenceStore;
import com.didi.tools.performance.scheme.util.UploadLogger;
import com.didichuxing.security.safecollector.twohundredtwentyeightqrylxt;

public class SchemeHandler implements twohundredtwentyeightnelmado_2 {

    @Override
    public void handle(twohundredtwentyeightianpjctwv request, twohundredtwentyeightvtfcszxy callback) {
        UploadLogger logger = UploadLogger.getInstance();
        logger.info(UploadConstants.TAG, "scheme execute");

        String jobId = request.twohundredtwentyeightwwvmp("job_id");
        String flag = request.twohundredtwentyeightwwvmp("flag");

        logger.info(UploadConstants.TAG, "scheme params:[job_id]= " + jobId + " [flag]= " + flag);

        Context context = LaunchTimeUploader.getInstance().getContext();
        if (context == null) return;

        logger.info(UploadConstants.TAG, "写入SP开始");
        PreferenceStore params = PreferenceStore.getInstance(LaunchTimeUploader.getInstance().getContext());
        String appVersion = twohundredtwentyeightqrylxt.twohundredtwentyeighthxbfioh();
        String buildVersion = twohundredtwentyeightqrylxt.twohundredtwentyeightnawhri();

        logger.info(UploadConstants.TAG, "buildVersion: " + buildVersion);
        logger.info(UploadConstants.TAG, "appVersion: " + appVersion);

        params.putString("app_version", appVersion);
        params.putString("build_version", buildVersion);

        params.putBoolean("enable_upload_flag", "1".equals(flag));
        params.putString("job_id", jobId);
    }
}
