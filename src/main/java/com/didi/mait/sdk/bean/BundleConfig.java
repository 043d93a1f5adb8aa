/*
 * Gson fields for a bundle and its modules, printed as JSON.
 */
package com.didi.mait.sdk.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * A bundle's version and the modules it holds.
 */
public class BundleConfig {
    public String version;
    public boolean isMandatory;
    public List<Module> modules;

    public static class Module {
        public long id;
        public String version;
    }

    @Override
    public String toString() {
        // A new Gson on each call; by default Gson leaves out null fields.
        return new Gson().toJson(this);
    }
}
