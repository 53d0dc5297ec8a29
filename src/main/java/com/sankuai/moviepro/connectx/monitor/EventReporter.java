/*
 * Holds one process-wide reporter that turns pooled ResponseEvent records into MonitorService pv4
 * calls. submitEvent attaches the sample rate from SampleRateHolder, dispatchEvent moves the work
 * off the main thread onto LogWatcherExecutor, and reportEvent sends the fields and then returns
 * the event to its pool. Both the singleton and its UuidMonitor are created lazily with
 * double-checked locking on volatile fields.
 */
package com.sankuai.moviepro.connectx.monitor;

import android.os.Looper;

import com.dianping.monitor.MonitorService;
import com.drarevel.connectx.logwatcher.LogWatcherExecutor;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.lauch.sdks.init.horn.SampleRateHolder;

public class EventReporter {

    public static volatile EventReporter instance;
    public volatile UuidMonitor monitor;

    public static EventReporter getInstance() {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Created on the first call with the application context; later calls return the same
     * instance.
     */
    public final MonitorService getMonitor() {
        if (monitor == null) {
            synchronized (this) {
                if (monitor == null) {
                    monitor = new UuidMonitor(MovieProApplication.getAppContext(),53);
                }
            }
        }
        return monitor;
    }

    public final void reportEvent(final ResponseEvent event, int rate) {
        getMonitor().pv4(event.getTime(), event.getCommand(), event.getNetwork(), event.getTunnel(), event.getCode(), event.getRequestBytes(), event.getResponseBytes(), event.getResponseTime(), "", event.getExtra(), rate);
        // The event goes back to the pool here, so callers must not touch it after submitting it.
        ResponseEvent.recycle(event);
    }

    public void dispatchEvent(final ResponseEvent event, final int rate) {
        // Keep reporting off the main thread
        if (Looper.getMainLooper() == Looper.myLooper()) {
            LogWatcherExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    reportEvent(event, rate);
                }
            });
        } else {
            reportEvent(event, rate);
        }
    }

    public void submitEvent(ResponseEvent event) {
        dispatchEvent(event, SampleRateHolder.getSampleRatePercent());
    }
}
