/*
 * Adds an inertial-navigation heading to reported locations while GPS is lost. The latest GPS fix
 * that has a bearing is kept. When `onGpsLost` is called, a `SensorAPI` session starts from that
 * fix's position and converted heading, and each sample it delivers is stored for
 * `appendMegrezInfo`, which overwrites the bearing of a reported location. The session ends when a
 * new GPS fix with a bearing arrives, when the library reports an inner error, or when the
 * 15-minute timer fires. Because of that order, `onGpsLost` does nothing until
 * `onReceiveGpsLocation` has stored a bearing fix. The enabled flag comes from the
 * `gears_has_additional_info` config preference.
 */
package com.meituan.android.common.locate.provider;

import android.content.Context;
import android.location.Location;

import com.meituan.android.common.locate.megrez.MegrezInit;
import com.meituan.android.common.locate.megrez.library.RequestConfig;
import com.meituan.android.common.locate.megrez.library.SensorAPI;
import com.meituan.android.common.locate.megrez.library.model.InertialLocation;
import com.meituan.android.common.locate.megrez.library.request.RequestListener;
import com.meituan.android.common.locate.reporter.ConfigCenter;
import com.meituan.android.common.locate.util.FakeMainThread;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.locate.util.TimerJob;

/**
 * 本地惯导，辅助增强GPS航向角
 */
public class GearsHeadingAutoAppend {
    public Context context;
    public boolean isModuleEnbale;
    public Location gpsLocation;

    /**
     * 1000 * 60 * 15 = 900000 ms, so an inertial session runs at most 15 minutes before the timer
     * ends it.
     */
    public static final long WORKING_DURAION_TIME = 1000l * 60 * 15;
    public TimerJob mTimeout2StopJob;

    public InertialLocation currentInertLocation;

    public boolean hasStartMegrez;

    public RequestListener listener;

    public GearsHeadingAutoAppend(Context context) {
        this.context = context;
        isModuleEnbale = false;
        // The timer runs on the `FakeMainThread` looper. Its runnable also stops the timer
        // directly, because `stopMegrezAppending` only stops the timer when the session flag is
        // still set.
        mTimeout2StopJob = new TimerJob(FakeMainThread.getInstance().getLooper())
                .setInterval(WORKING_DURAION_TIME)
                .setRunnable(new Runnable() {
                    @Override
                    public void run() {
                        stopMegrezAppending();
                        mTimeout2StopJob.stop();
                    }
                });

        currentInertLocation = null;
        listener = new RequestListener() {
            @Override
            public void onPdrStart() {

            }

            @Override
            public void onPdrStop() {

            }

            @Override
            public void onDataReceive(InertialLocation inertLocation) {
                // This is the latest inertial sample, which `appendMegrezInfo` reads. It is
                // cleared when the session stops, so an old heading is not applied afterwards.
                currentInertLocation = inertLocation;
            }

            @Override
            public void onInnerErrorHappend(int code) {
                // A library error ends the session the same way a timeout does.
                stopMegrezAppending();
            }
        };

        MegrezInit.ensureInit(context);
        isModuleEnbale = ConfigCenter.getConfigSharePreference(context).getBoolean("gears_has_additional_info", false);
    }

    public void onReceiveGpsLocation(Location location) {
        // Only fixes that carry a bearing are stored, so a later start always has a heading to
        // seed from. A fresh bearing fix means GPS is back, so any running session is ended.
        if (isModuleEnbale && location.hasBearing()) {
            gpsLocation = location;
            if (hasStartMegrez) {
                stopMegrezAppending();
            }
        }
    }

    public void onGpsLost() {
        if (isModuleEnbale) {
            startMegrezAppending();
        }
    }

    public void start() {
        // Re-reads the config flag so a changed preference takes effect; no session is started
        // here.
        isModuleEnbale = ConfigCenter.getConfigSharePreference(context).getBoolean("gears_has_additional_info", false);
        if (!isModuleEnbale) {
            return;
        }
    }

    public void stop() {
        if (!isModuleEnbale) {
            return;
        }
    }

    /**
     * Synchronized together with `startMegrezAppending` so the `hasStartMegrez` check and the
     * change to it happen as one step. When no session runs, the call does nothing.
     */
    private synchronized void stopMegrezAppending() {
        if (hasStartMegrez) {
            mTimeout2StopJob.stop();
            hasStartMegrez = false;
            SensorAPI.getInstance().removeUpdate(listener);
            currentInertLocation = null;
        }
    }

    private synchronized void startMegrezAppending() {
        // Without a stored bearing fix, or with a session already running, nothing starts.
        if (!hasStartMegrez && gpsLocation != null && gpsLocation.hasBearing()) {
            mTimeout2StopJob.start();

            try {
                MegrezInit.ensureInit(context);
                double heading = convertBearing2MegrezHeading(gpsLocation.getBearing());
                RequestConfig config = new RequestConfig();
                // Manual mode, one callback every 1000 ms, and a start point taken from the last
                // GPS fix with its heading converted.
                config.setAutoMode(false);
                config.setCallbackInterval(1000);
                config.setStartLocation(new RequestConfig.StartLocation(gpsLocation, heading, 1.0, 0));
                SensorAPI.getInstance().requestUpdate(config, listener);
                // The flag is set only if `requestUpdate` returns. A thrown error is logged and
                // leaves the flag false, so a later `onGpsLost` can try again.
                hasStartMegrez = true;

            } catch (Throwable e) {
                LogUtils.log(e);
            }
        }
    }

    public void appendMegrezInfo(Location reportLocation) {
        // Only the bearing is replaced, and only while a session runs and has delivered at least
        // one sample.
        if (isModuleEnbale && hasStartMegrez && currentInertLocation != null) {
            double bearing = convertMegrezHeading2Bearing(currentInertLocation.getHeading());
            reportLocation.setBearing((float) bearing);
        }
    }

    /**
     * bearing对应的是北偏东（0 ~ 360），而惯导heading对应（-180 ~ 180）
     */
    private static double convertBearing2MegrezHeading(double bearing) {
        // Maps 0–360 to -180–180: 90 stays 90, 270 becomes -(360 - 270) = -90, and 180 becomes
        // -180.
        if (bearing < 180) {
            return bearing;
        } else {
            return -(360 - bearing);
        }
    }

    private static double convertMegrezHeading2Bearing(double megrezHeading) {
        // Reverses the mapping: -90 becomes 270 and 45 stays 45, so 270 → -90 → 270 comes back
        // unchanged.
        if (megrezHeading < 0) {
            return (megrezHeading + 360);
        }
        return megrezHeading;
    }
}
