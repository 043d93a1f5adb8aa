// Stand-in for the map SDK's vendor choice: the vendors MapVendorSelector names.
package com.didi.common.map;

public enum MapVendor {
    DIDI, TENCENT, GOOGLE, DMAP_ONLY
}
