/*
 * Fixed build flags and package name for this package's release build.
 */
package com.didi.tools.performance;

public final class BuildInfo {
    public static final String PACKAGE_NAME = "com.didi.tools.performance";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
