/*
 * Starts push through PushManager when a broadcast's event extra is startPushService. Other event
 * values are ignored.
 */
package com.sankuai.mtmp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sankuai.mtmp.PushManager;

public class AlarmMonitorReceiver extends BroadcastReceiver {
    private static final String TAG = AlarmMonitorReceiver.class.getSimpleName();
    public AlarmMonitorReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getStringExtra("event");

        if (action.equals("startPushService")) {
            // Any exception from the start is swallowed, so it never propagates out of onReceive.
            try {
                PushManager.start(context);
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
