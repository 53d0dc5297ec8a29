package com.meituan.android.mrn.engine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A JS bundle installed on the device: its name and version, the folder it was unpacked into,
 * its type (1 = main bundle, else a dependency), whether its version is locked, and the bundles it
 * depends on.
 */
public class BundleInfo {
    public static final int TYPE_MAIN = 1;

    public String name;
    public String version;
    public String dirPath;
    public int type = TYPE_MAIN;
    public boolean locked;
    public List<Dependency> dependencies = new ArrayList<>();

    public BundleInfo(String name, String version, String dirPath) {
        this.name = name;
        this.version = version;
        this.dirPath = dirPath;
    }

    public static class Dependency {
        public String name;
        public String version;

        public Dependency(String name, String version) {
            this.name = name;
            this.version = version;
        }
    }

    /**
     * The bundle an unpacked folder holds. The folder is named "<bundle name>_<version>"
     * (rn_biz_entry_1.0.2); null when it does not exist or its name carries no version.
     */
    public static BundleInfo fromDirectory(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return null;
        }
        String dirName = dir.getName();
        int split = dirName.lastIndexOf('_');
        if (split <= 0 || split == dirName.length() - 1) {
            return null;
        }
        return new BundleInfo(dirName.substring(0, split), dirName.substring(split + 1), dir.getAbsolutePath());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BundleInfo)) {
            return false;
        }
        BundleInfo other = (BundleInfo) o;
        return String.valueOf(name).equals(String.valueOf(other.name)) && String.valueOf(version).equals(String.valueOf(other.version));
    }

    @Override
    public int hashCode() {
        return String.valueOf(name).hashCode() * 31 + String.valueOf(version).hashCode();
    }
}
