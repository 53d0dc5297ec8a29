/*
 * Bridges the ISharkPushService interface onto SharkPushManager. init starts the manager.
 * registerPush wraps the caller's ISharkPushListener in a SharkPushCallbacks.PushCallback, so each
 * payload and error received for a push name is passed on, and it returns the manager's int result
 * unchanged.
 */
package com.meituan.android.common.horn.extra.sharkpush;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dianping.sharkpush.SharkPushCallbacks;
import com.dianping.sharkpush.SharkPushManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SharkPushServiceImpl implements ISharkPushService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(@NonNull Context context) {
        // When PatchProxy reports support for this call, accessDispatch handles it and the body
        // below is skipped; the same guard recurs throughout these classes.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 11191113)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 11191113);
            return;
        }
        // The context argument goes unused, because SharkPushManager.init takes no arguments.
        SharkPushManager.init();
    }

    @Override
    public int registerPush(String pushName, ISharkPushListener sharkPushListener) {
        if (PatchProxy.isSupport(new Object[]{pushName, sharkPushListener}, this, changeQuickRedirect, 8082995)) {
            return (int) PatchProxy.accessDispatch(new Object[]{pushName, sharkPushListener}, this, changeQuickRedirect, 8082995);
        }
        return SharkPushManager.registerPush(pushName, new SharkPushCallbacks.PushCallback() {
            @Override
            public void onReceive(String curPushName, byte[] data) {
                // The null check runs on each callback, so registering with a null listener still
                // subscribes but drops every event.
                ISharkPushListener listener = sharkPushListener;
                if (listener != null) {
                    listener.onReceive(curPushName, data);
                }
            }

            public void onError(String curPushName, int errorCode, String errorMsg) {
                ISharkPushListener listener = sharkPushListener;
                if (listener != null) {
                    listener.onError(curPushName, errorCode, errorMsg);
                }
            }
        });
    }
}
