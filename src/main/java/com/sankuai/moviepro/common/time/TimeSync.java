/*
 * Keeps one process-wide offset between the device clock and NTP time. syncTime restores any saved
 * offset, then starts a background task that queries a fixed list of NTP servers in order and
 * stores the first successful offset in memory and in preferences. getCorrectedTime adds that
 * offset to the system clock. A new syncTime cancels the previous task under the class lock, and
 * the task checks for cancellation under the same lock before writing. When the task finishes,
 * each non-null registered listener is notified.
 */
package com.sankuai.moviepro.common.time;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.ModernAsyncTask;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;

public class TimeSync {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Tried in array order; the first server that answers wins, and the rest are not contacted.
     */
    public static final String[] ntpServers =
            new String[]{"cn.pool.ntp.org", "hk.pool.ntp.org", "tw.pool.ntp.org", "jp.pool.ntp.org", "pool.ntp.org"};
    public static ModernAsyncTask<Void, Void, Object[]> syncTask;
    /**
     * Volatile because the background task writes it and getCorrectedTime reads it on other
     * threads.
     */
    public static volatile long timeOffset; // 保存在sp中

    /**
     * 更新时差 & 发送通知
     *
     * @param context Context
     */
    public static void syncTime(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 868718)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 868718);
            return;
        }

        // A sync still running measured the clock as it was before this call, so its offset is
        // dropped.
        synchronized (TimeSync.class) {
            if (syncTask != null) {
                syncTask.cancel(false);
            }
        }
        SharedPreferences statusPrefs = context.getSharedPreferences("status", Context.MODE_PRIVATE);
        if (statusPrefs.contains("time_offset")) {
            // Restores the last saved offset so corrected time is right at once, before any server
            // replies; with no saved entry, the in-memory value is kept.
            timeOffset = statusPrefs.getLong("time_offset", 0);
        }

        (syncTask = new ModernAsyncTask<Void, Void, Object[]>() {

            @Override
            public Object[] doInBackground(Void... params) {
                for (String server : ntpServers) {
                    NtpClient ntpClient = new NtpClient();
                    // Each server gets a 10000 ms socket timeout, so five unresponsive servers can
                    // keep the task waiting about 50 s for replies alone.
                    if (ntpClient.requestTime(server, 10000)) {
                        synchronized (TimeSync.class) {
                            // Because syncTime cancels under this same lock, a task cancelled
                            // before this point stores nothing.
                            if (isCancelled()) {
                                return null;
                            }
                            // Positive when the server is ahead of the device; it is saved so the
                            // next syncTime can restore it.
                            timeOffset = ntpClient.getClockOffset();

                            SharedPrefUtils.putLong("status", "time_offset", timeOffset);
                        }
                        // Holds the server that answered and the stored offset, boxed as a Long.
                        Object[] result = new Object[2];
                        result[0] = server;
                        result[1] = timeOffset;
                        return result;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Object[] result) {
                super.onPostExecute(result);
                setSyncTask(null);

                // Runs whether a server answered or result is null.
                for (TimeSyncListener listener : TimeSyncRegistry.getInstance().getListeners()) {
                    if (listener != null) {
                        listener.onTimeSynced();
                    }
                }
            }
        }).execute();
    }

    public static ModernAsyncTask setSyncTask(ModernAsyncTask task) {
        syncTask = task;
        return task;
    }

    public static long getCorrectedTime() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, 12962045)) {
            return (long) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, 12962045);
        }
        // For example, a device clock of 1,000,000 ms and an offset of -2,500 give 997,500.
        return System.currentTimeMillis() + timeOffset;
    }
}
