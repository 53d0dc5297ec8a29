/*
 * Holds whether a view is attached to its window and calls dispatch() on every set, even when the
 * value is unchanged; deliver passes a listener the current flag.
 */
package com.drarevel.android.videoplayer;

public class WindowAttachState extends ListenerRegistry<WindowAttachState.WindowAttachListener> {
    public boolean attached;

    public WindowAttachState(boolean init) {
        attached = init;
    }

    public void setAttached(boolean attached) {
        this.attached = attached;
        dispatch();
    }

    public boolean isAttached() {
        return attached;
    }

    @Override
    public void deliver(WindowAttachListener listener) {
        listener.onAttachedChanged(attached);
    }

    public interface WindowAttachListener {
        void onAttachedChanged(boolean attached);
    }
}
