/*
 * Service whose only job is to hold foreground state. It enters the foreground through
 * ForegroundServiceHelper when created and returns START_NOT_STICKY, so it is not restarted after
 * being killed. It removes its notification when destroyed and offers no binder.
 */
package com.dianping.meizupush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dianping.base.push.pushservice.util.ForegroundServiceHelper;

public class MZPushService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        ForegroundServiceHelper.enterForeground(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
