// Stand-in for the push SDK's foreground-service helper: puts a push service in the foreground with an empty low-importance notice.
package com.dianping.base.push.pushservice.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import com.dianping.base.push.pushservice.PushResource;

/**
 * Puts a push service in the foreground (Android 8+ stops background services), with an empty low-importance
 * notice on its own channel; the service leaves with stopForeground.
 */
public final class ForegroundServiceHelper {
    public static final String CHANNEL_ID = "push_service";

    private ForegroundServiceHelper() {
    }

    public static void enterForeground(Service service) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "push", NotificationManager.IMPORTANCE_MIN));
            }
            builder = new Notification.Builder(service, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(service);
        }
        Notification notification = builder
                .setContentTitle("").setContentText("")
                .setSmallIcon(PushResource.config.getSmallIcon())
                .build();
        service.startForeground(Integer.MAX_VALUE, notification);
    }
}
