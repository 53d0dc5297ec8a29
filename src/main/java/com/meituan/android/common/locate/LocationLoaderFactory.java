package com.meituan.android.common.locate;

import android.content.Context;

import androidx.loader.content.Loader;

/** Creates loaders that deliver one MtLocation (or null when there is no fix). */
public interface LocationLoaderFactory {

    /** How a loader gets its fix: normal asks the locator; the others may prefer a cached fix. */
    enum LoadStrategy {
        normal, refresh, useCache, instant
    }

    Loader<MtLocation> createMtLocationLoader(Context context, LoadStrategy strategy, LoadConfig config);
}
