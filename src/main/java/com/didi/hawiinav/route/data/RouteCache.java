/*
 * Tracks travel time and distance for one route node: a default window seeded from the node, plus
 * windows keyed by id in the entries map. setCurrentIndex marks the route position, invalidating
 * windows at or before it and resetting later ones from the node. updateEntry and updateDefault
 * accept new values only for valid windows. Each accepted update sets the changed flag and records
 * the current time as the last update time; setCurrentIndex clears the flag again.
 */
package com.didi.hawiinav.route.data;

import com.didi.hawaii.utils.HWSystem;
import com.didi.hawiinav.route.model.RouteNode;

import java.util.HashMap;
import java.util.Map;

public final class RouteCache {

    /**
     * Sentinel written into time and distance to mark a window invalid; the getters then report 0
     * instead of this value.
     */
    static final int INVALID_VALUE = Integer.MIN_VALUE;

    /**
     * Time and distance pair for one id. Once either field holds INVALID_VALUE, getTime and
     * getDistance both return 0, so only isInvalid tells an invalid window apart from a real zero.
     */
    public static class Window {

        Window(int id, int time, int distance) {
            this.id = id;
            this.time = time;
            this.distance = distance;
        }

        public void set(int time, int distance) {
            this.time = time;
            this.distance = distance;
        }

        public boolean isInvalid() {
            return time == INVALID_VALUE || distance == INVALID_VALUE;
        }

        public int getTime() {
            if (isInvalid()) {
                return 0;
            }
            return time;
        }

        public int getDistance() {
            if (isInvalid()) {
                return 0;
            }
            return distance;
        }

        public int getId() {
            return id;
        }

        // 标识，默认窗口为 -1
        private final int id;
        // 行驶时间（秒）
        private int time;
        // 行驶距离
        private int distance;
    }

    volatile int currentIndex = -1;
    final Map<Integer, Window> entries = new HashMap<>();

    private final RouteNode node;
    private final Window defaultWindow;

    private boolean changed;
    private long lastUpdateTime;

    RouteCache(RouteNode node) {
        this.node = node;
        defaultWindow = new Window(-1, nodeTime(), node.distance);
    }

    /**
     * Prefers the seconds value and falls back to minutes, e.g. durationSeconds 0 and
     * durationMinutes 7 give 420.
     */
    private int nodeTime() {
        return node.durationSeconds > 0 ? node.durationSeconds : node.durationMinutes * 60;
    }

    /**
     * Windows keyed at or below the new index are invalidated; later ones are reset from the
     * node's time (as in the constructor) and distance, discarding earlier updates. The changed
     * flag is cleared.
     */
    void setCurrentIndex(int currentIndex) {
        changed = false;
        this.currentIndex = currentIndex;
        for (Map.Entry<Integer, Window>  item : entries.entrySet()) {
            Window window = item.getValue();
            if (window == null) {
                continue;
            }
            // Keys equal to the index are invalidated too: with index 3, window 3 becomes invalid
            // and window 4 is reset from the node.
            if (item.getKey() <= this.currentIndex)
                item.getValue().time = item.getValue().distance = INVALID_VALUE;
            else {
                item.getValue().set(nodeTime(), node.distance);
            }
        }
    }

    void clearEntries() {
        entries.clear();
    }

    void resetDefault() {
        defaultWindow.set(nodeTime(), node.distance);
    }

    /**
     * Returns false without touching the timestamp when the id has no window or its window was
     * invalidated by setCurrentIndex.
     */
    boolean updateEntry(int id, int time, int distance) {
        Window window = entries.get(id);
        if (window == null || window.isInvalid()) {
            return false;
        }
        markChanged();

        window.distance = distance;
        window.time = time;
        return true;
    }

    /**
     * Once the default window is invalid, updates are refused until resetDefault restores it from
     * the node.
     */
    boolean updateDefault(int time, int distance) {
        if (defaultWindow.isInvalid()) {
            return false;
        }
        markChanged();
        defaultWindow.time = time;
        defaultWindow.distance = distance;
        return true;
    }

    public boolean isChanged() {
        return changed;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public Window getDefaultWindow() {
        return defaultWindow;
    }

    public Window getEntry(int id) {
        return entries.get(id);
    }

    private void markChanged() {
        if (!changed) {
            changed = true;
        }
        lastUpdateTime = HWSystem.currentTime();
    }
}
