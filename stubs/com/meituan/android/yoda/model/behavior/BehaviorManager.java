// Stand-in for the maker's Yoda BehaviorManager (the user-behaviour records taken during a verification): no caller in the tree stores anything in it, so recycle has nothing to drop.
package com.meituan.android.yoda.model.behavior;

public final class BehaviorManager {
    private BehaviorManager() {
    }

    public static void recycle() {
    }
}
