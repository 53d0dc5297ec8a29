/*
 * Reads position, buffered position and duration from a PlayerProxy about once a second and
 * reports changes to ProgressListeners. A poll is scheduled only when three things hold: the
 * window is attached (active), keep-screen-on is on (ready), and at least one listener exists.
 * Each refreshProgress reads the values, dispatches only on a difference, cancels any pending poll
 * and reschedules. Attach changes, keep-screen-on changes, proxy swaps and new listeners all
 * restart the cycle through it. The reporter installs itself on the proxy as the ProgressLayer and
 * KeepScreenOnLayer behavior.
 */
package com.drarevel.android.videoplayer.impls;

import android.os.Handler;

import com.drarevel.android.videoplayer.KeepScreenOnLayer;
import com.drarevel.android.videoplayer.KeepScreenOnListener;
import com.drarevel.android.videoplayer.ListenerSet;
import com.drarevel.android.videoplayer.PlayerProxy;
import com.drarevel.android.videoplayer.ProgressLayer;
import com.drarevel.android.videoplayer.WindowAttachState;

public class ProgressReporter extends ListenerSet<ProgressReporter.ProgressListener>
        implements WindowAttachState.WindowAttachListener, ProgressLayer.Listener, KeepScreenOnListener {

    public PlayerProxy proxy;
    public boolean active, ready;
    public long lastDuration = 0;
    public long lastPosition = 0;
    public long lastBuffered = 0;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so construction must
     * happen on a looper thread.
     */
    public final Handler handler = new Handler();
    public final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            ProgressReporter.this.refreshProgress();
        }
    };

    public ProgressReporter(PlayerProxy proxy, WindowAttachState windowAttachState) {
        this.proxy = proxy;
        this.active = windowAttachState.isAttached();
        // Starts from the proxy's playing state until onKeepScreenOnChanged reports otherwise.
        this.ready = proxy.isPlaying();
        proxy.setBehavior(ProgressLayer.class, this);
        proxy.setBehavior(KeepScreenOnLayer.class, this);
        windowAttachState.register(this);
    }

    @Override
    public boolean addListener(ProgressListener listener) {
        boolean added = super.addListener(listener);
        if (added) {
            // The newcomer first gets the cached values, then the refresh may dispatch fresh ones
            // to everyone and starts polling now that a listener exists.
            dispatchTo(listener);
            refreshProgress();
        }
        return added;
    }

    @Override
    public void onAttachedChanged(boolean attached) {
        this.active = attached;
        if (attached) {
            refreshProgress();
        } else {
            // Detaching cancels the pending poll without reading the values again.
            handler.removeCallbacks(pollTask);
        }
    }

    @Override
    public void onKeepScreenOnChanged(boolean keepScreenOn) {
        ready = keepScreenOn;
        refreshProgress();
    }

    public final void refreshProgress() {
        long position = proxy.getCurrentPosition();
        long buffered = proxy.getBufferedPosition();
        long duration = proxy.getDuration();
        // Example: position going from 5000 to 6000 with the other values unchanged dispatches
        // once; identical readings dispatch nothing but still reschedule.
        if (position != lastPosition || buffered != lastBuffered || duration != lastDuration) {
            lastPosition = position;
            lastBuffered = buffered;
            lastDuration = duration;
            dispatch();
        }
        // Removing first keeps at most one poll pending, however often this is called.
        handler.removeCallbacks(pollTask);
        if (active && canPoll() && ready) {
            handler.postDelayed(pollTask, 1000);
        }
    }

    /** Polling is only worth it while someone listens. */
    public final boolean canPoll() {
        return !getListeners().isEmpty();
    }

    @Override
    public void onProxyChanged(PlayerProxy proxy) {
        refreshProgress();
    }

    @Override
    public void dispatchTo(ProgressListener listener) {
        listener.onProgress(lastPosition, lastBuffered, lastDuration);
    }

    public interface ProgressListener {
        void onProgress(long position, long buffered, long duration);
    }
}
