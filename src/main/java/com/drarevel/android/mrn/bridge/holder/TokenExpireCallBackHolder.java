/*
 * Lazily loads one TokenExpireCallBack provider through ProviderLoader for the application
 * context, caching it in a volatile field under a double-checked lock. Until a non-null provider
 * is found, every call retries the load.
 */
package com.drarevel.android.mrn.bridge.holder;

import android.content.Context;

import com.drarevel.android.mrn.bridge.TokenExpireCallBack;
import com.drarevel.android.serviceloader.ProviderLoader;

public class TokenExpireCallBackHolder {

    public volatile static TokenExpireCallBack instance;

    public static TokenExpireCallBack getExpireCallBack(Context context) {
        if (instance == null) {
            synchronized (TokenExpireCallBackHolder.class) {
                if (instance == null) {
                    Context applicationContext = (context == null) ? null : context.getApplicationContext();
                    instance = ProviderLoader.getProvider(applicationContext, TokenExpireCallBack.class);
                }
            }
        }
        return instance;
    }
}
