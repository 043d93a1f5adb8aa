package com.didi.map.sdk.assistant;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Every method goes through one Handler bound to the main looper when the class loads.
 */
public class MainThreadExecutor {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Looper getLooper() {
        return mainHandler.getLooper();
    }

    /**
     * run action or post action in the main thread. if current thread is ui thread, action will be run immediate.
     */
    public static void runOrPost(Runnable action) {
        // A null action is ignored. On the main thread the action runs before this returns;
        // anywhere else it is only queued.
        if (action != null) {
            if (Looper.myLooper() == mainHandler.getLooper()) {
                action.run();
            } else {
                mainHandler.post(action);
            }
        }
    }

    /**
     * run the action in main thread. the action is always queued and will be run after
     * other actions waiting in queue.
     */
    public static void post(Runnable action) {
        if (action != null) {
            mainHandler.post(action);
        }
    }

    public static void postDelayed(Runnable action, long delayMillis) {
        // A null action or a negative delay is dropped without any error.
        if (action != null && delayMillis >= 0) {
            mainHandler.postDelayed(action, delayMillis);
        }
    }

    /**
     * The what tag lets removeMessages(what) cancel this action without holding the Runnable.
     */
    public static void postDelayedWithWhat(int what, Runnable action, long delayMillis){
        if (action != null && delayMillis >= 0) {
            Message message = Message.obtain(mainHandler, action);
            message.what = what;
            mainHandler.sendMessageDelayed(message, delayMillis);
        }
    }

    /**
     * Removes pending posts of this same Runnable instance, including ones queued with a what tag.
     */
    public static void removeCallbacks(Runnable action) {
        mainHandler.removeCallbacks(action);
    }

    /**
     * A what of 0 also matches actions queued by post and postDelayed, since those carry what 0.
     */
    public static void removeMessages(int what) {
        mainHandler.removeMessages(what);
    }
}
