// Stand-in for the Hummer SDK's trace: names the module and version that a script SDK start is for.
package com.didi.hummer.trace;

public class HummerTrace {
    private final String name;
    private final String version;

    public HummerTrace(String name, String version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return name + " " + version;
    }
}
