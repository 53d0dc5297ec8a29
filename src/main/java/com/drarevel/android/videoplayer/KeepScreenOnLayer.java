/*
 * Keeps the latest keep-screen-on flag and sends it to registered listeners. setKeepScreenOn
 * stores the value before calling dispatch, so deliver passes on the new value.
 */
package com.drarevel.android.videoplayer;

/**
 * 屏幕常亮
 */
public final class KeepScreenOnLayer extends ListenerRegistry<KeepScreenOnListener> {

    public boolean keepScreenOn;

    public void setKeepScreenOn(boolean screenOn) {
        keepScreenOn = screenOn;
        dispatch();
    }

    @Override
    public void deliver(KeepScreenOnListener listener) {

        listener.onKeepScreenOnChanged(keepScreenOn);
    }
}
