/*
 * Picks the MapVendor a host app should use. It reads the application's package name through
 * AppInfoCollector and matches it against the package constants below. A few branches consult
 * Apollo toggles, and packages that match nothing keep the requested vendor, or DIDI when none is
 * given. The class also answers three toggle queries: the map-type toggle, a navigation feature
 * string taken from an experiment parameter, and whether Google tiles are shown, which only the
 * passenger package can enable. All members are static and keep no state, so each call re-reads
 * its inputs.
 */
package com.didi.common;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.ApolloToggle;
import com.didichuxing.security.safecollector.AppInfoCollector;

/**
 * map type select
 */
public class MapVendorSelector {

    /**
     * map type apollo key
     */
    private static final String TOGGLE_MAP_TYPE = "didimap_android_map_type_toggle";

    /**
     * navi feature apollo key
     */
    private static final String TOGGLE_NAVI_FEATURE = "didimap_android_hwi_navi_feature_toggle";

    /**
     * passenger map type apollo key
     */
    private static final String TOGGLE_PASSENGER_MAP_TYPE = "didimap_android_passenger_maptype_toggle";

    /**
     * new passenger map type apollo key
     */
    private static final String TOGGLE_PASSENGER_NEW_MAP_TYPE = "didimap_android_psger_new_maptype_toggle";

    /**
     * new map type apollo key
     */
    private static final String TOGGLE_NEW_MAP_TYPE = "didimap_android_new_map_type_toggle";

    private static final String TOGGLE_NAVI_BROADCAST = "didimap_android_hwi_navi_bobao_toggle";

    private static final String VENDOR_DIDI = "didi";
    private static final String PKG_GLOBAL_DRIVER_AU = "com.didiglobal.driver.au";

    /**
     * Matched by indexOf only after the exact package checks, so any other package containing this
     * text past index 0 maps to GOOGLE.
     */
    private static final String PKG_GLOBAL_KEYWORD = "didiglobal";
    private static final String PKG_99_DRIVER = "com.app99.driver";
    private static final String PKG_99_PASSENGER = "com.app99.pax";
    private static final String PKG_PASSENGER = "com.sdu.didi.psnger";
    private static final String PKG_DRIVER = "com.sdu.didi.gsui";
    private static final String PKG_DRIVER_TW = "com.sdu.didi.gsui.tw";
    private static final String PKG_SHARE_TRACK = "com.didi.sharetrack";
    private static final String PKG_DRIVER_HK = "com.sdu.didi.gsui.hk";
    private static final String PKG_DEMO = "com.didichuxing.map.maprouter.demo";
    /**
     * Experiment parameter read by getNaviFeatures, with an empty-string default.
     */
    private static final String PARAM_NAVI_FEATURE = "NAVI_FEATURE";
    private static final String PKG_DEMO_JP = "com.didichuxing.map.maprouter.demo.jp";
    private static final String PKG_DRIVER_JP = "com.sdu.didi.gsui.jp";
    private static final String PKG_PROVIDER = "com.didichuxing.provider";
    private static final String VENDOR_TENCENT = "tencent";
    private static final String PKG_DEMO_GLOBAL="com.didichuxing.map.maprouter.demo.global";
    private static final String PKG_DEMO_TW="com.didichuxing.map.maprouter.demo.tw";
    private static final String PKG_GLOBAL_DRIVER="com.didiglobal.driver";
    private static final String PKG_DEMO_HK="com.didichuxing.map.maprouter.demo.hk";
    private static final String KEY_MAP_TYPE="map_type";
    /**
     * Consulted only for the PKG_PROVIDER package in selectVendor.
     */
    private static final String TOGGLE_SOFA_DRIVER_MAP = "sofa_driver_didi_map";
    /**
     * Read through getToggleOrDefault with true as the default, and only for the passenger
     * package.
     */
    private static final String TOGGLE_GOOGLE_TILE_KEY="hawaii_show_google_tile_toggle";

