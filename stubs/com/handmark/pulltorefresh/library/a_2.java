// Stand-in for Android-PullToRefresh (not served): listener of a pull-to-refresh container's state (obfuscated name).
package com.handmark.pulltorefresh.library;

public interface a_2 {
    /** The container entered state. */
    void a(b_2 refreshView, int state);

    /** The container moved from lastState to state. */
    void b(b_2 refreshView, int state, int lastState);
}
