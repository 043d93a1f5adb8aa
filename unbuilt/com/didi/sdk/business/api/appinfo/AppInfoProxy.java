/*
 * Looks up one AppInfo provider the first time getInstance is called and forwards each call to it.
 * The holder class delays that lookup, and the final field fixes the result for as long as the
 * class stays loaded, so a provider that becomes available later is never seen. When the loader
 * gives null, object getters return null, int and double getters return 0, and isDebug returns
 * false.
 */
package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Singleton that forwards every call to the {@link AppInfo} implementation obtained
 * through the service loader, returning default values when none is available.
 */
public final class AppInfoProxy implements AppInfo {

    /**
     * May be null; every getter below checks it before forwarding.
     */
    private final AppInfo delegate;

    private AppInfoProxy() {
        // Runs once, when SingletonHolder is first initialized, not when AppInfoProxy itself is
        // loaded.
        delegate = (AppInfo) ServiceLoader.load(AppInfo.class).get();
    }

    public static AppInfoProxy getInstance() {
        // JVM class initialization builds INSTANCE exactly once, even if several threads make the
        // first call at the same time, so no locking is needed here.
        return SingletonHolder.INSTANCE;
    }

    @Override
    public Context getContext() {
        return (delegate != null) ? delegate.getContext() : null;
    }

    @Override
    public String getPackageName() {
        return (delegate != null) ? delegate.getPackageName() : null;
    }

    @Override
    public String getAppSecret() {
        return (delegate != null) ? delegate.getAppSecret() : null;
    }

    @Override
    public String getToken() {
        return (delegate != null) ? delegate.getToken() : null;
    }

    @Override
    public String getSessionId() {
        return (delegate != null) ? delegate.getSessionId() : null;
    }

    @Override
    public String getChannel() {
        return (delegate != null) ? delegate.getChannel() : null;
    }

    @Override
    public int getAppId() {
        return (delegate != null) ? delegate.getAppId() : 0;
    }

    @Override
    public String getDeviceId() {
        return (delegate != null) ? delegate.getDeviceId() : null;
    }

    @Override
    public Activity getTopActivity() {
        return (delegate != null) ? delegate.getTopActivity() : null;
    }

    @Override
    public Activity getCurrentActivity() {
        return (delegate != null) ? delegate.getCurrentActivity() : null;
    }

    @Override
    public String getDeviceToken() {
        return (delegate != null) ? delegate.getDeviceToken() : null;
    }

    @Override
    public boolean isDebug() {
        // Short-circuits, so without a provider the result is false and delegate is never
        // dereferenced.
        return delegate != null && delegate.isDebug();
    }

    @Override
    public double getLatitude() {
        // With no provider the result is 0.0, the same value a real provider could return for a
        // coordinate on the equator.
        return (delegate != null) ? delegate.getLatitude() : 0;
    }

    @Override
    public double getLongitude() {
        return (delegate != null) ? delegate.getLongitude() : 0;
    }

    @Override
    public int getVersionCode() {
        return (delegate != null) ? delegate.getVersionCode() : 0;
    }

    @Override
    public String getVersionName() {
        return (delegate != null) ? delegate.getVersionName() : null;
    }

    @Override
    public String getAppKey() {
        return (delegate != null) ? delegate.getAppKey() : null;
    }

    @Override
    public String getLanguage() {
        return (delegate != null) ? delegate.getLanguage() : null;
    }

    @Override
    public AppConfig getConfig() {
        return (delegate != null) ? delegate.getConfig() : null;
    }

    @Override
    public AppEnvironment getEnvironment() {
        return (delegate != null) ? delegate.getEnvironment() : null;
    }


    /**
     * Loaded only when getInstance first reads INSTANCE, which gives lazy creation without
     * synchronization.
     */
    private static final class SingletonHolder {
        static final AppInfoProxy INSTANCE = new AppInfoProxy();
    }
}
