package com.sankuai.mtmp.receiver;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.content.Intent;

/**
 * Registers the push service's NetworkReceiver while the service runs, for the broadcasts a
 * manifest receiver no longer gets (network changes, screen unlock, power), and removes it.
 */
public final class ReceiverRegistrar {
    private static NetworkReceiver networkReceiver;

    private ReceiverRegistrar() {
    }

    public static synchronized void register(Context context) {
        if (networkReceiver != null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        networkReceiver = new NetworkReceiver();
        context.getApplicationContext().registerReceiver(networkReceiver, filter);
    }

    public static synchronized void unregister(Context context) {
        if (networkReceiver == null) {
            return;
        }
        try {
            context.getApplicationContext().unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException e) {
            // already unregistered
        }
        networkReceiver = null;
    }
}
