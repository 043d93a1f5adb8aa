/*
 * Forwards event tracking and ID lookups to the Omega SDK through reflection, so the SDK stays
 * optional at runtime. The class is resolved once when the single instance is built; each method
 * then skips its call when that lookup failed.
 */
package com.didichuxing.upgrade.analytics;

import com.didichuxing.upgrade.common.ReflectionUtils;

import java.util.Map;

public class OmegaSdkWrapper {

    private Class<?> omegaSdkClass;

    private OmegaSdkWrapper() {
        // The Omega SDK is looked up by name; calls are skipped when it is absent
        try {
            omegaSdkClass = Class.forName("com.didichuxing.omega.sdk.init.OmegaSDK");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static OmegaSdkWrapper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Loaded on the first getInstance call, so the JVM builds the instance lazily and only once.
     */
    private static class InstanceHolder {
        public static final OmegaSdkWrapper instance = new OmegaSdkWrapper();
    }

    public void trackEvent(String event) {
        if (omegaSdkClass != null) {
            ReflectionUtils.invoke(omegaSdkClass, "trackEvent", new Class[]{String.class}, new Object[]{event});
        }
    }

    public void trackEvent(String event, Map<String, Object> map) {
        if (omegaSdkClass != null) {
            ReflectionUtils.invoke(omegaSdkClass, "trackEvent", new Class[]{String.class, Map.class}, new Object[]{event, map});
        }
    }

    public String getOmegaId() {
        if (omegaSdkClass != null) {
            return (String) ReflectionUtils.invoke(omegaSdkClass, "getOmegaId", null, null);
        }
        // Empty string rather than null when the SDK is missing.
        return "";
    }
}
