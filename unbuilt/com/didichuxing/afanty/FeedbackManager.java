/*
 * Holds process-wide feedback settings as static fields: an enabled flag and a service region,
 * each with a plain getter and setter. applyLanguageProvider stores the provider in FeedbackConfig
 * first, then tears down the floating view, clears the dynamic menu items and reloads the menu, so
 * the reload runs after the new provider is in place.
 */
package com.didichuxing.afanty;

import com.didichuxing.omega.sdk.feedback.FeedbackActivator;
import com.didichuxing.omega.sdk.feedback.FloatingViewState;
import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;
import com.didichuxing.omega.sdk.uicomponents.floatingview.FloatingViewApi;

public class FeedbackManager {

    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        FeedbackManager.enabled = enabled;
    }

    private static String region = "liaoyuan"; // 默认服务地区

    public static String getRegion() {
        return region;
    }

    public static void setRegion(String region) {
        FeedbackManager.region = region;
    }

    public static void applyLanguageProvider(FeedbackConfig.LanguageProvider languageProvider) {
        FeedbackConfig.languageProvider = languageProvider;
        FloatingViewApi.uninit();
        FloatingViewState.getInstance().clearDynamicMenuItem();
        FeedbackActivator.loadDynamicMenu(SwarmUtil.getApplication());
    }

}
