/*
 * Broadcasts log strings arriving from native code to registered listeners. notify first writes
 * the string to the debug log, then calls each listener in registration order on the calling
 * thread.
 */
package com.meituan.android.common.locate.megrez.library;

import com.meituan.android.common.locate.megrez.library.utils.MegrezLogUtils;

import java.util.ArrayList;

/**
 * Provider for log info from jni
 */
public class LogInfoProvider {
    public static final String TAG = "LogInfoProvider ";
    /**
     * Shared by all callers. add allows duplicates, so a listener added twice is notified twice,
     * and remove drops only its first occurrence.
     */
    public static ArrayList<Listener> listeners = new ArrayList<Listener>();

    public interface Listener {
        public void onNewInfoGot(String info);
    }

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners run synchronously, so a slow listener delays the native caller that triggered this
     * log.
     */
    public static void notify(String log) {
        MegrezLogUtils.d(TAG + "native notify log from native:" + log);
        for (Listener listener : listeners) {
            listener.onNewInfoGot(log);
        }
    }
}
