package com.meituan.android.mrn.engine;

import com.facebook.react.ReactInstanceManager;

/**
 * An engine that runs one JS bundle: the bundle, the engine's state, how many pages use it and
 * its React instance (none is started while the React Native runtime is absent). Engines no page
 * uses are recycled after the recycle time, in seconds.
 */
public class BundleLoader {
    public enum State {
        IDLE, LOADING, READY, ERROR
    }

    private static volatile int recycleTime;

    public MRNBundle bundle;
    public State state = State.IDLE;
    private int referenceCount;
    private ReactInstanceManager reactInstanceManager;

    public static void setRecycleTime(int seconds) {
        recycleTime = seconds;
    }

    public static int getRecycleTime() {
        return recycleTime;
    }

    public int getReferenceCount() {
        return referenceCount;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }

    /** The JS runtime the engine runs on, or null while none is started. */
    public ReactInstanceManager getRuntime() {
        return reactInstanceManager;
    }

    /** Whether this engine runs that bundle (same name and version). */
    public boolean isLoaded(BundleInfo info) {
        return bundle != null && info != null && String.valueOf(bundle.name).equals(info.name)
                && String.valueOf(bundle.version).equals(info.version);
    }
}
