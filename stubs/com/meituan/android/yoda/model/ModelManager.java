// Stand-in for the maker's Yoda ModelManager (the verification models built for a session): no caller in the tree stores anything in it, so recycle has nothing to drop.
package com.meituan.android.yoda.model;

public final class ModelManager {
    private ModelManager() {
    }

    public static void recycle() {
    }
}
