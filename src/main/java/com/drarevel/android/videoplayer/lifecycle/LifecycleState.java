package com.drarevel.android.videoplayer.lifecycle;

/**
 * Positive codes are states to remember; each negative code clears its positive counterpart.
 */
public enum LifecycleState {
    ON_CREATE(1),
    VISIBLE(2),
    CONFIG(3),
    INVISIBLE(-2),
    ON_DESTROY(-1);

    public final int code;

    LifecycleState(int code) {
        this.code = code;
    }
}
