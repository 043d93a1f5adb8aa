/*
 * Exposes the lifecycle of a voice input component: construction from an activity and a search
 * type, listener registration, start, pause, resume, stop, reset, view binding and destroy.
 */
package com.sdk.address.util;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Voice assistant controller; all operations are no-ops.
 */
public class VoiceAssistantController {

    private static final String TAG = "VioceAssistantController";
    public static final String SUG_FUNC_START = "sug_func_start";

    public VoiceAssistantController(Activity activity, String searchType) {

    }

    /**
     * Replaces any earlier result listener; a null argument is stored as given.
     */
    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * Works like the result setter, but for the start callback.
     */
    public void setStartListener(OnStartListener listener) {
        this.startListener = listener;
    }

    public void stop() {

    }

    public void pause() {
    }

    public void resume() {
    }

    public void reset() {
    }

    public void startListening() {
    }

    public void bindView(ViewGroup container) {
    }

    public void destroy() {
    }

    private OnStartListener startListener;
    private ResultListener resultListener;

    /**
     * Callback that carries a result as a single string.
     */
    public interface ResultListener {
        void onResult(String data);
    }

    public interface OnStartListener {
        void onStart();
    }

}
