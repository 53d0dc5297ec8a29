// Stand-in for the maker's Shark push channel: keeps the registrations; no server connection delivers pushes here.
package com.dianping.sharkpush;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SharkPushManager {
    private static final Map<String, List<SharkPushCallbacks.PushCallback>> registrations = new ConcurrentHashMap<>();

    private SharkPushManager() {
    }

    public static void init() {
    }

    /** Returns 0 when registered, -1 for an empty name. */
    public static int registerPush(String pushName, SharkPushCallbacks.PushCallback callback) {
        if (pushName == null || pushName.isEmpty()) {
            return -1;
        }
        registrations.computeIfAbsent(pushName, k -> new CopyOnWriteArrayList<>()).add(callback);
        return 0;
    }
}
