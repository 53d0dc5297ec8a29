package com.drarevel.android.videoplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A set of listeners kept in the order they were added; adding one twice has no effect.
 * dispatch hands each listener to dispatchTo, which a subclass overrides to make its call.
 */
public class ListenerSet<T> {
    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    public boolean addListener(T listener) {
        return listener != null && listeners.addIfAbsent(listener);
    }

    public boolean removeListener(T listener) {
        return listeners.remove(listener);
    }

    public List<T> getListeners() {
        return new ArrayList<>(listeners);
    }

    public void dispatch() {
        for (T listener : listeners) {
            dispatchTo(listener);
        }
    }

    public void dispatchTo(T listener) {
    }
}
