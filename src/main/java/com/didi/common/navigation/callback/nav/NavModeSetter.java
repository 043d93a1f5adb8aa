/*
 * Setter for navigation mode. The MODE_ ints name modes 0 through 5, and FLAG_OFF and FLAG_ON
 * supply the extra flag. A third variant takes a trigger length, a resolution and a point count
 * instead of a mode.
 */
package com.didi.common.navigation.callback.nav;

public interface NavModeSetter {
    int MODE_DEFAULT = 0;
    int MODE_SILENT = 1;
    int MODE_DASHBOARD = 2;
    int MODE_NAVI = 3;
    int MODE_CRUISE = 4;
    int MODE_PARKING = 5;
    int FLAG_OFF = 0;
    int FLAG_ON = 1;

    void setNaviMode(int mode);

    void setNaviModeWithFlag(int mode, int flag);

    /**
     * @param triggerLength 触发距离
     * @param resolution 码格长度
     * @param pointSize 回传点数
     */
    void setNaviModeWithTime(long triggerLength, int resolution, int pointSize);
}
