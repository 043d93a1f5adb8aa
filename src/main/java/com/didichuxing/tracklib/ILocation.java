/*
 * A read-only location sample, exposed through two float getters.
 */
package com.didichuxing.tracklib;

/**
 * A location sample: accuracy in metres, speed in metres per second.
 */
public interface ILocation {
    float getAccuracy();

    float getSpeed();
}
