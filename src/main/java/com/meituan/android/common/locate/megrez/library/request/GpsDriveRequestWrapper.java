/*
 * Drives the inertial engine from GPS availability for requests in auto mode. While it runs, the
 * GPS status listener keeps the last fix that passes Utils.isValidInertStartLocation and the last
 * nonzero speed. When GPS is lost, it turns them into a start location on the request config and
 * starts the engine requests. When GPS returns, it stops them. isMegrezStarted is the shared flag
 * that keeps starts and stops paired, and the listener is registered in onStart and removed in
 * onStop.
 */
package com.meituan.android.common.locate.megrez.library.request;

import android.location.Location;

import com.meituan.android.common.locate.megrez.library.RequestConfig;
import com.meituan.android.common.locate.megrez.library.gps.GpsDetectorProvider;
import com.meituan.android.common.locate.megrez.library.gps.GpsStatusListener;
import com.meituan.android.common.locate.megrez.library.utils.MegrezLogUtils;
import com.meituan.android.common.locate.megrez.library.utils.Utils;

public class GpsDriveRequestWrapper extends BaseRequestWrapper {
    public static String TAG = "GpsDriveRequestWrapper ";
    /**
     * Last fix that passed the start-location check; it is cleared to null once the engine starts,
     * so a later GPS loss needs a newer fix.
     */
    public Location mLastAvailLocation;
    /**
     * Last nonzero GPS speed; zero readings never overwrite it, and it resets to 0 after each
     * start.
     */
    public double mLastAvailSpeed;
    /**
     * True from a GPS-loss start until GPS returns, onStop or onError; guards against starting or
     * stopping twice.
     */
    public boolean isMegrezStarted = false;

    // Starts the inertial engine from the last good fix when GPS is lost, stops it when GPS returns.
    public GpsStatusListener mGpsListener = new GpsStatusListener() {
        @Override
        public void onGpsLost() {
            if (isMegrezStarted) {
                MegrezLogUtils.d(TAG + "onGpsLost megrez has started.not continue");
                return;
            }
            if (mLastAvailLocation == null) {
                MegrezLogUtils.d(TAG + "mLastAvailLocation NULL,not continue");
                return;
            }
            if (Utils.isValidInertStartLocation(mLastAvailLocation)) {
                RequestConfig cfg = buildStartLocationConfig(mLastAvailLocation, mLastAvailSpeed);
                if (cfg == null) {
                    MegrezLogUtils.d(TAG + "not valid requestConfig");
                } else {
                    refreshCurrentRequestConfig(cfg);
                    tryStartMegrezRequest();
                    // Set only after tryStartMegrezRequest, because that method does nothing while
                    // the flag is already true.
                    isMegrezStarted = true;
                    // Clearing the stored fix keeps a stale position from being reused for the
                    // next loss.
                    mLastAvailLocation = null;
                    mLastAvailSpeed = 0;
                }
            }
        }

        @Override
        public void onGpsGot() {
            MegrezLogUtils.d(TAG + "onGpsGot");
            if (!isMegrezStarted) {
                MegrezLogUtils.d(TAG + "onGpsLost megrez NOT started.not continue");
                return;
            }
            isMegrezStarted = false;
            stopRealMegrezRequest();
            stopReportOut();
        }

        @Override
        public void onNewGpsLocationGot(Location location) {
            updateLastAvailGpsLocation(location);
        }
    };

    /**
     * Returns without starting when isMegrezStarted is already true; it does not set the flag
     * itself, so the caller must.
     */
    private void tryStartMegrezRequest() {
        MegrezLogUtils.d(TAG + "startRealMegrezRequest");
        if (!isMegrezStarted) {
            startRealMegrezRequest();
            startReportOut();
            MegrezLogUtils.d(TAG + "start request ok");
        }
    }

    private void tryStopMegrezRequest() {
        if (isMegrezStarted) {
            isMegrezStarted = false;
            stopRealMegrezRequest();
            stopReportOut();
        }

    }

    private void updateLastAvailGpsLocation(Location location) {
        if (location != null) {
            // A fix with no speed or a speed of 0 leaves the previous value, so a fix at 12.5
            // followed by one at 0 keeps 12.5.
            if (location.hasSpeed() && location.getSpeed() != 0) {
                mLastAvailSpeed = location.getSpeed();
                MegrezLogUtils.d(TAG + "is valid speed" + mLastAvailSpeed);
            }

            if (Utils.isValidInertStartLocation(location)) {
                MegrezLogUtils.d(TAG + "is valid tryStart loc,recordit");
                mLastAvailLocation = location;
            }
        }
    }

    public GpsDriveRequestWrapper(
            MegrezRequestController requestController,
            RequestListener listener,
            RequestConfig requestConfig) {
        super(requestController, listener, requestConfig);
    }

    @Override
    public void onStart() {
        GpsDetectorProvider.getInstance().addGpsStatusListener(mGpsListener);
    }

    @Override
    public void onStop() {
        GpsDetectorProvider.getInstance().removeGpsStatusListener(mGpsListener);
        // Removing the listener first keeps later GPS events from restarting the engine once this
        // stop runs.
        tryStopMegrezRequest();
    }

    @Override
    public void onError(int errorCode) {
        tryStopMegrezRequest();
    }

    private RequestConfig buildStartLocationConfig(Location location, double speed) {
        // Returns null for a missing or invalid fix; otherwise it writes the start location into
        // the config obtained from getRequestConfig and returns that config.
        if (location == null || !Utils.isValidInertStartLocation(location)) {
            return null;
        }
        RequestConfig cfg = getRequestConfig();
        RequestConfig.StartLocation sl = new RequestConfig.StartLocation();
        sl.setLatitude(location.getLatitude());
        sl.setLongitude(location.getLongitude());
        sl.setSpeed(speed);

        // Map bearing from [0, 360) to (-180, 180]
        float direction = location.getBearing();
        // Example: a bearing of 270 becomes -90, while 180 stays 180 and 90 stays 90.
        if (direction > 180.0f) {
            direction = direction - 360.0f;
        }
        sl.setHeading(direction);
        // The cep is fixed at 1.0 whatever the accuracy of the fix.
        sl.setCep(1.0);
        MegrezLogUtils.d(TAG + "build tryStart loc" + location.getAltitude() + "," + location.getLongitude());
        cfg.setStartLocation(sl);

        return cfg;

    }
}
