/*
 * Holds the current network type and pushes it to listeners; every setNetworkType dispatches, even
 * when the type is unchanged.
 */
package com.drarevel.android.videoplayer.lifecycle;

import com.drarevel.android.videoplayer.ListenerSet;

public final class NetworkStateNotifier extends ListenerSet<NetworkStateNotifier.NetworkStateListener> {

    public static final int NETWORK_NONE = 1;
    public static final int NETWORK_WIFI = 2;
    public static final int NETWORK_MOBILE = 3;

    /**
     * 0 matches none of the constants and means no report yet.
     */
    public int networkType = 0;

    public void setNetworkType(int type) {
        networkType = type;
        dispatch();
    }

    public int getNetworkType() {
        return networkType;
    }

    @Override
    public void dispatchTo(NetworkStateListener listener) {
        listener.onNetworkTypeChanged(networkType);
    }

    public interface NetworkStateListener {

        void onNetworkTypeChanged(int type);
    }

}
