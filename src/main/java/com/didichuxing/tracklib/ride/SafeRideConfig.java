/*
 * Holds the safe-ride sampling thresholds in one eagerly created singleton, starting from built-in
 * defaults. syncConfig copies values from the Apollo toggle's experiment parameters, but only when
 * the toggle is allowed and has an experiment. Otherwise every field keeps whatever it held
 * before, whether defaults or an earlier sync; nothing is reset. isSafeRideEnabled checks the
 * toggle afresh on each call and does not depend on syncConfig. Getters read the fields directly,
 * and LocationBuffer takes its accuracy and speed limits from here.
 */
package com.didichuxing.tracklib.ride;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.ApolloExperiment;
import com.didichuxing.apollo.sdk.ApolloToggle;
import com.didichuxing.tracklib.component.log.TLog;

public class SafeRideConfig {

    /**
     * Used as the log tag for syncConfig messages.
     */
    private static final String CONFIG_NAME = "SafeRideConfig";

    /**
     * 安全行程开关
     */
    private static final String KEY_SAFE_RIDE_TOGGLE = "tracks_safe_ride_toggle";
    /**
     * 安全行程时使用的采样时长
     */
    private static final String KEY_ANALYSIS_DURATION = "analysis_duration_in_second";
    /**
     * 安全行程过程中，上报数据的缓存时长
     */
    private static final String KEY_UPLOAD_CACHE_DURATION = "upload_cache_duration_in_second";
    /**
     * 采样的定位数据的精度限制
     */
    private static final String KEY_LOC_ACCURACY = "loc_accuracy";
    /**
     * 采样平均速度的下限阈值，低于该速度则放弃该次采样
     */
    private static final String KEY_SPEED_MIN_KMH = "speed_min_kmh";
    /**
     * 采样过程中的速度上限，超过该速度则判为不安全
     */
    private static final String KEY_SPEED_MAX_KMH = "speed_max_kmh";
    /**
     * 判别速度异常的速度阈值
     */
    private static final String KEY_SPEED_OVER_KMH = "speed_over_kmh";

    /**
     * Created at class load, so getInstance never returns null and never builds a second instance.
     */
    private static final SafeRideConfig INSTANCE = new SafeRideConfig();

    /**
     * These defaults equal the fallbacks passed to getParam in syncConfig.
     */
    private long analysisDurationSec = 10; // 安全行程时使用的采样时长，默认10秒
    private long uploadCacheDurationSec = 300; // 安全行程过程中，上报数据的缓存时长，默认300秒，即5分钟
    private int locAccuracy = 25; // 采样的定位数据的精度限制
    private int speedMinKmh = 10; // 采样平均速度的下限阈值
    private int speedMaxKmh = 45; // 采样过程中的速度上限
    private int speedOverKmh = 30; // 判别速度异常的速度阈值


    // 私有构造方法
    private SafeRideConfig() {
    }

    public static synchronized SafeRideConfig getInstance() {
        return INSTANCE;
    }


    /**
     * 同步最新的安全行程配置信息
     */
    public void syncConfig() {

        TLog.log(CONFIG_NAME, "syncConfig", "Sync config...");

        ApolloToggle safeRideToggle =
                Apollo.getToggle(KEY_SAFE_RIDE_TOGGLE);

        // When the toggle is off or missing nothing is assigned, so previously synced values stay
        // in effect.
        if (safeRideToggle != null && safeRideToggle.isAllowed()) {
            ApolloExperiment switchConfig = safeRideToggle.getExperiment();
            if (switchConfig != null) {
                TLog.log(CONFIG_NAME, "syncConfig", "Load " + switchConfig.getGroupName());
                // Each value is cast to int, even for the two long duration fields.
                analysisDurationSec = (int) switchConfig.getParam(KEY_ANALYSIS_DURATION, 10);
                uploadCacheDurationSec = (int) switchConfig.getParam(KEY_UPLOAD_CACHE_DURATION, 300);
                locAccuracy = (int) switchConfig.getParam(KEY_LOC_ACCURACY, 25);
                speedMinKmh = (int) switchConfig.getParam(KEY_SPEED_MIN_KMH, 10);
                speedMaxKmh = (int) switchConfig.getParam(KEY_SPEED_MAX_KMH, 45);
                speedOverKmh = (int) switchConfig.getParam(KEY_SPEED_OVER_KMH, 30);
            } else {
                TLog.log(CONFIG_NAME, "syncConfig", "Config not exists.");
            }
        }

    }


    /**
     * 获取安全行程开关是否打开
     */
    public boolean isSafeRideEnabled() {
        ApolloToggle safeRideToggle =
                Apollo.getToggle(KEY_SAFE_RIDE_TOGGLE);
        return safeRideToggle != null && safeRideToggle.isAllowed();
    }

    public long getAnalysisDuration() {
        return analysisDurationSec;
    }

    public long getUploadCacheDurationSec() {
        return uploadCacheDurationSec;
    }

    public int getLocAccuracy() {
        return locAccuracy;
    }

    public int getSpeedMinKmh() {
        return speedMinKmh;
    }

    public int getSpeedMaxKmh() {
        return speedMaxKmh;
    }

    public int getSpeedOverKmh() {
        return speedOverKmh;
    }
}
