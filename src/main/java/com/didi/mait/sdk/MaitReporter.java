/*
 * Every public report method builds an attrs map, turns it into a JSON string with toJson, and
 * stores that string under "attrs" in the map from buildCommonParams. It then hands the map to
 * post, which serializes the whole map again, so attrs reaches the server as a string inside the
 * outer JSON object. post queues an OkHttp call on the one shared client and returns at once, and
 * no result is passed back to the caller. The env argument only reaches getStatUrl, getHostUrl and
 * getPackageName.
 */
package com.didi.mait.sdk;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Builds event payloads with common fields (pn, ua, ot, e) in an outer map and event-specific
 * attributes serialized to a JSON string under "attrs", and posts each payload as JSON to the stat
 * URL. The env-based helpers return the same constants for every env.
 */
public class MaitReporter {

        /**
         * Prefix of every event name below; for example, initEvent becomes "tech_mait_sdk_init".
         */
        private static final String sdkTag = "tech_mait_sdk";
        public static final String baseUrl = "https://tracker.example";
        public static final String hostUrl = baseUrl;
        /**
         * Default stat endpoint that getStatUrl falls back to when statUrlProperty is not set.
         */
        private static final String statUrlBackup = baseUrl + "/stat";
        /**
         * Methods that work out success themselves write these two values into "status"; the other
         * methods copy the caller's status through unchanged.
         */
        private static final int successStatus = 0;
        private static final int failureStatus = -1;

        private static final String initEvent = sdkTag + "_init";
        private static final String localInstallEvent = sdkTag + "_local_install";
        private static final String remoteDownloadEvent = sdkTag + "_remote_download";
        private static final String remoteInstallEvent = sdkTag + "_remote_install";
        private static final String curConfigEvent = sdkTag + "_cur_config";
        private static final String moduleDownloadEvent = sdkTag + "_module_download";
        private static final String moduleInstallEvent = sdkTag + "_module_install";
        private static final String moduleCancelInstallEvent = sdkTag + "_module_cancel_install";
        private static final String loadEvent = sdkTag + "_load";

        private static final String packageNameKey = "pn"; //标识应用的字段
        private static final String userAgentKey = "ua"; // User-Agent
        private static final String osTypeKey = "ot"; //操作系统
        private static final String eventDataKey = "e"; // 上报的事件

        private static final String appIdKey = "app_id";
        private static final String nativeVersionKey = "native_version";
        private static final String staticVersionKey = "static_version";
        private static final String modulesKey = "modules";
        private static final String attrsKey = "attrs";
        private static final String urlKey = "url";
        private static final String moduleIdKey = "module_id";
        private static final String moduleVersionKey = "module_version";
        private static final String statusKey = "status";

        public static final String trackerKey = "mait_tracker";
        /**
         * getPackageName returns this value, so it is what every payload carries under "pn".
         */
        public static final String trackerName = "mait_tracker";

        /**
         * System property that points the stat URL elsewhere, such as a local server.
         */
        public static final String statUrlProperty = "mait.stat.url";

        /**
         * All posts share one client, so they share its connection pool and dispatcher threads
         * instead of each building its own.
         */
        private static final MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        private static final OkHttpClient client = new OkHttpClient();

        /**
         * Builds a new Gson on each call and returns its output. If serialization throws, the
         * empty string is returned, so the request still goes out with an empty body or an empty
         * attrs value.
         */
        private static String toJson(Object data) {

            String result = "";

            try {
                Gson gson = new Gson();
                result = gson.toJson(data);

            } catch (Exception e) {
            }

            return result;
        }

    /**
     * Both headers are the same for every env. The value passed to Headers.of must not be null,
     * and getHostUrl always returns the non-null hostUrl.
     */
    private static Map<String, String> buildHeaders(int env) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("referer", getHostUrl(env));

