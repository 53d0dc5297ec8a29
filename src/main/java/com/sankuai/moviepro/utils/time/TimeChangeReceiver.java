/*
 * Whenever this receiver fires, it zeroes ServerTimeManager.offset, removes the saved
 * "time_offset" key from "status" preferences, then calls ServerTimeManager.sync.
 */
package com.sankuai.moviepro.utils.time;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sankuai.moviepro.utils.PreferencesUtils;

public class TimeChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ServerTimeManager.offset = 0;
        PreferencesUtils.apply(context.getSharedPreferences("status", Context.MODE_PRIVATE).edit()
                .remove("time_offset"));
        ServerTimeManager.sync(context);
    }
}
