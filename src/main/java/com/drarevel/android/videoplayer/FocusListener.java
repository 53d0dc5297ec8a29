/*
 * Receives a yes/no focus signal, as forwarded by VolumeAwareHandler.
 */
package com.drarevel.android.videoplayer;

public interface FocusListener {
    void onFocusChanged(boolean hasFocus);
}
