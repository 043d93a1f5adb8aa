/*
 * Constant string keys, implicitly public static final, that name analytics event parameters.
 */
package com.didichuxing.upgrade.analytics;

public interface AnalyticsParams {
    String downloadType = "download_type";
    String taskId = "task_id";
    String retryReason = "retry_reason";
    String updateType = "update_type";
    String errorReason = "error_reason";
    String errorCode = "error_code";
    String retryTimes = "retry_times";
    /**
     * Unlike the others, a dotted suffix rather than a key.
     */
    String fileProviderSuffix = ".mas.upgrade.fileProvider";
    String versionId = "version_id";
    String operator = "operator";
    String timeLong = "time_long";
    String network = "network";
    String ip = "ip";
}
