package com.drarevel.android.serviceloader;

import android.content.Context;

/**
 * Entry point for looking up the app's services: providers are initialised and cached by
 * ProviderLoader, plain services come straight from ServiceLoader.
 */
public final class MovieServiceLoader {

    private MovieServiceLoader() {
    }

    public static <I extends IProvider, R extends I> R getProvider(Context context, Class<I> providerType) {
        return ProviderLoader.getProvider(context, providerType);
    }

    public static Object getService(Context context, Class<?> serviceType) {
        return ProviderLoader.getService(context, serviceType);
    }
}
