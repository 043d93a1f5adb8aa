/*
 * Holds one broadcast entry: a type, voice type, text, path, event id and an enabled flag. Only
 * text and enabled can change after construction, through their setters.
 */
package com.didi.map.sdk.assistant.business;

public class BroadcastItem {

    private int type;
    private int voiceType;
    private String text;
    private String path;
    private String eventId;
    private boolean enabled;

    /**
     * Only text is set, so type and voiceType stay 0, path and eventId stay null, and enabled is
     * false.
     */
    public BroadcastItem(String text) {
            this.text = text;
    }

    /**
     * voiceType keeps its default of 0 with this constructor.
     */
    public BroadcastItem(int type, String text, String path, String eventId) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
    }

    public BroadcastItem(int type, String text, String path, String eventId, int voiceType) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
    }

    public int getType() {
        return type;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public String getText() {
        return text;
    }

    public String getPath() {
        return path;
    }

    public String getEventId() {
        return eventId;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // enabled is left out of this string, so two items that differ only in that flag print the
        // same.
        return "(type:" + type
                + ", text:" + text
                + ", path:" + path
                + ", eventId:" + eventId
                + ", voiceType:" + voiceType
                + ")";
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
