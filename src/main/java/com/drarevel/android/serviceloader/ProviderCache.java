/*
 * Process-wide registry for provider implementations: it records which implementation class serves
 * each provider type and holds created instances per type, keyed by a caller string. Every read
 * and write goes through the single LOCK monitor, so both maps change together inside putInstance.
 * A null or empty key is replaced by ProviderCache.class, so such callers share one default slot
 * per type.
 */
package com.drarevel.android.serviceloader;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class ProviderCache {
    public static final Object LOCK = new Object();
    public static Map<Class<? extends IProvider>,Class<? extends IProvider>> implClasses = new HashMap<Class<? extends IProvider>, Class<? extends IProvider>>();
    /**
     * Per provider type, a map from key to instance; a later putInstance with the same type and
     * key replaces the earlier instance.
     */
    public static Map<Class<? extends IProvider>, Map<Object, IProvider>> instances = new HashMap<Class<? extends IProvider>, Map<Object, IProvider>>();

    public static Class<? extends IProvider> getImplClass(Class<? extends IProvider> providerType) {
        synchronized(LOCK) {
            return implClasses.get(providerType);
        }
    }

    public static void putImplClass(Class<? extends IProvider> service, Class<? extends IProvider> impl) {
        synchronized(LOCK) {
            implClasses.put(service, impl);
        }
    }

    public static <T extends IProvider> void putInstance(Class<? extends IProvider> providerType, T provider, String key) {
        synchronized(LOCK) {
            // Storing an instance also records its runtime class as the type's implementation,
            // which lets ProviderLoader build further instances of it by reflection.
            implClasses.put(providerType, provider.getClass());
            Object keyObject = key;
            if(TextUtils.isEmpty(key)){
                keyObject = ProviderCache.class;
            }
            if(!instances.containsKey(providerType)){
                Map<Object, IProvider> instance = new HashMap<Object, IProvider>();
                instance.put(keyObject, provider);
                instances.put(providerType, instance);
            }else{
                Map<Object, IProvider> map = instances.get(providerType);
                map.put(keyObject, provider);
            }
        }
    }

    public static IProvider getInstance(Class<? extends IProvider> providerType, String key) {
        synchronized(LOCK) {
            Object keyObject = key;
            if(TextUtils.isEmpty(key)){
                keyObject = ProviderCache.class;
            }
            if(instances.containsKey(providerType)){
                Map<Object, IProvider> instance = instances.get(providerType);
                if(instance.containsKey(keyObject)){
                    return instance.get(keyObject);
                }
            }
            return null;
        }
    }
}
