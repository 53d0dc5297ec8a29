package com.meituan.android.privacy.locate.lifecycle;

/** The lifecycle a request-manager fragment forwards (start, stop, destroy): it records the page's current state. */
public class LifecycleListener {
    public volatile boolean started;
    public volatile boolean destroyed;

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        destroyed = true;
    }
}
