/*
 * Two getters: a string from getUrlKop and a map of header names to values.
 */
package com.didichuxing.tracklib;

import java.util.Map;

public interface IEnvContext {
    String getUrlKop();

    Map<String, String> getKopHeaders();
}
