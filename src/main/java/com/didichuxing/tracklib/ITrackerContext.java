/*
 * Two string getters, for the tracker's app key and its app secret.
 */
package com.didichuxing.tracklib;

public interface ITrackerContext {
    String getAppKey();

    String getAppSecret();
}
