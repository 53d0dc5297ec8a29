// Stand-in for the maker's Titans web container: keeps container adapters under a key that can travel in a fragment's arguments.
package com.sankuai.titans.base;

import com.sankuai.titans.protocol.services.IContainerAdapter;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ContainerAdapterManagerProxy {
    private static final Map<String, IContainerAdapter> adapters = new ConcurrentHashMap<>();

    private ContainerAdapterManagerProxy() {
    }

    public static String put(IContainerAdapter adapter) {
        String key = UUID.randomUUID().toString();
        adapters.put(key, adapter);
        return key;
    }

    public static IContainerAdapter get(String key) {
        return key == null ? null : adapters.get(key);
    }

    public static IContainerAdapter remove(String key) {
        return key == null ? null : adapters.remove(key);
    }
}
