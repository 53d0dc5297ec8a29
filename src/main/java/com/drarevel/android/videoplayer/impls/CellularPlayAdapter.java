/*
 * Makes this handler's enabled flag follow whether the window is attached. It subscribes to
 * WindowAttachState only while its base state reports enabled, and drops the subscription when
 * disabled, so attach changes are ignored meanwhile.
 */
package com.drarevel.android.videoplayer.impls;

import com.drarevel.android.videoplayer.VolumeAwareHandler;
import com.drarevel.android.videoplayer.WindowAttachState;

/**
 * 启用时跟随 WindowAttachState 的挂载状态
 */

public class CellularPlayAdapter extends VolumeAwareHandler implements WindowAttachState.WindowAttachListener {
    public WindowAttachState dispatcher;


    public CellularPlayAdapter(WindowAttachState dispatcher) {
        // The starting enabled value is the attach state at construction time.
        super(dispatcher.isAttached());
        this.dispatcher = dispatcher;
    }

    @Override
    public void onStateChanged(boolean enabled) {
        super.onStateChanged(enabled);
        if (enabled) {
            setEnabled(dispatcher.isAttached());
            dispatcher.register(this);
        } else {
            dispatcher.unregister(this);
        }
    }

    @Override
    public void onAttachedChanged(boolean inWindow) {
        setEnabled(inWindow);
    }

}
