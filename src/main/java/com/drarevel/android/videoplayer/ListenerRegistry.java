package com.drarevel.android.videoplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A player layer that keeps listeners of one type. register adds a listener once, and dispatch
 * hands each registered listener to deliver, which a layer overrides to make its call.
 */
public class ListenerRegistry<T> {
    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    public void register(T listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void unregister(T listener) {
        listeners.remove(listener);
    }

    public List<T> getListeners() {
        return new ArrayList<>(listeners);
    }

    public void dispatch() {
        for (T listener : listeners) {
            deliver(listener);
        }
    }

    public void deliver(T listener) {
    }
}
