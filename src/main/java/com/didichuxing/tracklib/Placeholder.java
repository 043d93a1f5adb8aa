/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.didichuxing.tracklib;

public class Placeholder {
}
