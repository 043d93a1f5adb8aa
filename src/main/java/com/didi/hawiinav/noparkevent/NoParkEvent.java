/*
 * Holds one no-parking event's display and route data: state and flash codes, two text lines,
 * start, end and icon positions with their coordinate indices, speed, progress, and event, route
 * and link ids. The constructor is private, so NoParkEventBuilder is the only way to create an
 * instance. Callers chain its setters in any order, then build() copies every builder field into a
 * new event. The event has no setters, so its fields keep the values they had at build time; the
 * positions are the same LatLng objects that were passed to the builder.
 */
package com.didi.hawiinav.noparkevent;

import com.didi.map.outer.model.LatLng;

/**
 * Immutable event data; instances are created through {@link NoParkEventBuilder}.
 */
public class NoParkEvent {

    /**
     * State and flash codes share the numbers 0 to 3, so a value such as 1 reads as STATE_SHOWN or
     * FLASH_ON depending on whether it came from getState or getFlashState.
     */
    public static final int STATE_NONE = 0;
    public static final int FLASH_OFF = 0;

    public static final int STATE_SHOWN = 1;
    public static final int FLASH_ON = 1;

    public static final int STATE_ACTIVE = 2;
    public static final int FLASH_BLINK = 2;

    public static final int STATE_CLOSED = 3;
    public static final int FLASH_CLOSED = 3;

    /**
     * Only the state codes reach 4; no flash constant has this value.
     */
    public static final int STATE_ERROR = 4;

    private int state;
    private int flashState;
    private String topContent;
    private String bottomContent;

    private LatLng startPos;
    /**
     * The coordinate indices are carried beside their LatLng positions; nothing here checks that
     * an index and its position agree.
     */
    private int startCoorIdx;

    private LatLng endPos;
    private int endCoorIdx;

    private float speed;

    private LatLng iconPos;
    private int iconCoorIdx;
    private int eventId;
    private long routeId;
    private long linkId;
    private boolean forceUpdate;
    private float progress;

    /**
     * Private so that instances come only from NoParkEventBuilder.build().
     */
    private NoParkEvent() {
    }

    public int getState() {
        return state;
    }

    public int getFlashState() {
        return flashState;
    }

    public String getTopContent() {
        return topContent;
    }

    public String getBottomContent() {
        return bottomContent;
    }

    public LatLng getStartPos() {
        return startPos;
    }

    public int getStartCoorIdx() {
        return startCoorIdx;
    }

    public LatLng getEndPos() {
        return endPos;
    }

    public int getEndCoorIdx() {
        return endCoorIdx;
    }


    public int getIconCoorIdx() {
        return iconCoorIdx;
    }

    public LatLng getIconPos() {
        return iconPos;
    }

    public int getEventId() {
        return eventId;
    }

    public long getRouteId() {
        return routeId;
    }

    public long getLinkId() {
        return linkId;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public float getProgress() {
        return progress;
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    public String toString() {
        return "NoParkEvent{" +
                "state=" + state +
                ", flashState=" + flashState +
                ", topContent='" + topContent + '\'' +
                ", bottomContent='" + bottomContent + '\'' +
                ", startPos=" + startPos +
                ", startCoorIdx=" + startCoorIdx +
                ", endPos=" + endPos +
                ", endCoorIdx=" + endCoorIdx +
                ", iconCoorIdx=" + iconCoorIdx +
                ", iconPos=" + iconPos +
                ", eventId=" + eventId +
                ", routeId=" + routeId +
                ", linkId=" + linkId +
                ", forceUpdate=" + forceUpdate +
                '}';
    }

    /**
     * Mutable collector for NoParkEvent fields. Any setter that is not called leaves the Java
     * default, so ints and floats build as 0, strings and positions as null, and forceUpdate as
     * false. For state, 0 means STATE_NONE.
     */
    public static class NoParkEventBuilder {

        private int state;
        private int flashState;
        private String topContent;
        private String bottomContent;

        private LatLng startPos;
        private int startCoorIdx;

        private LatLng endPos;
        private int endCoorIdx;

        private float speed;

        private LatLng iconPos;
        private int iconCoorIdx;
        private int eventId;
        private long routeId;
        private long linkId;
        private boolean forceUpdate;
        private float progress;
        
        /**
         * Each setter stores its value without checks and returns this, so calls chain as new
         * NoParkEventBuilder().setState(...).setEventId(...).build().
         */
        public NoParkEventBuilder setState(int state) {
            this.state = state;
            return this;
        }

        public NoParkEventBuilder setFlashState(int flashState) {
            this.flashState = flashState;
            return this;
        }

        public NoParkEventBuilder setTopContent(String topContent) {
            this.topContent = topContent;
            return this;
        }

        public NoParkEventBuilder setBottomContent(String bottomContent) {
            this.bottomContent = bottomContent;
            return this;
        }

        public NoParkEventBuilder setStartPos(LatLng startPos) {
            this.startPos = startPos;
            return this;
        }

        public NoParkEventBuilder setStartCoorIdx(int startCoorIdx) {
            this.startCoorIdx = startCoorIdx;
            return this;
        }

        public NoParkEventBuilder setEndPos(LatLng endPos) {
            this.endPos = endPos;
            return this;
        }

        public NoParkEventBuilder setEndCoorIdx(int endCoorIdx) {
            this.endCoorIdx = endCoorIdx;
            return this;
        }


        public NoParkEventBuilder setIconCoorIdx(int iconCoorIdx) {
            this.iconCoorIdx = iconCoorIdx;
            return this;
        }

        public NoParkEventBuilder setIconPos(LatLng iconPos) {
            this.iconPos = iconPos;
            return this;
        }

        public NoParkEventBuilder setEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        public NoParkEventBuilder setLinkId(long linkId) {
            this.linkId = linkId;
            return this;
        }

        public NoParkEventBuilder setRouteId(long routeId) {
            this.routeId = routeId;
            return this;
        }

        public NoParkEventBuilder setSpeed(float speed) {
            this.speed = speed;
            return this;
        }

        public NoParkEventBuilder setProgress(float progress) {
            this.progress = progress;
            return this;
        }

        public NoParkEventBuilder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        /**
         * Copies the builder's current values into a new event. The builder keeps those values, so
         * calling build() again, or after more setters, yields another instance with the latest
         * values.
         */
        public NoParkEvent build() {
            NoParkEvent event = new NoParkEvent();
            event.state = state;
            event.flashState = flashState;
            event.topContent = topContent;
            event.bottomContent = bottomContent;
            event.startPos = startPos;
            event.startCoorIdx = startCoorIdx;
            event.endPos = endPos;
            event.endCoorIdx = endCoorIdx;
            event.speed = speed;
            event.iconPos = iconPos;
            event.eventId = eventId;
            event.routeId = routeId;
            event.iconCoorIdx = iconCoorIdx;
            event.linkId = linkId;
            event.forceUpdate = forceUpdate;
            event.progress = progress;
            return event;
        }

    }

}
