package com.drarevel.android.serviceloader;

import android.content.Context;

/**
 * A service that ProviderLoader builds from the service config and initialises with a context.
 */
public interface IProvider {
    void init(Context context);
}
