package com.sankuai.mtmp.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * Lifts the push service's priority: attach puts the service in the foreground under an empty
 * notification where the platform still allows that without a visible one (before Android O).
 */
public class FakeService extends Service {

    public static void attach(Service service) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                service.startForeground(Integer.MAX_VALUE, new Notification());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        attach(this);
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
