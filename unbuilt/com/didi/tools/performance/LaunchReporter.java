/*
 * Static entry points for launch reports, each passing its arguments straight to the matching
 * LaunchDataUploader method. The class holds no state.
 */
package com.didi.tools.performance;

import com.didi.tools.performance.launch.LaunchDataUploader;

import java.util.Map;

/**
 * 启动数据上报
 *
 */
public class LaunchReporter {

    /**
     * 上报启动数据
     *
     * @param launchData 启动数据
     */
    public static void reportLaunch(Map<String, Object> launchData) {
        // The map goes on unchanged; nothing here checks or copies it.
        LaunchDataUploader.uploadLaunch(launchData);
    }

    /**
     * 上报启动时长
     *
     * @param appName 项目名
     * @param duration 启动时长
     */
    public static void reportLaunchTime(String appName, long duration) {
        LaunchDataUploader.uploadLaunchTime(appName, duration);
    }

    /**
     * 上报 TechDagger 启动数据
     * @param launchData 启动数据
     */
    public static void reportTechDaggerLaunch(Map<String, Object> launchData) {
        LaunchDataUploader.uploadTechDaggerLaunch(launchData);
    }
}
