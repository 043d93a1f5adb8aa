/*
 * Formats numbers and byte sizes for display, shows short toasts, and checks whether a URL's host
 * is on a fixed domain allowlist. isWebViewUrlAllowed reads a WebView's original URL and hands it
 * to isUrlAllowed, which rebuilds the allowlist through buildWhitelistedDomains on every call and
 * compares the parsed, lowercased host against each entry.
 */
package com.didichuxing.afanty;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class CommonUtil {
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Builds the BigDecimal from the double's printed text rather than its binary value, so
     * rounding half up to two places follows the digits shown; for example 1.005 becomes "1.01"
     * and 2.0 becomes "2.00".
     */
    public static String formatDecimal(double numeric) {
        return new BigDecimal("" + numeric).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Picks the largest unit whose value is at least 1, with 1024 as the step: 1023 gives "1023B",
     * 1536 gives kValue 1.5 and "1.50KB", and 3 * 1024 * 1024 gives "3.00MB". Bytes are printed as
     * the raw long with no decimals.
     */
    public static String formatFileSize(long size) {
        String result;
        double value = size * 1.0;
        double kValue = value / 1024;
        if (kValue < 1) {
            result = "" + size + "B";
        } else {
            double mValue = value / (1024 * 1024);
            if (mValue < 1) {
                result = formatDecimal(kValue) + "KB";
            } else {
                double gValue = value / (1024 * 1024 * 1024);
                if (gValue < 1) {
                    result = formatDecimal(mValue) + "MB";
                } else {
                    result = formatDecimal(gValue) + "GB";
                }
            }
        }

        return result;
    }

    public static void showToast(String msg) {
        Toast.makeText(SwarmUtil.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns false for a null WebView; otherwise the decision rests on getOriginalUrl, and both
     * the URL and the result are logged.
     */
    public static boolean isWebViewUrlAllowed(WebView mWebView) {
        boolean result = false;
        if (mWebView != null) {
            String url = mWebView.getOriginalUrl();
            FeedbackLog.info("validateUrl:" + url);
            result = isUrlAllowed(url);
        }

        FeedbackLog.info("validateUrl:" + result);
        return result;
    }

    /**
     * Replaced with a new list by each buildWhitelistedDomains call, so after any call it holds
     * the full entry set.
     */
    private static List<String> whitelistedDomains;

    private static List<String> buildWhitelistedDomains() {
        whitelistedDomains = new ArrayList<>();
        whitelistedDomains.add("chelun.com");
        whitelistedDomains.add("cmbchina.com");
        whitelistedDomains.add("common.ofo.so");
        whitelistedDomains.add("short-link.example");
        whitelistedDomains.add("delivery-app.example");
        whitelistedDomains.add("company-cn.example");
        whitelistedDomains.add("carpool-service.example");
        whitelistedDomains.add("company.example");
        whitelistedDomains.add("company-global.example");
        whitelistedDomains.add("company-platform.example");
        whitelistedDomains.add("company-wallet.example");
        whitelistedDomains.add("company-auto.example");
        whitelistedDomains.add("company-business.example");
        whitelistedDomains.add("company-cdn.example");
        whitelistedDomains.add("company-cab.example");
        whitelistedDomains.add("pub.legacy-company.example");
        whitelistedDomains.add("etcsd.com");
        whitelistedDomains.add("graph.qq.com");
        whitelistedDomains.add("sc.parent-company.example");
        whitelistedDomains.add("merged-taxi.example");
        whitelistedDomains.add("ofo-didi.ofo.so");
        whitelistedDomains.add("ofo-didi.ofo.so");
        whitelistedDomains.add("qa-common.ofo.so");
        whitelistedDomains.add("render-pre.alipay.com");
        whitelistedDomains.add("render.alipay.com");
        whitelistedDomains.add("rlab.net.cn");
        whitelistedDomains.add("s.company-cn.example");
        whitelistedDomains.add("trial.parent-company.example");
        whitelistedDomains.add("legacy-company.example");
        whitelistedDomains.add("walletranship.com");
        whitelistedDomains.add("car-services.example");
        whitelistedDomains.add("parent-company.example");
        whitelistedDomains.add("xiaomuji.info");
        whitelistedDomains.add("zhidabanche.com");
        whitelistedDomains.add("zhonganfengshang.com");
        whitelistedDomains.add("zmxy.com.cn");

        return whitelistedDomains;
    }

    /**
     * An entry matches on the host alone, so scheme, port and path are ignored. A null or
     * unparsable string throws inside the try, which ends the loop and returns false.
     */
    public static boolean isUrlAllowed(String urlStr) {
        for (String domainPattern : buildWhitelistedDomains()) {
            try {
                URI uri = new URI(urlStr);
                if (uri.getScheme() == null) {
                    urlStr = "http://" + urlStr;
                    uri = new URI(urlStr);
                }
                String host = uri.getHost();
                if (TextUtils.isEmpty(host)) {
                    return false;
                }
                host = host.toLowerCase();
                domainPattern = domainPattern.toLowerCase();

                // If the host matches the domain exactly.
                if (host.equals(domainPattern)) {
                    return true;
                }
                // If the host is a subdomain.
                if (host.endsWith("." + domainPattern)) {
                    return true;
                }
            } catch (Exception ignored) {
                // 无法解析的地址不再继续匹配
                break;
            }
        }
        return false;
    }
}
