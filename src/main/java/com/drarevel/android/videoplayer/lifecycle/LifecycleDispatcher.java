/*
 * Passes lifecycle states from a host to LifecycleListeners and keeps the latest state per code,
 * so late listeners can catch up. dispatchState records positive codes and clears the slot of the
 * matching negative code, then calls every listener synchronously. addListener posts a
 * DispatchTask that replays the recorded states in ascending code order. Example: after
 * ON_CREATE(1) and VISIBLE(2), INVISIBLE(-2) deletes slot 2, so a new listener gets only
 * ON_CREATE.
 */
package com.drarevel.android.videoplayer.lifecycle;

import android.os.Handler;
import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;

import com.drarevel.android.videoplayer.ListenerSet;

import java.lang.ref.WeakReference;

public final class LifecycleDispatcher extends ListenerSet<LifecycleDispatcher.LifecycleListener> {

    public static final LifecycleDispatcher from(FragmentManager manager) {
        // Finds or creates the one ReportFragment for this manager and returns its dispatcher.
        return ReportFragment.getDispatcher(manager);
    }

    public final FragmentHost host;
    public final SparseArray<LifecycleState> statesByCode = new SparseArray<>(LifecycleState.values()
            .length);
    public final Handler handler;

    public LifecycleDispatcher(FragmentHost host) {
        this.host = host;
        // Bound to the constructing thread's Looper; replays run there, and ReportFragment clears
        // it on destroy.
        handler = new Handler();
    }

    public void dispatchState(FragmentHost host, LifecycleState state) {
        if (state.code > 0) {
            statesByCode.put(state.code, state);
        } else {
            statesByCode.delete(-state.code);
        }
        for (LifecycleListener lifecycleListener : getListeners()) {
            lifecycleListener.onStateChanged(host, state);
        }
    }

    public FragmentHost getHost() {
        return host;
    }

    @Override
    public boolean addListener(LifecycleListener listener) {
        boolean result = super.addListener(listener);
        // Nothing recorded yet means nothing to replay; the replay is posted rather than run
        // inside addListener.
        if (result && statesByCode.size() > 0) {
            postDispatch(listener);
        }
        return result;
    }

    public final void postDispatch(LifecycleListener listener) {
        DispatchTask task = new DispatchTask(listener);
        handler.post(task);
    }

    public class DispatchTask implements Runnable {

        /**
         * A weak reference so a pending replay does not keep a listener alive.
         */
        public WeakReference<LifecycleListener> listenerRef;

        public DispatchTask(LifecycleListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void run() {
            LifecycleListener listener = listenerRef.get();
            if (listener == null) return;
            // A listener removed before the task runs gets no replay.
            if (LifecycleDispatcher.this.getListeners().indexOf(listener) < 0) return;
            for (int i = 0; i < statesByCode.size(); i++) {
                LifecycleState state = statesByCode.valueAt(i);
                if (state != null) {
                    listener.onStateChanged(host, state);
                }
            }
        }
    }

    public interface LifecycleListener {

        void onStateChanged(FragmentHost host, LifecycleState state);
    }
}
