/*
 * Wraps one broadcast receiver for battery-changed, power-connected and power-disconnected actions
 * and forwards each to a single BatteryStateListener. Call register with the listener to start
 * receiving, and unregister with the same context to stop. Registration goes through CommonUtils.
 */
package com.meituan.android.common.dfingerprint.collection.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meituan.android.common.dfingerprint.utils.CommonUtils;

public class BatteryListener {

    public Context mContext;
    public BatteryStateListener mBatteryStateListener;

    /**
     * Callbacks run with the broadcast intent, one method per action.
     */
    public interface BatteryStateListener {
        void onStateChanged(final Intent intent);

        void onStatePowerConnected(final Intent intent);

        void onStatePowerDisconnected(final Intent intent);
    }


    /**
     * Created in the constructor, so register and unregister always act on the same receiver.
     */
    public BatteryBroadcastReceiver mReceiver;

    public BatteryListener(Context context) {
        mContext = context;
        mReceiver = new BatteryBroadcastReceiver();
    }

    /**
     * Only one listener is held; registering again replaces it.
     */
    public void register(BatteryStateListener listener) {
        mBatteryStateListener = listener;
        if (mReceiver != null) {
            // All three actions share one filter, so one registration delivers them all.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            CommonUtils.registerBroadCast(mContext, mReceiver, intentFilter);
        }
    }

    /**
     * The listener reference is kept, but once unregistered no further broadcasts reach it.
     */
    public void unregister() {
        CommonUtils.unregisterBroadCast(mContext, mReceiver);
    }

    private class BatteryBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, final Intent intent) {
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            // Actions outside the three registered ones fall through the switch with no effect.
            if (action != null) {
                switch (action) {
                    case Intent.ACTION_BATTERY_CHANGED:
                        if (mBatteryStateListener != null) {
                            mBatteryStateListener.onStateChanged(intent);
                        }
                        break;
                    case Intent.ACTION_POWER_CONNECTED:
                        if (mBatteryStateListener != null) {
                            mBatteryStateListener.onStatePowerConnected(intent);
                        }
                        break;
                    case Intent.ACTION_POWER_DISCONNECTED:
                        if (mBatteryStateListener != null) {
                            mBatteryStateListener.onStatePowerDisconnected(intent);
                        }
                        break;
                }
            }
        }

    }

}
