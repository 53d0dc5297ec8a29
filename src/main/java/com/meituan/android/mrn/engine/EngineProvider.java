package com.meituan.android.mrn.engine;

/** Hands out the engine the current page runs on; an idle one (no React instance) until a page starts one. */
public class EngineProvider {
    private static final EngineProvider INSTANCE = new EngineProvider();
    private BundleLoader current = new BundleLoader();

    public static EngineProvider getInstance() {
        return INSTANCE;
    }

    public BundleLoader getCurrent() {
        return current;
    }
}
