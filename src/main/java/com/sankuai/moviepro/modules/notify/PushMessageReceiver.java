/*
 * Listens for broadcasts and forwards only pass-through push messages to the shared PushNotifier,
 * which parses the message extra and may post a notification; any other action is ignored.
 */
package com.sankuai.moviepro.modules.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PushMessageReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceive(Context context, Intent intent) {
        Object[] objArr = {context, intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3489981)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3489981);
        } else if ("com.dianping.dpmtpush.RECEIVE_PASS_THROUGH_MESSAGE".equals(intent.getAction())) {
            PushNotifier.getInstance().handlePushMessage(intent, context);
        }
    }
}
