/*
 * Turns every broadcast it receives into a new ScheduleHelperEvent posted on the shared
 * RxEventBus, ignoring the intent's action and extras.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.eventbus.RxEventBus;

public class SchedulehelperBroadcastReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceive(Context context, Intent intent) {
        RxEventBus.getInstance().post(new ScheduleHelperEvent());
    }
}
