/*
 * Callback for status updates carrying an int status code and a reason string.
 */
package com.didi.common.navigation.callback.route;

public interface StatusListener {
    void onStatusUpdate(int status, String reason);
}
