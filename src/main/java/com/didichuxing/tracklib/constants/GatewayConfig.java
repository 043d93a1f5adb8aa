/*
 * Keeps gateway settings in static fields shared by the whole process, filled passively from
 * outside contexts and read back through static getters. applyTrackerContext supplies the app key
 * and secret, and applyEnvContext supplies the gateway URL and extra headers. The setters are
 * private, so these two methods are the only writers. A null key or secret, or an empty URL, is
 * ignored and the earlier value stays, so gatewayUrl keeps GATEWAY_URL until a non-empty one
 * arrives.
 */
package com.didichuxing.tracklib.constants;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 * GatewayConfig，用于全局获取网关地址、app key 等配置信息。
 * 由外部传入的 context 进行设置，这里是被动接收
 * </pre>
 */
public class GatewayConfig {

    // app区分
    private static String appKey = "";
    private static String appSecret = "";

    public static final String GATEWAY_URL = "https://safety.example:443/gateway?";

    //kop 域名
    public static final String KOP_GATEWAY_URL = "https://kop.example:443/kop_osim/gateway?";

    /**
     * Stays null until applyEnvContext runs, so getKopHeaders can return null.
     */
    private static Map<String, String> kopHeaders;
    private static String gatewayUrl = GATEWAY_URL;

    public static String getGatewayUrl() {
        return gatewayUrl;
    }

    public static String getAppKey() {
        return appKey;
    }

    /**
     * Null keeps the old key, but an empty string is stored.
     */
    private static void setAppKey(String appKey) {
        if (appKey != null) {
            GatewayConfig.appKey = appKey;
        }
    }

    public static String getAppSecret() {
        return appSecret;
    }

    private static void setAppSecret(String appSecret) {
        if (appSecret != null) {
            GatewayConfig.appSecret = appSecret;
        }
    }

    private static void setGatewayUrl(String gatewayUrl) {
        if (!TextUtils.isEmpty(gatewayUrl)) {
            GatewayConfig.gatewayUrl = gatewayUrl;
        }
    }

    public static Map<String, String> getKopHeaders() {
        return kopHeaders;
    }

    private static void setKopHeaders(Map<String, String> kopHeaders) {
        // Stores a copy, so later edits to the caller's map do not show here.
        GatewayConfig.kopHeaders = new HashMap<>(kopHeaders);
    }

    public static void applyTrackerContext(ITrackerContext trackerContext) {
        if (trackerContext != null) {
            setAppKey(trackerContext.getAppKey());
            setAppSecret(trackerContext.getAppSecret());
        }
    }

    public static void applyEnvContext(IEnvContext envContext) {
        if (envContext != null) {
            setGatewayUrl(envContext.getUrlKop());
            setKopHeaders(envContext.getKopHeaders());
        }
    }
}
