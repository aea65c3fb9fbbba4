/*
 * Stand-in for the Alibaba Mobile Analytics SDK (com.alibaba.sdk.android.man), with only the
 * members the app calls. Nothing is sent anywhere: what the app reports is written to the log
 * (tag "MANAnalytics").
 * Builds a custom event as a map: "eventLabel", "eventPage" (when set) and its properties.
 */
package com.alibaba.sdk.android.man;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MANHitBuilders {
    private MANHitBuilders() {
    }

    public static class MANCustomHitBuilder {
        private final Map<String, String> event = new LinkedHashMap<>();

        public MANCustomHitBuilder(String eventLabel) {
            event.put("eventLabel", eventLabel);
        }

        public MANCustomHitBuilder setEventPage(String eventPage) {
            event.put("eventPage", eventPage);
            return this;
        }

        public MANCustomHitBuilder setProperty(String key, String value) {
            event.put(key, value);
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(event);
        }
    }
}
