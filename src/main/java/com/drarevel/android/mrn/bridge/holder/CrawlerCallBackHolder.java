/*
 * Lazily loads one CrawlerCallBack-typed provider through ProviderLoader, using the application
 * context (or null), behind a double-checked lock on a volatile field. A null result is not
 * cached, so later calls try loading again.
 */
package com.drarevel.android.mrn.bridge.holder;

import android.content.Context;

import com.drarevel.android.mrn.bridge.TencentCrawlerCallBack;
import com.drarevel.android.serviceloader.ProviderLoader;

public final class CrawlerCallBackHolder {

    public volatile static TencentCrawlerCallBack instance;

    public static TencentCrawlerCallBack getCallBack(Context context) {
        if (instance == null) {
            synchronized (CrawlerCallBackHolder.class) {
                if (instance == null) {
                    Context applicationContext = (context == null) ? null : context.getApplicationContext();
                    instance = ProviderLoader.getProvider(applicationContext, TencentCrawlerCallBack.class);
                }
            }
        }
        return instance;
    }
}
