/*
 * Keeps this handler's enabled flag equal to host visibility. It starts from isShown, then follows
 * VISIBLE and INVISIBLE and ignores every other state. Since the dispatcher replays recorded
 * states on a posted task, a controller added after resume also receives VISIBLE later.
 */
package com.drarevel.android.videoplayer.impls;

import com.drarevel.android.videoplayer.VolumeAwareHandler;
import com.drarevel.android.videoplayer.lifecycle.FragmentHost;
import com.drarevel.android.videoplayer.lifecycle.LifecycleDispatcher;
import com.drarevel.android.videoplayer.lifecycle.LifecycleState;

public class VisibilityController extends VolumeAwareHandler implements LifecycleDispatcher.LifecycleListener {

    public final LifecycleDispatcher dispatcher;

    public VisibilityController(LifecycleDispatcher dispatcher) {
        super(dispatcher.getHost().isShown());
        this.dispatcher = dispatcher;
        dispatcher.addListener(this);
    }

    @Override
    public void onStateChanged(FragmentHost host, LifecycleState state) {
        if (state == LifecycleState.VISIBLE) {
            setEnabled(true);
        } else if (state == LifecycleState.INVISIBLE) {
            setEnabled(false);
        }
    }
}
