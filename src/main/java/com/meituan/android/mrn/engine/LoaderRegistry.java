package com.meituan.android.mrn.engine;

import java.util.ArrayList;
import java.util.List;

/** The engines that are alive. None is while the React Native runtime is absent. */
public class LoaderRegistry {
    private static final LoaderRegistry INSTANCE = new LoaderRegistry();
    private final List<BundleLoader> loaders = new ArrayList<>();

    public static LoaderRegistry getInstance() {
        return INSTANCE;
    }

    /** A copy of the live engines, safe to iterate while engines come and go. */
    public synchronized List<BundleLoader> getLoaders() {
        return new ArrayList<>(loaders);
    }
}