        return headers;
    }

    /**
     * Sends the payload in the background; a failed post is dropped.
     */
    private static void post(Map<String, Object> params, int env) {

        // The body is the JSON of the whole params map, including the attrs string already placed
        // in it.
        Request request = new Request.Builder()
                .url(getStatUrl(env))
                .headers(Headers.of(buildHeaders(env)))
                .post(RequestBody.create(jsonType, toJson(params)))
                .build();

        // enqueue runs the call on the client's dispatcher threads, so this method never blocks
        // the caller on network I/O.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response releases its connection back to the pool. The body is never
                // read.
                response.close();
            }
        });
    }

    /**
     * Returns a new mutable map, so each caller can add attrs, and url for reportLoad, without
     * touching other payloads. Mait.userAgent is read at the time of each call.
     */
    private static Map<String, Object> buildCommonParams(String event, int env) {

        Map<String, Object> params = new HashMap<>();
        params.put(packageNameKey, getPackageName(env));
        params.put(userAgentKey, Mait.userAgent);
        params.put(osTypeKey, "android");
        params.put(eventDataKey, event);

        return params;
    }

    /**
     * Joins each module as "id:version" with commas. For example, modules (1,"1.0") and (2,"2.1")
     * build "1:1.0,2:2.1," and then "1:1.0,2:2.1". A null config, null modules or an empty list
     * gives "".
     */
    public static String modulesToString(BundleConfig config) {

        String result = "";

        if (config != null && config.modules != null) {

            for (BundleConfig.Module module : config.modules) {

                result += module.id + ":" + module.version + ",";
            }
        }

        if (!TextUtils.isEmpty(result)) {

            // A non-empty result always ends with the comma added after the last entry, so
            // removing exactly one character drops only that comma.
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }

    /**
     * The init payload carries only app_id and native_version in attrs, with no status or version
     * of the config.
     */
    public static void reportInit(String appId, String androidVersion, int osType, int env) {

        Map<String, Object> attrs = new HashMap<>();
        attrs.put(appIdKey, appId);
        attrs.put(nativeVersionKey, androidVersion);

        Map<String, Object> params = buildCommonParams(initEvent, env);
        params.put(attrsKey, toJson(attrs));
        post(params, env);
    }

    public static void reportLocalInstall(String appId, String androidVersion, BundleConfig oldConfig, BundleConfig curConfig, int status, int osType, int env) {

        // Status -100 or -101 sends nothing at all.
        if (status == -100 || status == -101) {

            return;
        }

        // Uses the version of the current config, then of the old one, then "" when both are null.
        String staticVersion = curConfig != null ? curConfig.version : oldConfig != null ? oldConfig.version : "";

        Map<String, Object> attrs = new HashMap<>();
        attrs.put(appIdKey, appId);
        attrs.put(nativeVersionKey, androidVersion);
        attrs.put(staticVersionKey, staticVersion);
        attrs.put(statusKey, status);

        Map<String, Object> params = buildCommonParams(localInstallEvent, env);
        params.put(attrsKey, toJson(attrs));
        post(params, env);
    }

    public static void reportRemoteDownload(String appId, String androidVersion, BundleConfig config, int osType, int env) {

        String staticVersion = config == null ? "" : config.version;

        Map<String, Object> attrs = new HashMap<>();
        attrs.put(appIdKey, appId);
        attrs.put(nativeVersionKey, androidVersion);
        attrs.put(staticVersionKey, staticVersion);
        attrs.put(modulesKey, modulesToString(config));
        // Success here means only that a config was given. A null config reports failure, with ""
        // as both version and modules.
        attrs.put(statusKey, config == null ? failureStatus : successStatus);

        Map<String, Object> params = buildCommonParams(remoteDownloadEvent, env);
        params.put(attrsKey, toJson(attrs));
        post(params, env);
    }

    public static void reportRemoteInstall(String appId, String androidVersion, BundleConfig oldConfig, BundleConfig curConfig, int status, int osType, int env) {

        // Status -121 sends nothing.
        if (status == -121) {

            return;
        }

        // A null curConfig falls back to oldConfig, and the fallback supplies both the version and
        // the module list.
        BundleConfig config = curConfig == null ? oldConfig : curConfig;

        String staticVersion = config == null ? "" : config.version;

        Map<String, Object> attrs = new HashMap<>();
        attrs.put(appIdKey, appId);
        attrs.put(nativeVersionKey, androidVersion);
        attrs.put(staticVersionKey, staticVersion);
        attrs.put(modulesKey, modulesToString(config));
        attrs.put(statusKey, status);

        Map<String, Object> params = buildCommonParams(remoteInstallEvent, env);
        params.put(attrsKey, toJson(attrs));
        post(params, env);
    }

    public static void reportCurConfig(String appId, String androidVersion, BundleConfig config, int osType, int env) {

        // Unlike the install events, this payload has no status and no modules.
        String staticVersion = config == null ? "" : config.version;

        Map<String, Object> attrs = new HashMap<>();
        attrs.put(appIdKey, appId);
        attrs.put(nativeVersionKey, androidVersion);
        attrs.put(staticVersionKey, staticVersion);

        Map<String, Object> params = buildCommonParams(curConfigEvent, env);
        params.put(attrsKey, toJson(attrs));
        post(params, env);
    }

    public static void reportLoad(String appId, String androidVersion, BundleConfig config, String url, BundleConfig.Module module, int osType, int env) {

        Map<String, Object> attrs = new HashMap<>();
        attrs.put(appIdKey, appId);
        attrs.put(nativeVersionKey, androidVersion);
        attrs.put(staticVersionKey, config == null ? "" : config.version);
        // A null module reports id 0, version "" and failure status, so the event is still sent.
        attrs.put(moduleIdKey, module == null ? 0L : module.id);
        attrs.put(moduleVersionKey, module == null ? "" : module.version);
        attrs.put(statusKey, module == null ? failureStatus : successStatus);

        Map<String, Object> params = buildCommonParams(loadEvent, env);
        // Only the load event puts url in the outer map instead of in attrs.
        params.put(urlKey, url);
        params.put(attrsKey, toJson(attrs));
        post(params, env);
    }

    public static void reportModuleInstall(String appId, String androidVersion, BundleConfig config, BundleConfig.Module module, int status, int osType, int env) {

        Map<String, Object> attrs = new HashMap<>();
        attrs.put(appIdKey, appId);
        attrs.put(nativeVersionKey, androidVersion);
        attrs.put(staticVersionKey, config == null ? "" : config.version);
        attrs.put(moduleIdKey, module == null ? 0L : module.id);
        attrs.put(moduleVersionKey, module == null ? "" : module.version);
        // Status is the caller's value; only the id and version fall back when module is null.
        attrs.put(statusKey, status);

        Map<String, Object> params = buildCommonParams(moduleInstallEvent, env);
        params.put(attrsKey, toJson(attrs));
        post(params, env);
    }

    /**
     * Takes the static version as a string rather than reading it from a config, and derives
     * status from isSuccess.
     */
    public static void reportModuleDownload(String appId, String androidVersion, String staticVersion, BundleConfig.Module module, boolean isSuccess, int osType, int env) {

        Map<String, Object> attrs = new HashMap<>();
        attrs.put(appIdKey, appId);
        attrs.put(nativeVersionKey, androidVersion);
        attrs.put(staticVersionKey, staticVersion);
        attrs.put(moduleIdKey, module == null ? 0L : module.id);
        attrs.put(moduleVersionKey, module == null ? "" : module.version);
        attrs.put(statusKey, isSuccess ? successStatus : failureStatus);

        Map<String, Object> params = buildCommonParams(moduleDownloadEvent, env);
        params.put(attrsKey, toJson(attrs));
        post(params, env);
    }

    /**
     * The cancel payload has no status field; only the module id and version fall back when module
     * is null.
     */
    public static void reportModuleCancelInstall(String appId, String androidVersion, BundleConfig config, BundleConfig.Module module, int osType, int env) {

        Map<String, Object> attrs = new HashMap<>();
        attrs.put(appIdKey, appId);
        attrs.put(nativeVersionKey, androidVersion);
        attrs.put(staticVersionKey, config == null ? "" : config.version);
        attrs.put(moduleIdKey, module == null ? 0L : module.id);
        attrs.put(moduleVersionKey, module == null ? "" : module.version);

        Map<String, Object> params = buildCommonParams(moduleCancelInstallEvent, env);
        params.put(attrsKey, toJson(attrs));
        post(params, env);
    }

    private static String getPackageName(int env) {

        // Returns the same name whatever the env.
        return trackerName;
    }

    private static String getHostUrl(int env) {

        return hostUrl;
    }

    /**
     * Returns the /stat path under baseUrl for every env, unless statUrlProperty names another.
     */
    private static String getStatUrl(int env) {

        // The property is read on every post, so setting or clearing it takes effect for later
        // reports without a restart.
        return System.getProperty(statUrlProperty, statUrlBackup);
    }
}
