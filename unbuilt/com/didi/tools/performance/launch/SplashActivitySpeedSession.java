/*
 * Records how long the splash screen took, as one session stored in LaunchSessionStore. The caller
 * fills a Builder with a name and start and end times, then calls recordSplash.
 */
package com.didi.tools.performance.launch;

import com.didi.tools.performance.config.SpeedConfig;

public class SplashActivitySpeedSession extends LaunchSpeedSession {

    public SplashActivitySpeedSession(String name, String key) {
        super(name, key);
    }

    public static class Builder {

        private long startTime;
        private String name;
        private long endTime;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        // 开关打开且尚未记录闪屏时，只记录一次闪屏耗时
        void recordSplash() {
            // The check runs before the put, so the first recording wins and later calls change
            // nothing.
            if (SpeedConfig.enabled && !LaunchSessionStore.sessions.containsKey("splash")) {
                SplashActivitySpeedSession splash = new SplashActivitySpeedSession("splash", name);
                // For example, a start of 1000 and an end of 1450 store 450. Unset times stay 0,
                // and an end earlier than the start is stored as a negative value.
                splash.setDuration(endTime - startTime);
                LaunchSessionStore.sessions.put("splash", splash);
            }
        }
    }
}
