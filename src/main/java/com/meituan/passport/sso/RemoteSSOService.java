/*
 * Runs a bound Android service that hands SSOInfo to other apps through IRemoteSSOService. The
 * stub is built once in the constructor and returned by onBind. Each incoming transaction first
 * checks the calling app's package with SSOCallerVerifier and only then lets the inherited Stub
 * dispatch run, which fetches the data from SSOInfoProvider. On Android O and later, onCreate also
 * moves the service to the foreground with a notification on its own channel.
 */
package com.meituan.passport.sso;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RemoteSSOService extends Service {
    public static ChangeQuickRedirect changeQuickRedirect;
    public IRemoteSSOService.Stub binderStub;

    public RemoteSSOService() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bd11c302d5fcc746ce175e4879665ffd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bd11c302d5fcc746ce175e4879665ffd");
            return;
        }
        this.binderStub = new IRemoteSSOService.Stub() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.passport.sso.IRemoteSSOService
            public SSOInfo getSSOInfo() throws RemoteException {
                Object[] args = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "ae81c354347591a3193066e0031e2355", 4611686018427387904L)) {
                    return (SSOInfo) PatchProxy.accessDispatch(args, this, redirect, false, "ae81c354347591a3193066e0031e2355");
                }
                // Delegates to SSOInfoProvider with this service as context; the stub itself keeps
                // no copy of the result.
                return SSOInfoProvider.getSSOInfo(RemoteSSOService.this);
            }

            @Override // com.meituan.passport.sso.IRemoteSSOService.Stub
            public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                Object[] args = {Integer.valueOf(code), data, reply, Integer.valueOf(flags)};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                String str = null;
                if (PatchProxy.isSupport(args, this, redirect, false, "73325810cdaa80860d446a604e300f99", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "73325810cdaa80860d446a604e300f99")).booleanValue();
                }
                // Only serve callers whose (first) package passes the caller check
                String[] packagesForUid = RemoteSSOService.this.getPackageManager().getPackagesForUid(getCallingUid());
                // getPackagesForUid lists every package sharing the calling UID; a null or empty
                // result leaves str null, and when several packages share the UID only the first
                // is checked.
                if (packagesForUid != null && packagesForUid.length > 0) {
                    str = packagesForUid[0];
                }
                // A rejected or unidentified caller gets false before super.onTransact runs, so
                // getSSOInfo is never invoked and nothing is written to the reply; for allowed
                // callers the Stub dispatch result is passed through.
                if (str == null || !SSOCallerVerifier.isAllowedCaller(RemoteSSOService.this, str) || !super.onTransact(code, data, reply, flags)) {
                    return false;
                }
                return true;
            }
        };
    }

    @Override // android.app.Service
    public void onCreate() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e03fbc6a0e406567f35199fba6d773d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e03fbc6a0e406567f35199fba6d773d7");
            return;
        }
        super.onCreate();
        try {
            // The version gate matters because NotificationChannel and the channel-taking
            // Notification.Builder constructor need API 26; any throw from startForeground is
            // printed and swallowed so onCreate still completes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(-37201, createForegroundNotification());
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private Notification createForegroundNotification() {
        Notification notification;
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b6f1ddfa5cf95fce6f73bd80650289fb", 4611686018427387904L)) {
            return (Notification) PatchProxy.accessDispatch(args, this, redirect, false, "b6f1ddfa5cf95fce6f73bd80650289fb");
        }
        String name = getClass().getName();
        // The class name serves as channel id, and the same id goes to the builder so the
        // notification is posted on this channel.
        NotificationChannel notificationChannel = new NotificationChannel(name, "Passport_channel", NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notification = new Notification.Builder(this, name).setContentTitle("").setContentText("").build();
        return notification;
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        // Returns the same stub for every intent; the per-call package check in onTransact, not
        // onBind, is what limits access.
        return this.binderStub;
    }
}
