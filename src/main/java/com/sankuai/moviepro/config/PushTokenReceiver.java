/*
 * Listens for a push-token broadcast and stores the token in AppConfig.pushToken, where
 * IEnvironmentImpl.getPushToken reads it.
 */
package com.sankuai.moviepro.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dianping.base.push.pushservice.PushService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PushTokenReceiver extends BroadcastReceiver {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, 826649)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, 826649);
            return;
        }
        // Other actions are ignored; calling equals on the constant also handles a null action
        // without throwing.
        if ("com.dianping.dpmtpush.RECEIVE_TOKEN".equals(intent.getAction())) {
            // The token is fetched from PushService, not taken from the intent.
            AppConfig.pushToken = PushService.getToken(context);
        }
    }
}
