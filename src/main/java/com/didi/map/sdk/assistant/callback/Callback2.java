/*
 * Declares setters for source, target, level, scale and label, plus reset, start and stop.
 */
package com.didi.map.sdk.assistant.callback;

public interface Callback2 {

    void setSource(Object obj);

    void setTarget(Object obj);

    void setLevel(int level);

    void setScale(float scale);

    void setLabel(String label);

    void reset();

    void start();

    void stop();

}
