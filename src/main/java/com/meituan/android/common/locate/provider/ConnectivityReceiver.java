/*
 * Receives broadcasts whose action is this class's full name and keeps the static isVpnConnected
 * flag in step with the connection state they carry; other actions are ignored.
 */
package com.meituan.android.common.locate.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.common.locate.util.LogUtils;

import java.io.Serializable;

public class ConnectivityReceiver extends BroadcastReceiver {
    private static final String TAG = "ConnectivityReceiver ";
    private static final String KEY_ACTION = "com.meituan.android.common.locate.provider.ConnectivityReceiver";
    /**
     * Only a CONNECTED state sets this to true; CONNECTING, IDLE and DISCONNECTING set it to
     * false, and any other state leaves it unchanged.
     */
    public static boolean isVpnConnected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        if (KEY_ACTION.equals(intentAction)) {
            Serializable connState = intent.getSerializableExtra("connection_state");
            // The extra is compared through its toString form, so a missing extra becomes an empty
            // string that matches no state.
            String connString = (null == connState) ? "" : connState.toString();
            LogUtils.d(TAG + connString.toString());
            if (connString.equals("CONNECTING")) {
                LogUtils.d(TAG + "CONNECTING");
                isVpnConnected = false;
            } else if (connString.equals("CONNECTED")) {
                LogUtils.d(TAG + "CONNECTED");
                isVpnConnected = true;
            } else if (connString.equals("IDLE")) {
                // The error code, 0 when absent, is only logged and does not change the flag.
                int errCode = intent.getIntExtra("err", 0);
                LogUtils.d(TAG + "IDLE errorCode: " + errCode);
                isVpnConnected = false;
            } else if (connString.equals("DISCONNECTING")) {
                LogUtils.d(TAG + "DISCONNECTING");
                isVpnConnected = false;
            }
        }

    }
}
