// Stand-in for the maker's CIP storage SDK: a storage kind (where a channel's files live).
package com.meituan.android.cipstorage;

public final class z {
    /** Cache files: the app's cache folder. */
    public static final z c = new z("cache", true);
    /** Typed (document) files: the app's files folder. */
    public static final z f = new z("files", false);
    /** The default key-value store of a channel. */
    public static final z g = new z("default", false);

    public final String name;
    public final boolean cache;

    private z(String name, boolean cache) {
        this.name = name;
        this.cache = cache;
    }

    @Override
    public String toString() {
        return name;
    }
}
