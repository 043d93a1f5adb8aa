/*
 * Fixed build flags and package name for the scheme package's release build.
 */
package com.didi.tools.performance.scheme;

public final class SchemeBuildInfo {
    public static final String PACKAGE_NAME = "com.didi.tools.performance.scheme";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
