/*
 * On each broadcast it receives, discards the clock offset in memory and in preferences, then
 * starts a new sync. getCorrectedTime returns the raw device clock until that sync stores a fresh
 * offset.
 */
package com.sankuai.moviepro.common.time;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;

@SuppressLint("UnsafeProtectedBroadcastReceiver")
public class TimeChangeReceiver extends BroadcastReceiver {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, 519585)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, 519585);
            return;
        }
        TimeSync.timeOffset = 0L;
        // Removes the "time_offset" entry under "status", the same name and key syncTime reads
        // back, before calling it.
        SharedPrefUtils.remove("status", "time_offset");
        TimeSync.syncTime(context);
    }
}
