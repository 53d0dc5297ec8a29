// Stand-in for the MTMP push SDK's event: its kind and extras.
package com.sankuai.mtmp.event;

import java.util.HashMap;
import java.util.Map;

public class PushEvent {
    private final EventType type;
    private final Map<String, Object> extras = new HashMap<>();

    public PushEvent(EventType type) {
        this.type = type;
    }

    public EventType getType() {
        return type;
    }

    public void putExtra(String key, int value) {
        extras.put(key, value);
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }
}
