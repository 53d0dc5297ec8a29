/*
 * Receives broadcasts and moves the work to FakeMainThread by posting a Runnable. The Runnable
 * acts only on a broadcast whose action is ACTION_TIMEOUT. It then re-arms the routine alarm, asks
 * LocationInfoReporter to start its report alarm, and runs Alog's routine work.
 * RoutineAlarmManager schedules this same action, so each delivery sets up the next one.
 */
package com.meituan.android.common.locate.reporter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.common.locate.log.Alog;
import com.meituan.android.common.locate.util.FakeMainThread;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LocationInfoReceiver extends BroadcastReceiver {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * RoutineAlarmManager builds its alarm Intent with this action, so this string and the check
	 * in run must stay the same.
	 */
	public final static String ACTION_TIMEOUT = "com.meituan.android.common.locate.reporter";

	@Override
	public void onReceive(final Context context, final Intent intent) {
		if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "f2939fd78f052ec69e87d479d271a8c8", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "f2939fd78f052ec69e87d479d271a8c8");
			return;
		}
		// Only logging happens on the broadcast thread; everything else runs later, inside the
		// posted Runnable.
		LogUtils.d(this.getClass().getSimpleName() + " received");
		FakeMainThread.getInstance().post(new Runnable() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void run() {
				if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "010643445e9b0dc4f228f85bb88c4081", 4611686018427387904L)) {
					PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "010643445e9b0dc4f228f85bb88c4081");
					return;
				}
				// The context and intent are checked inside the Runnable rather than in onReceive,
				// and a null intent counts as a non-matching action.
				if (context == null) return;
				if (!ACTION_TIMEOUT.equals(intent != null ? intent.getAction() : null)) {
					return;
				}
				Context applicationContext = null;
				// If getApplicationContext throws, the Throwable is logged and applicationContext
				// stays null, so none of the three calls below run.
				try {
					applicationContext = context.getApplicationContext();
				} catch (Throwable t) {
					LogUtils.log(this.getClass(), t);
				}
				if (applicationContext != null) {
					// updateAlarm runs first, so the next wake-up is scheduled before the report
					// and log work starts.
					RoutineAlarmManager.updateAlarm(applicationContext);
					LocationInfoReporter.startReportAlarmNew(applicationContext);
					Alog.routineWork();
				}
			}

		});
	}
}
