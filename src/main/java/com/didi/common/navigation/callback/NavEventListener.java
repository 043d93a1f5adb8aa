/*
 * Status-change callback taking an int mode, whose values are declared as the MODE_ constants, and
 * a description.
 */
package com.didi.common.navigation.callback;

public interface NavEventListener {

    public final static int MODE_NAVI = 1;

    public final static int MODE_OTHER = 2;

    public final static int MODE_DEMO = 3;

    void onStatusChanged(int mode, String desp);
}
