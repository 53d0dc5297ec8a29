// Stand-in for Android-PullToRefresh (not served): a pull-to-refresh container that reports its state changes (obfuscated name).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class b_2 extends LinearLayout {
    private a_2 stateListener;
    private int state = -1;

    public b_2(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setPrStateChangedListener(a_2 listener) {
        this.stateListener = listener;
    }

    public int getState() {
        return state;
    }

    /** Moves the container to newState and tells the listener. */
    public void setState(int newState) {
        int last = state;
        state = newState;
        if (stateListener != null) {
            stateListener.a(this, newState);
            stateListener.b(this, newState, last);
        }
    }
}
