/*
 * Sends stage indicators and page items to a cross-platform track engine. The three stage methods
 * differ only in which common indicator they pass, while reportItem packs its arguments into an
 * EngineItem and sends that instead. No state is shared between calls, so reports can be made in
 * any order.
 */
package com.didi.mait.sdk;

import com.didi.crossplatform.track.model.EngineItem;

/**
 * Each report builds a fresh TrackEngine around a TrackInfo with source "Hummer", the given id and
 * the config version. No engine is kept between calls.
 */
public class HummerTracker {

    /**
     * Only source, appId and version are set, and the same model shape serves both the stage
     * reports and the item reports.
     */
    private static com.didi.crossplatform.track.model.TrackInfo createModel(String id, String configVersion) {

        com.didi.crossplatform.track.model.TrackInfo m = new com.didi.crossplatform.track.model.TrackInfo();
        m.source = "Hummer";
        m.appId = id;
        m.version = configVersion;
        return m;
    }

    public static void reportUpdateConfig(String id, String configVersion, boolean status, int errCode, long cost) {

        com.didi.crossplatform.track.TrackEngine trackEngine = new com.didi.crossplatform.track.TrackEngine(createModel(id, configVersion));
        // errCode is sent as its decimal string, e.g. -3 becomes "-3".
        trackEngine.trackIndicator(EngineItem.CommonIndicator.UPDATE_CONFIG, status, String.valueOf(errCode), cost);
    }

    public static void reportDownloadBundle(String id, String configVersion, boolean status, int errCode, long cost) {

        com.didi.crossplatform.track.TrackEngine trackEngine = new com.didi.crossplatform.track.TrackEngine(createModel(id, configVersion));
        // This takes the same arguments and string conversion as reportUpdateConfig; only the
        // indicator differs.
        trackEngine.trackIndicator(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, status, String.valueOf(errCode), cost);
    }

    public static void reportUnzipBundle(String id, String configVersion, boolean status, int errCode, long cost) {

        com.didi.crossplatform.track.TrackEngine trackEngine = new com.didi.crossplatform.track.TrackEngine(createModel(id, configVersion));
        // This uses the unzip indicator, with the same argument handling as the other stage
        // reports.
        trackEngine.trackIndicator(EngineItem.CommonIndicator.UNZIP_BUNDLE, status, String.valueOf(errCode), cost);
    }

    /**
     * pageId fills the appId slot of the track model here.
     */
    public static void reportItem(String pageId, String configVersion, String tag, String content, boolean status, int errCode, long loadTime) {

        EngineItem item = new EngineItem();
        item.tag = tag;
        item.content = content;
        item.status = status;
        item.loadTime = loadTime;
        // The error code is stored as text, in the same form the indicator reports send, e.g. 0
        // becomes "0".
        item.errorCode = String.valueOf(errCode);

        com.didi.crossplatform.track.TrackEngine trackEngine = new com.didi.crossplatform.track.TrackEngine(createModel(pageId, configVersion));
        // Status and load time travel inside the item, so trackItem takes no separate cost
        // argument.
        trackEngine.trackItem(item);
    }
}
