/*
 * Declares one callback that receives two integer values, a width and a height.
 */
package com.didi.sdk;

public interface SizeChangeListener {
    void onSizeChanged(int w, int h);
}
