/*
 * Each created loader reads the shared MasterLocator's last known fix and delivers it on the
 * calling thread whenever loading starts or is forced.
 */
package com.meituan.android.common.locate;

import android.content.Context;

import androidx.loader.content.Loader;

/** Loaders over one MasterLocator: each start delivers the locator's current fix. */
public class LocationLoaderFactoryImpl implements LocationLoaderFactory {

    private final MasterLocator locator;

    public LocationLoaderFactoryImpl(MasterLocator locator) {
        this.locator = locator;
    }

    @Override
    public Loader<MtLocation> createMtLocationLoader(Context context, LoadStrategy strategy, LoadConfig config) {
        return new MtLocationLoader(context, locator);
    }

    static class MtLocationLoader extends Loader<MtLocation> {
        private final MasterLocator locator;

        MtLocationLoader(Context context, MasterLocator locator) {
            super(context);
            this.locator = locator;
        }

        @Override
        protected void onStartLoading() {
            // The loader delivers null when the locator has no fix, so receivers must handle a
            // null result.
            deliverResult(locator.getLastLocation());
        }

        @Override
        protected void onForceLoad() {
            // A forced load repeats the same read rather than waiting for a new fix.
            deliverResult(locator.getLastLocation());
        }
    }
}
