/*
 * Shared keys, launch mode codes and mode labels for launch data reports, with no state of its
 * own.
 */
package com.didi.tools.performance;

/**
 * Launch相关常量定义。
 *
 */
public class LaunchConstants {

    /**
     * These strings are map keys in report data, so any change must match whatever reads that
     * data.
     */
    public static final String KEY_BASICS = "basics";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_TOTAL_COST = "total_cost";
    public static final String KEY_API_TOTAL_COST = "api_total_cost";
    public static final String KEY_ENTIRE_LOAD_COST = "entire_load_cost";
    public static final String KEY_FIRST_LOAD_COST = "first_load_cost";
    public static final String KEY_PAGE_TOTAL_COST = "page_total_cost";
    public static final String KEY_NAME = "name";
    public static final String KEY_PROCESS1 = "process1";
    public static final String KEY_PROCESS2 = "process2";
    public static final String KEY_PAGES = "pages";
    public static final String KEY_MAIN_PAGE_NAME = "main_page_name";
    public static final String KEY_TYPE = "type";
    public static final String KEY_APIS = "apis";
    public static final String KEY_IMPORTANCE = "importance";
    public static final String KEY_EXCLUDE_TIMES = "excludeTimes";

    public static final String KEY_CUSTOMS = "customs";
    public static final String KEY_LAUNCH_MODE = "launchMode";
    public static final String KEY_LAUNCH_MODE_NAME = "launchModeName";
    public static final String KEY_STAGES = "stages";
    public static final String KEY_STAGES_TOTAL_DURATION = "stages_total_duration";

    public static final String VALUE_ANDROID = "android";

    /**
     * Launch mode codes are plain ints with no enum, so an unknown code is only caught by
     * describeLaunchMode's default.
     */
    public static final int MODE_LAUNCH = 1;
    public static final int MODE_PULL = 2;
    public static final int MODE_SELF = 3;

    public static final String KEY_TECH_DAGGER_LAUNCH = "tech_dagger_launch";
    public static final String KEY_TECH_DAGGER_PAGE = "tech_dagger_page";

    /**
     * Maps a mode code to its display label; for example 2 gives "拉端启动", while 0, or any code
     * outside 1 to 3, gives an empty string rather than an error.
     */
    public static String describeLaunchMode(int mode) {
        switch (mode) {
            case MODE_LAUNCH:
                return "launch启动";
            case MODE_PULL:
                return "拉端启动";
            case MODE_SELF:
                return "自启动";
            default:
                return "";
        }
    }
}
