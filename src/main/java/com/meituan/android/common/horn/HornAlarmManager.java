/*
 * Runs a once-a-minute polling loop. The constructor registers a broadcast receiver for the poll
 * action and schedules a repeating alarm that sends that broadcast. Each time the broadcast
 * arrives, the receiver holds a wake lock and ticks every callback registered through
 * optPollCallback. Each registered type gets a PollWrapper that counts ticks and, once the count
 * reaches the per-type duration from the shared HornFetcher, resets and invokes the callback. The
 * wrapper map and the fetcher are static and shared by all instances, and every method first
 * offers itself to PatchProxy, skipping its normal body when a patch handles it.
 */
package com.meituan.android.common.horn;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dianping.c.b_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HornAlarmManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile HornAlarmManager mHornAlarmManager;
    /**
     * This is the action the alarm broadcasts and AlarmReceiver filters on; the constructor spells
     * the same string out literally, so both places must change together.
     */
    private static final String POLL_ACTION = "com.meituan.android.common.horn.horn_poll";
    /**
     * Set by the constructor and read by every PollWrapper.run to look up poll durations.
     */
    private static HornFetcher fetcher;
    private Context mContext;
    /**
     * Keyed by type, so each type holds at most one wrapper at a time.
     */
    private static Map<String, PollWrapper> mPollWrapper;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "319e5702f0d09d28da66978d79175d74", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "319e5702f0d09d28da66978d79175d74", new Class[0], Void.TYPE);
        } else {
            // A ConcurrentHashMap lets optPollCallback add entries while the receiver iterates,
            // because its iterators do not throw ConcurrentModificationException. The map is
            // created only on the unpatched path.
            mPollWrapper = new ConcurrentHashMap();
        }
    }

    /**
     * Ignores a null callback or an empty type. Registering an existing type replaces its wrapper,
     * which also restarts that type's tick count at zero. Any Throwable from the put is swallowed.
     */
    public void optPollCallback(String type, MsgCallback callback) {
        if (PatchProxy.isSupport(new Object[]{type, callback}, this, changeQuickRedirect, false, "7ff2724ebaa422a4c096ebaf0b5fae2f", 4611686018427387904L, new Class[]{String.class, MsgCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, callback}, this, changeQuickRedirect, false, "7ff2724ebaa422a4c096ebaf0b5fae2f", new Class[]{String.class, MsgCallback.class}, Void.TYPE);
            return;
        }
        try {
            if (callback != null) {
                if (!TextUtils.isEmpty(type)) {
                    mPollWrapper.put(type, new PollWrapper(type, callback));
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Synchronized lazy creation: only the Context from the first call is kept, and later calls
     * return the same instance whatever Context they pass.
     */
    public static synchronized HornAlarmManager getInstance(Context context) {
        HornAlarmManager hornAlarmManager;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "525e575bbbc3a5c4dce4e26a563e80d0", 4611686018427387904L, new Class[]{Context.class}, HornAlarmManager.class)) {
            hornAlarmManager = (HornAlarmManager) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "525e575bbbc3a5c4dce4e26a563e80d0", new Class[]{Context.class}, HornAlarmManager.class);
        } else {
            if (mHornAlarmManager == null) {
                mHornAlarmManager = new HornAlarmManager(context);
            }
            hornAlarmManager = mHornAlarmManager;
        }
        return hornAlarmManager;
    }

    /**
     * Each construction registers another receiver and schedules the alarm again, so the setup is
     * meant to run once, through getInstance.
     */
    public HornAlarmManager(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1eef788c15fa324834b08085e44f677a", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1eef788c15fa324834b08085e44f677a", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.mContext = context;
        AlarmManager mAlarmManager = (AlarmManager) context.getSystemService("alarm");
        AlarmReceiver mReceiver = new AlarmReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.meituan.android.common.horn.horn_poll");
        context.registerReceiver(mReceiver, filter);
        fetcher = HornFetcher.getInstance(this.mContext, null);
        // Request code 0 with flags 0 yields the same PendingIntent for an identical intent, so
        // repeating this call replaces the alarm rather than adding a second one.
        PendingIntent pi = PendingIntent.getBroadcast(this.mContext, 0, new Intent("com.meituan.android.common.horn.horn_poll"), 0);
        // Type 2 is ELAPSED_REALTIME_WAKEUP: the first tick fires immediately, then every 60000 ms
        // (one minute) of elapsed time, including while the device sleeps.
        mAlarmManager.setRepeating(2, SystemClock.elapsedRealtime(), 60000, pi);
    }

    private class AlarmReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;
        private PowerManager.WakeLock mWakeLock;

        @Override
        public void onReceive(Context context, Intent intent) {
            // The wake lock is taken before any work and released in finally, so it is dropped
            // even on the early return below or on an exception.
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "c6c19a366a127348862dd874d7e49a1c", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "c6c19a366a127348862dd874d7e49a1c", new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            try {
                acquireLock();
                if (intent != null) {
                    Logw.d("HORN_DEBUG", "action:" + intent.getAction());
                }
                // If this check throws, the exception is swallowed and polling continues as
                // normal.
                try {
                    // A positive value skips this polling round
                    if (b_2.b() > 0) {
                        return;
                    }
                } catch (Exception e) {
                }
                // Every registered wrapper is ticked once per broadcast, so one broadcast equals
                // one count in each PollWrapper.
                for (Iterator<Map.Entry<String, PollWrapper>> iterator = HornAlarmManager.mPollWrapper.entrySet().iterator(); iterator.hasNext(); ) {
                    iterator.next().getValue().run();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                releaseLock();
            }
        }

        public AlarmReceiver() {
            if (PatchProxy.isSupport(new Object[]{HornAlarmManager.this}, this, changeQuickRedirect, false, "db45d345f42a8f48f70c11bc75341cb9", 4611686018427387904L, new Class[]{HornAlarmManager.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{HornAlarmManager.this}, this, changeQuickRedirect, false, "db45d345f42a8f48f70c11bc75341cb9", new Class[]{HornAlarmManager.class}, Void.TYPE);
            }
        }

        /**
         * The wake lock is created lazily with level 1 (PARTIAL_WAKE_LOCK), which keeps the CPU
         * running with the screen off. Acquiring only when it is not already held keeps at most
         * one acquire outstanding, so the single release in releaseLock is enough to free it.
         */
        private void acquireLock() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0a20efe1114c0a5c313dda11b596138", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0a20efe1114c0a5c313dda11b596138", new Class[0], Void.TYPE);
                return;
            }
            if (this.mWakeLock == null) {
                PowerManager pManager = (PowerManager) HornAlarmManager.this.mContext.getSystemService("power");
                this.mWakeLock = pManager.newWakeLock(1, "PushService");
            }
            if (!this.mWakeLock.isHeld()) {
                this.mWakeLock.acquire();
            }
        }

        private void releaseLock() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd6a8b1b9980220a5896335ea4a404ae", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd6a8b1b9980220a5896335ea4a404ae", new Class[0], Void.TYPE);
            } else if (this.mWakeLock != null && this.mWakeLock.isHeld()) {
                this.mWakeLock.release();
            }
        }
    }

    private static class PollWrapper {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Number of alarm ticks since the last callback or since registration.
         */
        private int mCount;
        private MsgCallback mCallback;
        private String mType;

        public PollWrapper(String type, MsgCallback callback) {
            if (PatchProxy.isSupport(new Object[]{type, callback}, this, changeQuickRedirect, false, "6afb43333618bcdacaade74baaaf2b9c", 4611686018427387904L, new Class[]{String.class, MsgCallback.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{type, callback}, this, changeQuickRedirect, false, "6afb43333618bcdacaade74baaaf2b9c", new Class[]{String.class, MsgCallback.class}, Void.TYPE);
                return;
            }
            this.mCount = 0;
            this.mType = type;
            this.mCallback = callback;
        }

        /**
         * A duration of -1 disables the type, and its count stays frozen. Otherwise the count
         * grows by one per tick and fires at the threshold. For example, with a duration of 5 the
         * callback runs on ticks 5, 10 and so on, which is every five minutes. A duration of 0 or
         * 1 fires on every tick, and if the duration drops below the current count, the callback
         * fires on the next tick.
         */
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13b666a2ccc8276752840b6ca7701769", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13b666a2ccc8276752840b6ca7701769", new Class[0], Void.TYPE);
                return;
            }
            int metaDuration = HornAlarmManager.fetcher.obtainPollDuration(this.mType);
            if (metaDuration != -1) {
                this.mCount++;
                if (this.mCount >= metaDuration) {
                    this.mCount = 0;
                    if (this.mCallback != null) {
                        // The callback always receives code 0, an empty string and a new empty
                        // map; it signals only that this type's interval has elapsed.
                        this.mCallback.MsgArrives(0, "", new HashMap());
                    }
                }
            }
        }
    }
}
