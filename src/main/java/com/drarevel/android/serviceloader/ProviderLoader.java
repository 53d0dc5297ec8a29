/*
 * Resolves a provider type to an instance, first through the service config and then through
 * ProviderCache. The first request for a type loads its implementation via ServiceLoader and
 * remembers the class; later requests either reuse the instance cached under the key or, when a
 * fresh one is asked for, instantiate the remembered class by reflection. Failures yield null
 * rather than an exception.
 */
package com.drarevel.android.serviceloader;

import android.content.Context;

/**
 * 接口类及其实现类加载工具
 */
public final class ProviderLoader {

    public static IProvider createProvider(Context context, Class<? extends IProvider> providerType, String key) {
        try {
            IProvider provider = ServiceLoader.loadService(context, providerType);
            // The config-loaded provider is initialised with the application context, or null
            // without a context; any throwable, including a null result from loadService, makes
            // this return null.
            provider.init(context != null ? context.getApplicationContext() : null);
            return provider;
        } catch (Throwable t) {
            return null;
        }
    }

    public static IProvider newProvider(Context context, Class<? extends IProvider> clazz, String key) {
        try {
            // Needs an accessible no-arg constructor; unlike createProvider this passes the
            // caller's context to init unchanged.
            IProvider provider = clazz.newInstance();
            provider.init(context);
            return provider;
        } catch (Throwable t) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <I extends IProvider, R extends I> R loadProvider(Context context, Class<I> providerType, String key, boolean newInstance) {
        Class<? extends IProvider> clazz = ProviderCache.getImplClass(providerType);
        if(clazz == null) {
            IProvider provider = createProvider(context,providerType,key);
            if(provider == null){
                return null;
            }
            // A fresh-instance request caches only the class, so this object is not handed to
            // later callers.
            if(newInstance) {
                ProviderCache.putImplClass(providerType, provider.getClass());
            } else {
                ProviderCache.putInstance(providerType,provider,key);
            }
            return (R)provider;
        }else{
            if(newInstance){
                return (R)newProvider(context,clazz,key);
            }else{
                IProvider provider = ProviderCache.getInstance(providerType,key);
                if(provider != null){
                    return (R)provider;
                }else{
                    provider = newProvider(context,clazz,key);
                    if(provider == null){
                        return null;
                    }else{
                        ProviderCache.putInstance(providerType, provider, key);
                        return (R)provider;
                    }
                }
            }
        }
    }

    public static <I extends IProvider, R extends I> R getProvider(Context context, Class<I> providerType) {
        // A null key means the default slot, so repeated calls share one instance per type.
        return loadProvider(context,providerType,null,false);
    }

    /**
     * A provider type is loaded, initialised and cached as by getProvider; any other type is built
     * straight from the service config.
     */
    @SuppressWarnings("unchecked")
    public static Object getService(Context context, Class<?> serviceType) {
        if (IProvider.class.isAssignableFrom(serviceType)) {
            return getProvider(context, (Class<IProvider>) serviceType);
        }
        // Non-provider types get a new, uninitialised instance each call, or null when not
        // configured.
        return ServiceLoader.loadService(context, serviceType);
    }
}
