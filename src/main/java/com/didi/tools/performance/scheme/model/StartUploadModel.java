/*
 * A plain mutable record with public fields. toString prints both, for example
 * StartUploadModel{launchMode=1, durationMillis=850}.
 */
package com.didi.tools.performance.scheme.model;

/**
 * One app start: how it was launched (LaunchConstants.MODE_*) and how long it took.
 */
public class StartUploadModel {
    public int launchMode;
    public long durationMillis;

    @Override
    public String toString() {
        return "StartUploadModel{launchMode=" + launchMode + ", durationMillis=" + durationMillis + "}";
    }
}
