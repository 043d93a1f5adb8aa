/*
 * Each report method puts raw values into a flat map and passes that same map object to two
 * places. First it goes to EventDispatcher under the appId key, which reaches only a listener
 * registered for that appId, on the caller's thread. Then it goes to OmegaSDK.trackEvent. Because
 * both get one map instance, any change a listener makes to params is seen by the tracker. appId
 * must not be null, since the dispatcher looks it up in a ConcurrentHashMap, which throws on null
 * keys.
 */
package com.didi.mait.sdk;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;

import java.util.HashMap;
import java.util.Map;

public class TrackEvents {

    /**
     * These event names match MaitReporter's for init, local install, remote install and load;
     * relaunch exists only here.
     */
    public static final String sdkTag = "tech_mait_sdk";
    public static final String initEvent = sdkTag + "_init";
    public static final String localInstallEvent = sdkTag + "_local_install";
    public static final String remoteInstallEvent = sdkTag + "_remote_install";
    public static final String relaunchEvent = sdkTag + "_relaunch";
    public static final String loadEvent = sdkTag + "_load";

    public static final String appIdKey = "app_id";
    public static final String assetsDirKey = "assets_dir";
    public static final String errorCodeKey = "error_code";
    public static final String oldConfigKey = "old_config";
    public static final String curConfigKey = "cur_config";
    public static final String envKey = "env";
    public static final String timeCostKey = "time_cost";
    public static final String isMandatoryKey = "is_mandatory";
    public static final String isSucceedKey = "is_succeed";
    public static final String isLastAppCrashKey = "is_last_app_crash";
    public static final String urlKey = "url";
    public static final String appVersionKey = "app_version";

    public static void reportInit(String appId, String appVersion, boolean isLastAppCrash) {

        Map<String, Object> params = new HashMap<>();
        params.put(TrackEvents.appIdKey, appId);
        params.put(TrackEvents.appVersionKey, appVersion);
        params.put(TrackEvents.isLastAppCrashKey, isLastAppCrash);

        // The listener runs before the tracker call, so a listener that throws stops the event
        // from reaching the tracker.
        EventDispatcher.dispatchEvent(appId, TrackEvents.initEvent, params);

        com.didichuxing.omega.sdk.init.OmegaSDK.trackEvent(TrackEvents.initEvent, params);
    }

    public static void reportLocalInstall(String appId, String assetsDir, boolean isLastAppCrash, BundleConfig oldConfig, BundleConfig curConfig, int errorCode, long timeCost) {

        Map<String, Object> params = new HashMap<>();
        params.put(TrackEvents.appIdKey, appId);
        params.put(TrackEvents.assetsDirKey, assetsDir);
        params.put(TrackEvents.isLastAppCrashKey, isLastAppCrash);
        params.put(TrackEvents.errorCodeKey, errorCode);
        // String.valueOf writes "null" for a missing config. cur_config falls back to the old
        // config, so both keys can hold the same text.
        params.put(TrackEvents.oldConfigKey, String.valueOf(oldConfig));
        params.put(TrackEvents.curConfigKey, String.valueOf(curConfig == null ? oldConfig : curConfig));
        params.put(TrackEvents.timeCostKey, timeCost);

        EventDispatcher.dispatchEvent(appId, TrackEvents.localInstallEvent, params);

        com.didichuxing.omega.sdk.init.OmegaSDK.trackEvent(TrackEvents.localInstallEvent, params);
    }

    public static void reportRemoteInstall(String appId, String appVersion, BundleConfig oldConfig, BundleConfig curConfig, int env, int errorCode, long timeCost) {

        Map<String, Object> params = new HashMap<>();
        params.put(TrackEvents.appIdKey, appId);
        params.put(TrackEvents.appVersionKey, appVersion);
        params.put(TrackEvents.envKey, env);
        params.put(TrackEvents.errorCodeKey, errorCode);
        params.put(TrackEvents.oldConfigKey, String.valueOf(oldConfig));
        params.put(TrackEvents.curConfigKey, String.valueOf(curConfig == null ? oldConfig : curConfig));
        // is_mandatory is false whenever there is no current config, even if the old config had
        // the flag set.
        params.put(TrackEvents.isMandatoryKey, curConfig == null ? false : curConfig.isMandatory);
        params.put(TrackEvents.timeCostKey, timeCost);

        EventDispatcher.dispatchEvent(appId, TrackEvents.remoteInstallEvent, params);

        com.didichuxing.omega.sdk.init.OmegaSDK.trackEvent(TrackEvents.remoteInstallEvent, params);
    }

    public static void reportLoad(String appId, String url, boolean isLastAppCrash, boolean isSucceed, long timeCost) {

        // A null or empty url sends no event to either the listener or the tracker.
        if (TextUtils.isEmpty(url)) {

            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put(TrackEvents.appIdKey, appId);
        params.put(TrackEvents.urlKey, url);
        params.put(TrackEvents.isLastAppCrashKey, isLastAppCrash);
        params.put(TrackEvents.isSucceedKey, isSucceed);
        params.put(TrackEvents.timeCostKey, timeCost);

        EventDispatcher.dispatchEvent(appId, TrackEvents.loadEvent, params);

        com.didichuxing.omega.sdk.init.OmegaSDK.trackEvent(TrackEvents.loadEvent, params);
    }

    /**
     * A relaunch carries only the app id, with no timing or status.
     */
    public static void reportRelaunch(String appId) {

        Map<String, Object> params = new HashMap<>();
        params.put(TrackEvents.appIdKey, appId);

        EventDispatcher.dispatchEvent(appId, TrackEvents.relaunchEvent, params);

        com.didichuxing.omega.sdk.init.OmegaSDK.trackEvent(TrackEvents.relaunchEvent, params);
    }
}
