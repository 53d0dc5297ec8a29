/*
 * Gates a focus signal with an enabled switch. onFocusChanged records focus, calls onStateChanged
 * only when focus flips, and always forwards focus-and-enabled to delegate. setEnabled re-sends
 * the new flag only while focused.
 */
package com.drarevel.android.videoplayer;

public abstract class VolumeAwareHandler implements FocusListener {
    public boolean focused = false;
    public boolean enabled;

    public VolumeAwareHandler(boolean enabled) {
        this.enabled = enabled;
    }

    public void onStateChanged(boolean focused) {
    }

    @Override
    public final void onFocusChanged(boolean hasFocus) {
        if (this.focused != hasFocus) {
            onStateChanged(hasFocus);
        }
        this.focused = hasFocus;
        // delegate must be set before the first focus change arrives.
        delegate.onFocusChanged(hasFocus && enabled);
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (!focused) {
            return;
        }
        delegate.onFocusChanged(enabled);
    }

    public FocusListener delegate;
}
