package com.meituan.android.mrn.engine;

import java.io.File;

/** Looks up installed bundles (in BundleStore) and removes their folders. */
public class MRNBundleManager {
    private static final MRNBundleManager INSTANCE = new MRNBundleManager();

    public static MRNBundleManager sharedInstance() {
        return INSTANCE;
    }

    public java.util.List<BundleInfo> getAllBundles() {
        return BundleStore.getInstance().getAllBundles();
    }

    /** The installed bundle of that name with the highest version, or null. */
    public BundleInfo getHighestBundle(String name) {
        BundleInfo highest = null;
        for (BundleInfo b : BundleStore.getInstance().getAllBundles()) {
            if (b.name.equals(name) && (highest == null || compareVersion(b.version, highest.version) > 0)) {
                highest = b;
            }
        }
        return highest;
    }

    /** Compares dotted versions part by part as numbers (1.10 > 1.9). */
    static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length ? parse(pa[i]) : 0;
            long y = i < pb.length ? parse(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long parse(String part) {
        try {
            return Long.parseLong(part);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Deletes the bundle's folder and everything in it; true when it is gone. */
    public static boolean deleteBundleDir(String dirPath) {
        File dir = new File(dirPath);
        delete(dir);
        return !dir.exists();
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
