/*
 * Watches connectivity through a ConnectivityManager callback and decides whether the
 * ConnectionController from ConnectXFacade must rebuild, reconnect or be left alone.
 * registerCallback routes onAvailable and onLost into onNetworkChanged, which compares the active
 * network's identity string with a remembered baseline: a different identity counts as a switch
 * and forces a rebuild, while recovering onto the same network after an outage does not.
 * networkType, baselineNetId and wasDisconnected carry state between callback invocations, and
 * each event pushes the current label to FloatWindow. getNetworkType and getNetworkGeneration turn
 * transport and subtype values into display labels.
 */
package com.drarevel.connectx.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;

import com.drarevel.connectx.ConnectXFacade;
import com.drarevel.connectx.floatwindow.FloatWindow;
import com.drarevel.connectx.interf.ConnectionController;
import com.drarevel.connectx.log.AppLogger;

public class NetworkMonitor {

    public final Context context;
    public final ConnectivityManager connectivityManager;
    public ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Lazily created process-wide instance; volatile so the double-checked locking in getInstance
     * publishes a fully constructed object.
     */
    public volatile static NetworkMonitor instance;
    /**
     * Label of the last seen network, used only as the "from" value in logs.
     */
    public volatile String networkType = "Unknown";
    /**
     * Identity of the last network seen while usable; null until the first available event, so
     * that first event can never count as a switch.
     */
    public volatile String baselineNetId;
    /**
     * Set when an event finds no usable network and consumed by the next event that finds one, to
     * tell an outage recovery apart from a plain change.
     */
    public volatile boolean wasDisconnected;

