/*
 * Reacts to connectivity-change broadcasts by resuming or pausing the downloads queued in
 * DownloadManager, according to the network type.
 */
package com.sankuai.moviepro.modules.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.NetworkUtils;

public class NetStateChangeReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, 3981827)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, 3981827);
            return;
        }
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            int networkType = NetworkUtils.getNetworkType(context);
            DownloadManager instance = DownloadManager.getInstance();
            // Type 4 maps to level 1, so each task needing at most 1 may start. Any other type
            // maps to level 0: tasks needing 0 start, and running tasks needing more are paused.
            if (networkType == 4) {
                instance.resumeTasks(1);
            } else {
                instance.resumeTasks(0);
                instance.updateTasksForNetwork(0);
            }
        }
    }
}
