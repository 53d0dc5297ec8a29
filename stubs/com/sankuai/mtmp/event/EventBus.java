// Stand-in for the MTMP push SDK's event bus: hands each posted event to the listeners registered at that moment.
package com.sankuai.mtmp.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    public interface Listener {
        void onEvent(PushEvent event);
    }

    private static final EventBus DEFAULT = new EventBus();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Listener listener) {
        listeners.add(listener);
    }

    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public void post(PushEvent event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
