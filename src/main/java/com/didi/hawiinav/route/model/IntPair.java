/*
 * Mutable pair of public ints, both starting at 0.
 */
package com.didi.hawiinav.route.model;

public class IntPair {

    public int first;
    public int second;

    public IntPair() {
        first = 0;
        second = 0;
    }

}
