// Stand-in for the maker's Yoda session holder: no caller in the tree opens a session in it, so recycle has nothing to end.
package com.meituan.android.yoda.util;

public final class YodaSessionManager {
    private static final YodaSessionManager INSTANCE = new YodaSessionManager();

    public static YodaSessionManager getInstance() {
        return INSTANCE;
    }

    public void recycle() {
    }
}
