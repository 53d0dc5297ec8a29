/*
 * Gates video play on mobile data: on a cellular network, play is allowed only within 30 minutes
 * of the last user confirmation, whose time is kept in the "video" preferences. The network type
 * is read once from the host's NetworkStateNotifier at construction, then followed through
 * onNetworkTypeChanged. Each change runs updatePermission, which recomputes playAllowed, calls
 * setEnabled only when it differs, and always notifies the single PermissionListener.
 * resetPermission is the confirmation path.
 */
package com.drarevel.android.videoplayer.impls;

import android.content.Context;

import com.drarevel.android.videoplayer.VolumeAwareHandler;
import com.drarevel.android.videoplayer.lifecycle.FragmentHost;
import com.drarevel.android.videoplayer.lifecycle.LifecycleDispatcher;
import com.drarevel.android.videoplayer.lifecycle.NetworkStateNotifier;
import com.drarevel.utils.StorageCenterWrapper;

/**
 * 蜂窝网模式逻辑处理器
 */

public class CellularPermission extends VolumeAwareHandler implements NetworkStateNotifier.NetworkStateListener {

    public final StorageCenterWrapper prefs;
    /**
     * Preference key under which recordTimestamp stores the last confirmation time in epoch
     * milliseconds.
     */
    public final String cellularKey = "video_play_in_cellular_ensure";
    public boolean cellular = false;
    public boolean playAllowed = true;
    public PermissionListener listener;

    public CellularPermission(Context context, LifecycleDispatcher dispatcher) {
        super(true);
        prefs = StorageCenterWrapper.getInstance(context, "video", Context.MODE_PRIVATE);
        FragmentHost host = dispatcher.getHost();
        // Only a mobile connection starts gated; on Wi-Fi or no network, playAllowed keeps its
        // default true and setEnabled is not called here.
        if (host.getNetworkState(true).getNetworkType() == NetworkStateNotifier.NETWORK_MOBILE) {
            cellular = true;
            playAllowed = !isCellularWindowExpired();
            setEnabled(playAllowed);
        }
        host.getNetworkState(true).addListener(this);
    }

    @Override
    public void onNetworkTypeChanged(int type) {
        cellular = type == NetworkStateNotifier.NETWORK_MOBILE;
        updatePermission(true);
    }

    public boolean isPlayAllowed() {
        return playAllowed;
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    public boolean isCellular() {
        return cellular;
    }

    public final void recordTimestamp() {
        prefs.putLong(cellularKey, System.currentTimeMillis());
    }

    public final boolean isCellularWindowExpired() {
        // With nothing stored, the default 0 makes the window count as expired, so a first
        // cellular session starts disallowed. Example: confirmed 20 minutes ago gives 1,200,000
        // ms, not above 1,800,000, so play stays allowed.
        long cellularEnsureTime = prefs.getLong(cellularKey, 0);
        // 距上次确认已超过 30 分钟
        return System.currentTimeMillis() - cellularEnsureTime > 30 * 60 * 1000;
    }

    /**
     * Stamping now opens a fresh 30-minute window before play is forced on.
     */
    public void resetPermission() {
        recordTimestamp();
        playAllowed = true;
        setEnabled(true);
        notifyListener(false);
    }

    public final void notifyListener(boolean fromNetworkChanged) {
        if (listener != null) {
            listener.onPermissionChanged(fromNetworkChanged);
        }
    }

    public final void updatePermission(boolean fromNetworkChanged) {
        // Off cellular, play is always allowed, whatever the stored time.
        final boolean volumeAllowed = !cellular || !isCellularWindowExpired();
        if (playAllowed != volumeAllowed) {
            playAllowed = volumeAllowed;
            setEnabled(playAllowed);
        }
        notifyListener(fromNetworkChanged);
    }

    @Override
    public void onStateChanged(boolean enabled) {
        // 网络状态无关变化
        updatePermission(false);
    }

    public interface PermissionListener {

        /**
         * @param fromNetworkChanged from network type changed
         */
        void onPermissionChanged(boolean fromNetworkChanged);
    }
}
