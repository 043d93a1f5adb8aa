/*
 * Stores a fixed version and build-type string in InfoStore under V_INFO.
 */
package com.didi.map.sdk.assistant;

public class VersionReporter {
    public static void reportVersionInfo() {
        InfoStore.FibInstance.getInstance().putInfo("V_INFO", "v1:0.0.511.1 build_app_type:driver");
    }

}
