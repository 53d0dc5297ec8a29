// Stand-in for the maker's Yoda DataManager (the data the verification pages share): no caller in the tree stores anything in it, so recycle has nothing to drop.
package com.meituan.android.yoda.data;

public final class DataManager {
    private DataManager() {
    }

    public static void recycle() {
    }
}
