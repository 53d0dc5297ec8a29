/*
 * Defines a service that briefly enters the foreground with an empty notification and then stops
 * itself, with each lifecycle method first offering its call to a patch redirect.
 */
package com.meituan.android.base.util;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ServiceForegroundHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Enters the foreground briefly on creation, then stops itself right away.
    public static class InnerService extends Service {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCreate() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // If the patch proxy supports this call, the call is dispatched there and the rest of
            // onCreate is skipped, super.onCreate included.
            if (PatchProxy.isSupport(args, this, redirect, 14522964)) {
                PatchProxy.accessDispatch(args, this, redirect, 14522964);
                return;
            }
            super.onCreate();
            // Any failure from startForeground is only printed, so stopSelf is still reached.
            try {
                startForeground(-37201, new Notification());
            } catch (Throwable e) {
                e.printStackTrace();
            }
            stopSelf();
        }

        @Override
        public void onDestroy() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, 9223020)) {
                PatchProxy.accessDispatch(args, this, redirect, 9223020);
                return;
            }
            // Passing true also removes the notification posted in onCreate.
            stopForeground(true);
            super.onDestroy();
        }

        @Override
        public IBinder onBind(Intent intent) {
            // Returning null means clients cannot bind, so the service can only be started.
            return null;
        }
    }

}
