/*
 * Service that goes to the foreground when it is created and otherwise waits for a "stop" action.
 * Below Android O it posts its own blank notification with the configured small icon; from O on it
 * hands that step to ForegroundServiceHelper.
 */
package com.dianping.base.push.pushservice.dp;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.dianping.base.push.pushservice.PushResource;
import com.dianping.base.push.pushservice.util.ForegroundServiceHelper;

/**
 * 只用于进入前台的占位 service，收到 "stop" 时停止自身
 */
public class FakeService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                // Integer.MAX_VALUE is the notification id; before Honeycomb a bare Notification
                // is used because Notification.Builder is not available there.
                startForeground(Integer.MAX_VALUE,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? new Notification.Builder(this)
                                .setContentTitle("").setContentText("")
                                .setSmallIcon(PushResource.config.getSmallIcon()).getNotification() : new Notification());
            } catch (Exception e) {
                // Failures are only printed, so the service keeps running even if it never reached
                // the foreground.
                e.printStackTrace();
            }
        } else {
            try {
                ForegroundServiceHelper.enterForeground(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null && "stop".equals(intent.getAction())){
            stopSelf();
        }
        // A null intent or any other action leaves the service running, and the base class's
        // return value is passed through.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so clients can only start and stop this service.
        throw new UnsupportedOperationException("fake service can't support bind operation.");
    }
}
