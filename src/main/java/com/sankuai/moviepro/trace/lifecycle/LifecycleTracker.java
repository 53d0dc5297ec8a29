/*
 * Process-wide singleton: onActivityCreated appends a name and onActivityDestroyed removes its
 * first equal entry, so a repeated name goes one entry at a time. All methods lock the instance,
 * and getLiveActivities returns a copy.
 */
package com.sankuai.moviepro.trace.lifecycle;

import java.util.ArrayList;
import java.util.List;

/** Keeps the names of the activities created and not yet destroyed, oldest first. */
public class LifecycleTracker {

    private static final LifecycleTracker INSTANCE = new LifecycleTracker();

    private final List<String> liveActivities = new ArrayList<>();

    public static LifecycleTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onActivityCreated(String name) {
        liveActivities.add(name);
    }

    public synchronized void onActivityDestroyed(String name) {
        liveActivities.remove(name);
    }

    public synchronized List<String> getLiveActivities() {
        return new ArrayList<>(liveActivities);
    }
}
