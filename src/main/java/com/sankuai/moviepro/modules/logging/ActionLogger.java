/*
 * Keeps the latest fifty action strings in a bounded queue, dropping the oldest first, and echoes
 * each to logcat; both methods lock the class, so getActions returns a consistent copy.
 */
package com.sankuai.moviepro.modules.logging;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/** Log of the latest user and lifecycle actions ("Foo_resume"), kept for crash reports. */
public class ActionLogger {

    private static final String TAG = "ActionLogger";
    private static final int MAX = 50;
    private static final Deque<String> ACTIONS = new ArrayDeque<>();

    private ActionLogger() {
    }

    public static synchronized void log(String action) {
        // At fifty, the oldest entry goes before the new one is added, so the size never exceeds
        // MAX.
        if (ACTIONS.size() >= MAX) {
            ACTIONS.removeFirst();
        }
        ACTIONS.addLast(action);
        Log.d(TAG, action);
    }

    public static synchronized List<String> getActions() {
        return new ArrayList<>(ACTIONS);
    }
}
