/*
 * Only declares a listener that is told when the network becomes available or unavailable.
 */
package com.didichuxing.tracklib.cache.network;

public interface INetworkManager {

    interface NetworkStateListener {
        void onAvailable();

        void onUnavailable();
    }
}
