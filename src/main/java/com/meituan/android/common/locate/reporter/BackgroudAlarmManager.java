/*
 * Schedules a one-shot wake-up broadcast to LocationInfoReceiver from settings in ConfigCenter's
 * shared preferences, and replaces any alarm set earlier.
 */
package com.meituan.android.common.locate.reporter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.meituan.android.common.locate.util.LogUtils;

public class BackgroudAlarmManager {

    /**
     * Kept between calls so that the next updateAlarm can cancel it.
     */
    private static PendingIntent pendingIntent = null;

    private static final int ALARMPENDINGID = 110;

    static long getElapsedRealtime(){
        return SystemClock.elapsedRealtime();
    }

    public static void updateAlarm(Context context){
        if (context == null) {
            LogUtils.d("BackgroudAlarmManager updateAlarm context null");
            return ;
        }
        SharedPreferences sharedPreferences = ConfigCenter.getConfigSharePreference(context);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancelling comes before the preference checks, so a missing preference file or disabled
        // reporting leaves no alarm pending.
        if (pendingIntent != null){
            am.cancel(pendingIntent);
        }
        if (sharedPreferences == null){
            LogUtils.d("BackgroudAlarmManager updateAlarm sharedPreferences null");
            return;
        }
        if (!sharedPreferences.getBoolean("enable_report", false)){
            LogUtils.d("BackgroudAlarmManager updateAlarm sharedPreferences sharedPreferences.getBoolean(ConfigCenter.ENABLE_REPORT, false) " + sharedPreferences.getBoolean("enable_report", false));
            return;
        }
        long current_time = getElapsedRealtime();
        Intent intent = new Intent(context.getApplicationContext(), LocationInfoReceiver.class);
        intent.setAction("com.meituan.location.receiver.action.doWork");
        try {
            // Request code 110 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this intent
            // across calls.
            pendingIntent = PendingIntent.getBroadcast(context, ALARMPENDINGID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The interval is added to the boot-relative clock in milliseconds; for example,
            // current_time 100000 and interval 60000 give next_start 160000, and a missing
            // interval of 0 makes the alarm due at once.
            long next_start = sharedPreferences.getLong("interval",0) + current_time;
            LogUtils.d("BackgroudAlarmManager current_time " + current_time + " next_start " + next_start);
            am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,next_start, pendingIntent);
        } catch (Exception e){
            LogUtils.d("BackgroudAlarmManager exception: " + e.getMessage());
        }

    }
}
