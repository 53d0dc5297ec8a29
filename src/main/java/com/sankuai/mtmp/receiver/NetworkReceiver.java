/*
 * Turns system broadcasts and a custom WAKEUP broadcast into push activity. Connectivity changes
 * go to MtmpService together with the current network type. Boot, unlock, package, media, power
 * and wakeup events call PushManager.start. Any exception is caught and printed, so onReceive does
 * not throw.
 */
package com.sankuai.mtmp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.sankuai.mtmp.PushManager;
import com.sankuai.mtmp.service.MtmpService;
import com.sankuai.mtmp.util.NetworkUtil;
import com.sankuai.mtmp.util.PushLogger;

public class NetworkReceiver extends BroadcastReceiver {
    public NetworkReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();

        try {
            if (TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
                //网络状态变化
                Intent service = new Intent(context, MtmpService.class);
                service.setAction("com.sankuai.mtmp.network_changed");
                // The network type is read at broadcast time. The service compares it with its
                // last stored type to choose disable, enable or switch.
                service.putExtra("net_type", NetworkUtil.getNetType(context));
                context.startService(service);
            } else if (TextUtils.equals(action, Intent.ACTION_BOOT_COMPLETED)) {
                //开机启动
                PushManager.start(context);
            } else if (TextUtils.equals(action, Intent.ACTION_USER_PRESENT)
                    || TextUtils.equals(action, Intent.ACTION_PACKAGE_ADDED)
                    || TextUtils.equals(action, Intent.ACTION_PACKAGE_CHANGED)
                    || TextUtils.equals(action, Intent.ACTION_PACKAGE_REMOVED)
                    || TextUtils.equals(action, Intent.ACTION_MEDIA_MOUNTED)
                    || TextUtils.equals(action, Intent.ACTION_POWER_CONNECTED)
                    || TextUtils.equals(action, Intent.ACTION_POWER_DISCONNECTED)) {
                //解锁、应用安装、升级、卸载、sdcard挂载、充电状态变化
                PushManager.start(context);
            } else if (TextUtils.equals(action, "com.sankuai.mtmp.WAKEUP")) {
                // The source extra names the sender of the wakeup. It is only logged, and a
                // missing value logs as null.
                PushLogger.getInstance(context).log("PUSH", "WAKEUP by " +  intent.getStringExtra("source"));
                PushManager.start(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
