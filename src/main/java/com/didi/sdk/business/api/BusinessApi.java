/*
 * Hands out one shared instance, which owns one ConfigService for its whole life.
 */
package com.didi.sdk.business.api;

/**
 * Entry to the business services; the config service holds the app's polling settings.
 */
public class BusinessApi {

    private static final BusinessApi INSTANCE = new BusinessApi();

    /**
     * Created with the API object, so every caller gets the same service.
     */
    private final ConfigService configService = new ConfigService();

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    public ConfigService getConfigService() {
        return configService;
    }

    public static class ConfigService {
        private static final int DEFAULT_POLL_INTERVAL_SECONDS = 10;

        /**
         * Seconds between two order-state queries.
         */
        public int getPollInterval() {
            // Always returns 10 seconds, a fixed constant.
            return DEFAULT_POLL_INTERVAL_SECONDS;
        }
    }
}
