/*
 * Framework fragment that tracks its host activity's lifecycle and relays each step to registered
 * LifecycleObserver objects, replaying past steps to late arrivals so they catch up. Registration
 * while the fragment is alive is deferred through a handler message and checked against both the
 * observer list and pending messages. Unregistering also drops a pending message. The fragment
 * also forwards one configuration change to a weakly held listener and publishes multi-window
 * changes through an Rx subject.
 */
package com.drarevel.android.mrn.component.player;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;

public class PlayerLifecycleFragment extends Fragment {

    /**
     * ON_ANY means no lifecycle callback has run yet, and in that state replayLifecycle replays
     * nothing.
     */
    public LifecycleState lifecycleState = LifecycleState.ON_ANY;

    /**
     * Copy-on-write, so observers can be added or removed while notifyLifecycle iterates over a
     * snapshot.
     */
    public List<LifecycleObserver> observers = new CopyOnWriteArrayList<>();

    public PublishSubject<Boolean> multiWindowSubject = PublishSubject.create();

    public boolean multiWindow;
    public Handler handler;
    public WeakReference<ConfigurationListener> configurationListener;

    public void registerObserver(LifecycleObserver observer) {
        // Message.obtain leaves what at 0, so hasMessages(0, observer) finds an observer that is
        // still waiting in the queue.
        if (observer == null || observers.contains(observer)
                || (handler != null && handler.hasMessages(0, observer))) {
            return;
        }
        // Before onCreate there is no handler, and once destroyed the state is ON_DESTROY; in both
        // cases the observer is added at once. Otherwise it is added on a later turn of the
        // handler's thread.
        if (handler != null && lifecycleState.ordinal() < LifecycleState.ON_DESTROY.ordinal()) {
            Message message = Message.obtain();
            message.obj = observer;
            handler.sendMessage(message);
        } else {
            addObserverNow(observer);
        }
    }

    public final void addObserverNow(LifecycleObserver observer) {
        // Replay comes before adding, so the observer sees all past steps in order before it gets
        // any live notification.
        replayLifecycle(observer);
        observers.add(observer);
    }

    public final void replayLifecycle(LifecycleObserver observer) {
        if (lifecycleState != LifecycleState.ON_ANY) {
            // Replays the steps needed to reach the current state: up to ON_RESUME that is every
            // step so far, and after it the index mirrors back. For example, ON_START (1) replays
            // ON_CREATE and ON_START; ON_PAUSE (3) gives 5-3-1=1 and the same two; ON_STOP gives 0
            // and only ON_CREATE; ON_DESTROY gives -1 and nothing.
            int stopIndex = lifecycleState.ordinal() <= LifecycleState.ON_RESUME.ordinal()
                    ? lifecycleState.ordinal() :
                    LifecycleState.ON_DESTROY.ordinal() - lifecycleState.ordinal() - 1;
            for (int i = 0; i <= stopIndex; i++) {
                observer.onLifecycleChanged(LifecycleState.values()[i]);
            }
        }
    }

    public final void notifyLifecycle(LifecycleState lifecycleState) {
        for (LifecycleObserver observer : observers) {
            observer.onLifecycleChanged(lifecycleState);
        }
    }

    public boolean isInMultiWindowMode() {
        Activity activity = getActivity();
        if (activity != null) {
            // Uses the activity's live answer when attached, and otherwise the last value received
            // by onMultiWindowModeChanged.
            return activity.isInMultiWindowMode();
        }
        return multiWindow;
    }

    public void unregisterObserver(LifecycleObserver observer) {
        if (handler != null && observer != null) {
            // Also drops a deferred registration, so an observer unregistered before its message
            // runs is never added.
            handler.removeMessages(0, observer);
        }
        if (observer == null || !observers.contains(observer)) {
            return;
        }
        observers.remove(observer);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ConfigurationListener listener = configurationListener != null ? configurationListener.get() : null;
        if (listener != null) {
            listener.onConfigurationChanged(newConfig);
            // The listener fires once and is cleared after delivering a single change.
            configurationListener = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler exists from here on, which turns on deferred registration.
        handler = new LifecycleHandler(this);
        lifecycleState = LifecycleState.ON_CREATE;
        notifyLifecycle(lifecycleState);
    }

    @Override
    public void onDestroy() {
        lifecycleState = LifecycleState.ON_DESTROY;
        notifyLifecycle(lifecycleState);
        multiWindowSubject.onCompleted();
        // Clears pending registrations so none of them run after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        multiWindow = isInMultiWindowMode;
        multiWindowSubject.onNext(isInMultiWindowMode);
    }

    @Override
    public void onPause() {
        lifecycleState = LifecycleState.ON_PAUSE;
        notifyLifecycle(lifecycleState);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleState = LifecycleState.ON_RESUME;
        notifyLifecycle(lifecycleState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleState = LifecycleState.ON_START;
        notifyLifecycle(lifecycleState);
    }

    @Override
    public void onStop() {
        lifecycleState = LifecycleState.ON_STOP;
        notifyLifecycle(lifecycleState);
        super.onStop();
    }

    public static class LifecycleHandler extends Handler {

        public WeakReference<PlayerLifecycleFragment> fragmentRef;

        public LifecycleHandler(PlayerLifecycleFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            PlayerLifecycleFragment fragment = fragmentRef.get();
            if (msg.obj != null && fragment != null) {
                addObserverFromHandler(fragment, (LifecycleObserver) msg.obj);
            }
        }
    }

    public static void addObserverFromHandler(PlayerLifecycleFragment fragment, LifecycleObserver observer) {
        fragment.addObserverNow(observer);
    }

    public enum LifecycleState {
        ON_CREATE,
        ON_START,
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_DESTROY,
        ON_ANY
    }

    public interface LifecycleObserver {

        void onLifecycleChanged(LifecycleState state);
    }

    public interface ConfigurationListener {

        void onConfigurationChanged(Configuration newConfig);
    }

    public Observable<Boolean> multiWindowChanges() {
        // Being a PublishSubject, it gives subscribers only the changes that happen after they
        // subscribe.
        return multiWindowSubject.share();
    }

    public void setConfigurationListener(ConfigurationListener listener) {
        this.configurationListener = new WeakReference<>(listener);
    }
}
