/*
 * Declares a single no-argument callback, onComplete, for implementers.
 */
package com.didi.map.sdk.assistant.business;

public interface ActionListener {
    void onComplete();
}
