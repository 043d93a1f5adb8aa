/*
 * Callback reporting a changed boolean monitor status from a toggle.
 */
package com.didi.common.navigation.callback.nav;

public interface ToggleListener {

    void onToggleChanged(boolean monitorStatus);
}