    /**
     * select the final map
     *
     * @param vendor target map
     */
    public static MapVendor selectVendor(MapVendor vendor, Context context) {


        // Stays empty without a usable context; no exact or keyword check matches an empty name,
        // so the chain falls through to the final return.
        String packageName = "";
        if(context != null && context.getApplicationContext() != null) {
            packageName =  AppInfoCollector.getPackageName(context.getApplicationContext());
        }
        // 乘客端
        if (packageName.equals(PKG_PASSENGER)) {
            // The passenger package returns GOOGLE only when GOOGLE is requested; DMAP_ONLY and
            // every other request, null included, give DIDI.
            if (vendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            }else if (vendor == MapVendor.DMAP_ONLY){//只使用didi地图
                return MapVendor.DIDI;
            }
            return MapVendor.DIDI;
        }
        // 司机端
        else if (packageName.equals(PKG_DRIVER)) {
            // The driver package ignores the requested vendor: an allowed toggle selects TENCENT,
            // otherwise DIDI.
            boolean value = Apollo.getToggle(TOGGLE_NEW_MAP_TYPE).isAllowed();
            return value ? MapVendor.TENCENT : MapVendor.DIDI;
        }
        else if (PKG_PROVIDER.equals(packageName)){
            // An allowed toggle forces DIDI; otherwise this branch still ends the else-if chain,
            // and the final return hands back the requested vendor, or DIDI for null.
            ApolloToggle toggle = Apollo.getToggle(TOGGLE_SOFA_DRIVER_MAP);
            if(toggle.isAllowed()){
                return MapVendor.DIDI;
            }
        }else if (PKG_99_PASSENGER.equals(packageName)){// pax
            // From here on, each matched package has a fixed vendor that ignores the request and
            // reads no toggle.
            return MapVendor.GOOGLE;
        }
        else if (PKG_99_DRIVER.equals(packageName)){
            return MapVendor.GOOGLE;
        }
        else if (PKG_DRIVER_TW.equals(packageName)){// 司机台湾
            return MapVendor.GOOGLE;
        }
        else if (PKG_DEMO.equals(packageName)){//demo
            return MapVendor.DIDI;
        }
        else if (PKG_DRIVER_JP.equals(packageName)){//司机端 日本
            return MapVendor.GOOGLE;
        }
        else if (PKG_DRIVER_HK.equals(packageName)){//香港
            return MapVendor.DIDI;
        }
        else if (PKG_DEMO.equals(packageName)){
            return MapVendor.DIDI;
        }
        else if (PKG_DEMO_TW.equals(packageName)){//demo 台湾
            return MapVendor.GOOGLE;
        }
        else if (PKG_DEMO_JP.equals(packageName)){//demo 日本
            return MapVendor.GOOGLE;
        }
        else if (PKG_DEMO_HK.equals(packageName)){//demo 香港
            return MapVendor.DIDI;
        }
        else if (PKG_GLOBAL_DRIVER.equals(packageName)){//global
            return MapVendor.GOOGLE;
        }
        else if (PKG_DEMO_GLOBAL.equals(packageName)){//demo global
            return MapVendor.GOOGLE;
        }
        else if (PKG_GLOBAL_DRIVER_AU.equals(packageName)){//AU market global
            return MapVendor.GOOGLE;
        }
        else if (packageName.indexOf(PKG_GLOBAL_KEYWORD)>0){// other global packages
            return MapVendor.GOOGLE;
        }
        else if (PKG_SHARE_TRACK.equals(packageName)){// shareTrack
            return MapVendor.DIDI;
        }
        // Fallback for unmatched packages: the requested vendor, with null mapped to DIDI.
        return vendor == null ? MapVendor.DIDI : vendor;
    }





    /**
     * whether the map type apollo toggle is on
     */
    public static boolean isMapTypeToggleEnabled() {
        ApolloToggle toggle = Apollo.getToggle(TOGGLE_MAP_TYPE);
        return toggle.isAllowed();
    }
    /**
     * Returns the NAVI_FEATURE experiment parameter, cast to String, when the navi feature toggle
     * is allowed, and the empty string otherwise.
     */
    public static String getNaviFeatures() {
        String features = "";
        ApolloToggle navigationFeatures = Apollo.getToggle(TOGGLE_NAVI_FEATURE);
        if (navigationFeatures.isAllowed()) {
            features = (String) navigationFeatures.getExperiment().getParam(PARAM_NAVI_FEATURE,"");
        }
        return features;
    }
    /**
     * 控制是否显示google瓦片，返回true，则显示google瓦片
     */
    public static boolean isGoogleTileEnabled(Context mContext){
        // Without a context, tiles are off.
        if (mContext == null) {
            return false;
        }
        String packageName ="";
        if(mContext != null && mContext.getApplicationContext() != null) {
            packageName =  AppInfoCollector.getPackageName(mContext.getApplicationContext());
        }
        // Only the passenger package consults the tile toggle; every other package, including an
        // empty name, gets false.
        if (packageName.equals(PKG_PASSENGER)){
            ApolloToggle apolloToggle=Apollo.getToggleOrDefault(TOGGLE_GOOGLE_TILE_KEY,true);
            return apolloToggle.isAllowed();
        }

        return false;
    }

    /**
     * Returns true unconditionally; nothing is checked.
     */
    public static boolean isSupported() {
        return true;
    }

}
