/*
 * A headless fragment, one per FragmentManager, that turns its own callbacks into LifecycleStates
 * for its dispatcher and, on demand, tracks connectivity for a NetworkStateNotifier. getDispatcher
 * looks it up by tag and falls back to a map entry between commit and onCreate. Registering the
 * network receiver needs the fragment created; an earlier request is flagged pendingRegister and
 * finished in onCreate. Resume and pause give VISIBLE and INVISIBLE; configuration changes give
 * CONFIG.
 */
package com.drarevel.android.videoplayer.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.WeakHashMap;

/**
 * 用于监听Activity的Fragment
 * 避免多个相同的fragment
 */

public class ReportFragment extends Fragment implements FragmentHost {

    /**
     * Covers the gap before the commit runs, when the tag lookup cannot find the new fragment, so
     * repeated calls do not add a second one; weak keys drop entries for managers that are gone.
     */
    public static final WeakHashMap<FragmentManager, ReportFragment> fragmentsByManager = new WeakHashMap<>();
    public LifecycleDispatcher dispatcher = new LifecycleDispatcher(this);
    public NetworkStateNotifier networkState;
    public ConnectivityManager connectivityManager;
    // set on RESUME and PAUSE
    public boolean visible = false;
    public boolean created = false;
    public boolean pendingRegister = false;

    public BroadcastReceiver networkReceiver;

    public static LifecycleDispatcher getDispatcher(FragmentManager manager) {
        ReportFragment target = (ReportFragment) manager.findFragmentByTag("com.drarevel.android.videoplayer.report_fragment_tag");
        if (target == null) {
            target = fragmentsByManager.get(manager);
            if (target == null) {
                target = new ReportFragment();
                fragmentsByManager.put(manager, target);
                // The commit is asynchronous, which is why the map entry above is needed.
                manager.beginTransaction().add(target, "com.drarevel.android.videoplayer.report_fragment_tag").commitAllowingStateLoss();
            }
        }
        return target.dispatcher;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        dispatchState(visible ? LifecycleState.VISIBLE : LifecycleState.INVISIBLE);
    }

    public final void registerNetworkReceiver() {
        if (networkReceiver == null) {
            // Before onCreate this does nothing and leaves the work to onCreate through
            // pendingRegister.
            if (created && (connectivityManager = (ConnectivityManager) getContext().getSystemService(Context
                    .CONNECTIVITY_SERVICE)) != null) {
                networkReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        ReportFragment.this.notifyNetworkState();
                    }
                };
                IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                getContext().registerReceiver(networkReceiver, intentFilter);
                // Emits the current state at once, so listeners do not wait for the first
                // broadcast.
                notifyNetworkState();
            }
        }
        // True only when nothing is registered and the fragment is not created yet; a created
        // fragment without a ConnectivityManager is not retried.
        pendingRegister = networkReceiver == null && !created;
    }

    public final void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            getContext().unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    public final void notifyNetworkState() {
        if (connectivityManager != null && networkState != null) {

            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            int state;
            // No active network or one not connected or connecting counts as none; every other
            // connected type besides Wi-Fi, ethernet included, counts as mobile.
            if (info == null || !info.isConnectedOrConnecting()) {
                state = NetworkStateNotifier.NETWORK_NONE;
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                state = NetworkStateNotifier.NETWORK_WIFI;
            } else {
                state = NetworkStateNotifier.NETWORK_MOBILE;
            }
            networkState.setNetworkType(state);
        }
    }

    // ---------------------------FragmentHost---------------------

    @Override
    public boolean isShown() {
        return visible;
    }

    @Override
    public Configuration getConfiguration2() {
        return getResources().getConfiguration();
    }

    @Override
    public NetworkStateNotifier getNetworkState(boolean create) {
        // The notifier and receiver are made on first request with create true; with false the
        // result stays null until then.
        if (create && networkState == null) {
            networkState = new NetworkStateNotifier();
            registerNetworkReceiver();
        }
        return networkState;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        dispatchState(LifecycleState.CONFIG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 此后可通过 tag 找到该 Fragment
        fragmentsByManager.remove(getFragmentManager());
        // Must be set before the pending registration below, which requires it.
        created = true;

        dispatchState(LifecycleState.ON_CREATE);
        if (pendingRegister) {
            registerNetworkReceiver();
        }
    }

    @Override
    public void onDestroy() {
        // Cleared first so a registration request from an ON_DESTROY listener is not honoured.
        created = false;
        unregisterNetworkReceiver();
        dispatchState(LifecycleState.ON_DESTROY);
        // Drops DispatchTask replays still queued for this dispatcher.
        dispatcher.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // INVISIBLE is sent before the fragment finishes pausing; VISIBLE below is sent only after
        // resume completes.
        setVisible(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        setVisible(true);
    }

    // ------------------------other methods-------------------------

    public final void dispatchState(LifecycleState state) {
        dispatcher.dispatchState(this, state);
    }

}