    public NetworkMonitor(Context context) {
        this.context = context;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * The context from the first call is the one kept; contexts passed on later calls are ignored.
     */
    public static NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前激活网络的 netId，获取失败时使用回调传入的网络。
     */
    public final String describeNetwork(Network changedNetwork) {
        // Prefers the system's active network and swallows lookup errors, falling back to the
        // callback's network, or "unknown" when that is null as in onLost.
        try {
            Network active = connectivityManager.getActiveNetwork();
            if (active != null) return active.toString();
        } catch (Exception ignored) {}
        return changedNetwork != null ? changedNetwork.toString() : "unknown";
    }

    /**
     * 检测当前网络, 如网络有发生改变, 将尝试重建通道
     *
     * @param event 触发网络变更的事件名称(network_available 或 network_lost)
     */
    public final void onNetworkChanged(String event, Network changedNetwork) {
        // Old field values are copied to locals first because the fields are overwritten below and
        // the logs still need the previous ones.
        String currentNetworkType = getNetworkType(context);
        String currentNetId = describeNetwork(changedNetwork);
        String prevNetwork = networkType;
        String baselineNetId = this.baselineNetId;
        // The baseline is deliberately left untouched here, so after recovery the new network is
        // compared with the one in use before the outage.
        if (!isNetworkAvailable()) {
            // 无可用网络(如断网)：保留基线，仅记录已断开，不影响下次恢复后的网络切换判定
            wasDisconnected = true;
            AppLogger.info("网络", event + " 无可用网络 保留基线不判切换"
                    + " from=" + prevNetwork + " to=" + currentNetworkType
                    + " 基线netId=" + baselineNetId + " 当前netId=" + currentNetId);
            networkType = currentNetworkType;
            FloatWindow.updateNetworkType(currentNetworkType);
            return;
        }
        // 网络可用(如断网恢复)：未发生网络切换(同一网络)时不重建通道
        boolean lostNetwork = wasDisconnected;
        wasDisconnected = false;
        // Example: baseline "100" and current "101" gives true; baseline null gives false even if
        // a network is present.
        boolean switched = baselineNetId != null && !baselineNetId.equals(currentNetId);
        AppLogger.info("网络", "network_change from=" + prevNetwork + " to=" + currentNetworkType
                + " netId=" + baselineNetId + "->" + currentNetId
                + " switched=" + switched);
        networkType = currentNetworkType;
        // The baseline moves to the current network before branching, so a later event on this
        // same network is not seen as a switch again.
        this.baselineNetId = currentNetId;
        ConnectionController connectionController = ConnectXFacade.getClient();
        boolean channelActive = connectionController.isChannelActive();
        // 状态 0 表示正在建连
        boolean isConnecting = connectionController.getState() == 0;
        if (lostNetwork && !switched) {
            AppLogger.info("网络", event + " 断网后恢复到同一网络 不重建通道"
                    + " netId=" + currentNetId + " channelActive=" + channelActive);
        }
        // Branch order matters: a switch rebuilds even while a connect is in progress, whereas
        // without a switch an in-progress connect is never disturbed and only an inactive channel
        // triggers scheduleReconnect.
        if (switched) {
            // 网络切换(含断网期间发生的切换)：以新网络重建通道
            AppLogger.info("网络", event + " 网络已切换 主动重建通道"
                    + " netId=" + baselineNetId + "->" + currentNetId + " type=" + currentNetworkType);
            connectionController.onNetworkChanged();
            FloatWindow.showStatus("网络切换，判断通道未联通");
        } else if (isConnecting) {
            AppLogger.info("网络", event + " 建连中 不介入 type=" + currentNetworkType);
        } else if (!channelActive) {
            connectionController.scheduleReconnect();
            FloatWindow.showStatus("网络切换，判断通道未联通");
        } else {
            AppLogger.info("网络", event + " 通道已激活 无需重连 type=" + currentNetworkType);
        }
        FloatWindow.updateNetworkType(currentNetworkType);
    }

    /**
     * Only Wi-Fi, cellular or Ethernet transports count as usable; any other transport, or missing
     * capabilities, is reported as no network.
     */
    public final boolean isNetworkAvailable() {
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(network);
        return caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    /**
     * Every failed lookup yields "No Network"; Wi-Fi is tested before cellular, so a network
     * reporting both transports is labelled "WiFi".
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return "No Network";

        Network network = connectivityManager.getActiveNetwork();
        if (network == null) return "No Network";

        NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(network);
        if (caps == null) return "No Network";

        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WiFi";
        }

        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            // A cellular network with the IMS capability is labelled 5G only when its subtype is NR.
            if (caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_IMS)) {
                NetworkInfo imsInfo = connectivityManager.getNetworkInfo(network);
                if (imsInfo != null && imsInfo.getSubtype() == 20) {//TelephonyManager.NETWORK_TYPE_NR
                    return "5G";
                }
            }
            // The generation is read from the subtype only for a connected cellular network with
            // internet capability; e.g. subtype 13 gives "4G", otherwise the label is just
            // "Cellular".
            if (caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                NetworkInfo info = connectivityManager.getNetworkInfo(network);
                if (info != null && info.isConnected()) {
                    return getNetworkGeneration(info.getSubtype());
                }
            }
            return "Cellular";
        }

        return "Other";
    }

    /**
     * Any subtype not listed below, including 0, maps to "Unknown".
     */
    public static String getNetworkGeneration(int type) {
        switch (type) {
            case 1://TelephonyManager.NETWORK_TYPE_GPRS
            case 2://TelephonyManager.NETWORK_TYPE_EDGE
            case 4://TelephonyManager.NETWORK_TYPE_CDMA
            case 7://TelephonyManager.NETWORK_TYPE_1xRTT
            case 11://TelephonyManager.NETWORK_TYPE_IDEN
                return "2G";
            case 3://TelephonyManager.NETWORK_TYPE_UMTS
            case 5://TelephonyManager.NETWORK_TYPE_EVDO_0
            case 6://TelephonyManager.NETWORK_TYPE_EVDO_A
            case 8://TelephonyManager.NETWORK_TYPE_HSDPA
            case 9://TelephonyManager.NETWORK_TYPE_HSUPA
            case 10://TelephonyManager.NETWORK_TYPE_HSPA
            case 12://TelephonyManager.NETWORK_TYPE_EVDO_B
            case 14://TelephonyManager.NETWORK_TYPE_EHRPD
            case 15://TelephonyManager.NETWORK_TYPE_HSPAP
                return "3G";
            case 13://TelephonyManager.NETWORK_TYPE_LTE
                return "4G";
            case 20://TelephonyManager.NETWORK_TYPE_NR
                return "5G";
            default:
                return "Unknown";
        }
    }

    /**
     * A callback already held is unregistered first, so calling this twice never leaves two
     * callbacks driving onNetworkChanged.
     */
    public void registerCallback() {
        NetworkRequest networkRequest = new NetworkRequest.Builder().build();
        if (networkCallback != null) {
            unregisterCallback();
        }
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                onNetworkChanged("network_available", network);
            }

            @Override
            public void onLost(@NonNull Network network) {
                super.onLost(network);
                // 区分 "一条网络断开但仍有可用网络" 与 "真正断网"，分别记录日志
                if (isNetworkAvailable()) {
                    AppLogger.info("网络", "network_lost 一条网络断开 仍有可用网络");
                } else {
                    AppLogger.warn("网络", "network_lost 网络断开");
                }
                // Passing null makes describeNetwork use the active network, or "unknown" when
                // none remains.
                onNetworkChanged("network_lost", null);
            }
        };
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
    }

    /**
     * Safe to call repeatedly; clearing the field lets registerCallback start fresh.
     */
    public void unregisterCallback() {
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    /**
     * Answers from the active NetworkInfo's connected flag, independent of the callback state and
     * the transport filter used by isNetworkAvailable.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = null;
        try {
            cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                return true;
            }
        }
        return false;
    }

}
