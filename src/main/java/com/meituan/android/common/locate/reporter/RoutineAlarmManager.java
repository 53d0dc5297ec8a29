/*
 * Keeps a single repeating wake-up alive using a one-shot AlarmManager alarm. Each call cancels
 * the previously stored PendingIntent, then reads the config SharedPreferences. When
 * "enable_report" is true, it schedules a new ACTION_TIMEOUT broadcast to this package after the
 * stored "interval". LocationInfoReceiver calls this method again on every delivery, which keeps
 * the chain going.
 */
package com.meituan.android.common.locate.reporter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RoutineAlarmManager {
	public static ChangeQuickRedirect changeQuickRedirect;
	public static final int ALARMPENDINGID = 11100;
	public static final int DEFAULT_INTERVAL_TIME = 2 * 3600 * 1000;
	/**
	 * The static field holds the most recently scheduled PendingIntent, so a later call can cancel
	 * it; it is read and written only inside the synchronized method.
	 */
	public static PendingIntent pendingIntent = null;

	public synchronized static void updateAlarm(Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "4f21b473dbfabef830c4e444e8959771", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "4f21b473dbfabef830c4e444e8959771");
			return;
		}
		if (context == null) {
			LogUtils.d("RoutineAlarmManager updateAlarm context null");
			return;
		}

		SharedPreferences sharedPreferences = ConfigCenter.getConfigSharePreference(context);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// The cancel happens before the preference checks, so a missing prefs object or a disabled
		// report leaves no alarm pending that this class still holds.
		if (pendingIntent != null) {
			try {
				alarmManager.cancel(pendingIntent);
			} catch (Throwable e) {
				LogUtils.log(RoutineAlarmManager.class, e);
			}
		}

		if (sharedPreferences == null) {
			LogUtils.d("RoutineAlarmManager updateAlarm sharedPreferences null");
			return;
		}

		// A missing key counts as disabled, so no alarm is set until "enable_report" is stored as
		// true.
		if (!sharedPreferences.getBoolean("enable_report", false)) {
			LogUtils.d("RoutineAlarmManager updateAlarm sharedPreferences " +
                    "sharedPreferences.getBoolean(ConfigCenter.ENABLE_REPORT, false) " +
					sharedPreferences.getBoolean("enable_report", false));
			return;
		}

		long currentTime = SystemClock.elapsedRealtime();
		Intent intent = new Intent(LocationInfoReceiver.ACTION_TIMEOUT);
		// setPackage limits delivery to this app's own receivers.
		intent.setPackage(context.getPackageName());

		try {
			pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
			// If no interval is stored, 7,200,000 ms (two hours) is used. For example,
			// elapsedRealtime 1,000,000 gives nextStartTime 8,200,000.
			long interval = sharedPreferences.getLong("interval",
                    DEFAULT_INTERVAL_TIME);
			long nextStartTime = currentTime + interval;
			LogUtils.d("RoutineAlarmManager current_time " + currentTime + " next_start " + nextStartTime);
			// set fires once, on the elapsed-since-boot clock, and can wake the device. Repetition
			// depends on the receiver calling updateAlarm again.
			alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, nextStartTime, pendingIntent);
		} catch (Exception e) {
			LogUtils.d("RoutineAlarmManager exception: " + e.getMessage());
		}
	}

}
