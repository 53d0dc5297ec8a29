// Stand-in for the maker's Titans web container event centre: publish hands a named event to the listeners subscribed here.
package com.sankuai.titans.protocol.utils;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PublishCenter {
    public interface Listener {
        void onEvent(String name, JSONObject data);
    }

    private static final PublishCenter INSTANCE = new PublishCenter();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static PublishCenter getInstance() {
        return INSTANCE;
    }

    public void subscribe(Listener listener) {
        listeners.add(listener);
    }

    public void publish(String name, JSONObject data) {
        for (Listener l : listeners) {
            l.onEvent(name, data);
        }
    }
}
