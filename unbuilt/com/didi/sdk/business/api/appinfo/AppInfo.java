/*
 * Declares, as a service provider interface, the app-wide values other code reads: identity and
 * credentials, token and device id, the current activities and context, location, language,
 * channel, build version and environment.
 */
package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface;

@ServiceProviderInterface
public interface AppInfo {

    int getAppId();

    String getToken();

    String getDeviceId();

    Activity getTopActivity();

    Context getContext();

    String getLanguage();

    String getSessionId();

    AppEnvironment getEnvironment();

    String getAppSecret();

    AppConfig getConfig();

    String getPackageName();

    boolean isDebug();

    /**
     * Latitude and longitude are separate calls, so a caller may read them at different moments.
     */
    double getLatitude();

    String getChannel();

    double getLongitude();

    String getAppKey();

    Activity getCurrentActivity();

    String getDeviceToken();

    int getVersionCode();

    String getVersionName();
}
