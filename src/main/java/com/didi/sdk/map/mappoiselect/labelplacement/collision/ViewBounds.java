/*
 * An immutable value holder: the constructor fixes the four doubles and the getters only read them
 * back. Nothing checks their signs or units, so callers must agree on them.
 */
package com.didi.sdk.map.mappoiselect.labelplacement.collision;

/**
 * Position and size of a label; LabelBoxItem treats x and y as the label's centre.
 */
public class ViewBounds {
    private final double x;
    private final double y;
    private final double width;
    private final double height;

    public ViewBounds(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
