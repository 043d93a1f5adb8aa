/*
 * Builds an analytics event from an id plus key-value parameters, then sends it with
 * OmegaSDK.trackEvent.
 */
package com.didi.map.sdk.assistant.business;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class Events {

    private Events () {
    }

    public static EventBuilder create(String eventId) {
        return new EventBuilder(eventId);
    }

    public static class EventBuilder {

        private final String eventId;
        private final Map<String, Object> params = new HashMap<>();

        private EventBuilder(String eventId) {
            this.eventId = eventId;
        }

        /**
         * Uses HashMap put, so adding a key a second time replaces the earlier value.
         */
        public EventBuilder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /**
         * The params map is kept after sending, so each further call sends the same id with all
         * parameters added so far.
         */
        public void track() {
            OmegaSDK.trackEvent(eventId, params);
        }
    }
}
