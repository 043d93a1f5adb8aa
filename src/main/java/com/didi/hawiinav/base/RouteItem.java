/*
 * Holds one public untyped field, which readers must cast themselves.
 */
package com.didi.hawiinav.base;

/**
 * Base of route items; data is whatever the item carries along.
 */
public class RouteItem {
    public Object data;
}
