/*
 * Three plain int fields, all 0 until set, with no rule tying them together.
 */
package com.didi.hawiinav.route.model;

/**
 * A node of a route with its travel time and distance.
 */
public class RouteNode {
    public int durationSeconds;
    public int durationMinutes;
    public int distance;
}
