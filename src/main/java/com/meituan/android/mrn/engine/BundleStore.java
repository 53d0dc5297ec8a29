package com.meituan.android.mrn.engine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The bundles installed on the device, by name and version. */
public class BundleStore {
    private static final BundleStore INSTANCE = new BundleStore();
    private final List<BundleInfo> bundles = new ArrayList<>();

    public static BundleStore getInstance() {
        return INSTANCE;
    }

    /** Adds the bundle, replacing an entry of the same name and version. */
    public synchronized void addBundle(BundleInfo bundle) {
        bundles.remove(bundle);
        bundles.add(bundle);
    }

    public synchronized BundleInfo getBundle(String name, String version) {
        for (BundleInfo b : bundles) {
            if (b.name.equals(name) && b.version.equals(version)) {
                return b;
            }
        }
        return null;
    }

    public synchronized void removeBundles(Collection<BundleInfo> toRemove) {
        bundles.removeAll(toRemove);
    }

    /** Drops entries of the bundle whose folder is gone. */
    public synchronized void refreshBundle(String name) {
        List<BundleInfo> gone = new ArrayList<>();
        for (BundleInfo b : bundles) {
            if (b.name.equals(name) && (b.dirPath == null || !new java.io.File(b.dirPath).isDirectory())) {
                gone.add(b);
            }
        }
        bundles.removeAll(gone);
    }

    public synchronized List<BundleInfo> getAllBundles() {
        return new ArrayList<>(bundles);
    }
}
