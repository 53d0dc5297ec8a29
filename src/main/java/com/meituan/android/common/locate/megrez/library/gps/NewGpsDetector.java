/*
 * Watches the passive location provider and the GPS status stream so the base detector learns when
 * fixes arrive and when satellite signal is judged usable or lost. The constructor builds a
 * GpsStatusChangeDetector and starts a retrying job that registers both the status listener and a
 * passive location listener. The job stops once neither registration raises a SecurityException.
 * Each passive fix is stored in mLatestLocation, forwarded to the base class, and prompts a status
 * re-registration if status events have gone quiet. Each satellite-status event runs
 * updateSatelliteInfo, which reduces the satellites to an average SNR and a count above 25, asks
 * GNSSModelApply for a scene, and updates the shared isGpsInLosingStatus/isLastTimeUseGPS pair to
 * raise got or lost notifications.
 */
package com.meituan.android.common.locate.megrez.library.gps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.meituan.android.common.locate.megrez.library.gps.algo.GNSSModelApply;
import com.meituan.android.common.locate.megrez.library.gps.algo.GNSSSpeedInfo;
import com.meituan.android.common.locate.megrez.library.utils.MegrezLogUtils;
import com.meituan.android.common.locate.megrez.library.utils.TimerJob;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

public class NewGpsDetector extends AbsGpsDetector {
    /**
     * Checked by every PatchProxy guard in this class; each nested anonymous or inner type
     * declares its own copy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "NewGpsDetector ";

    /**
     * Checked exception that turns a SecurityException from a registration call into a signal the
     * retry job can catch, so it keeps retrying instead of stopping.
     */
    private static class PermissionLoseException extends Exception{
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Built in startRegisterGpsOnInitTask; its runnable stops this same job once both
     * registrations succeed.
     */
    public TimerJob mGpsRegisterRetry;
    /**
     * Result of the previous satellite evaluation. Compared with the new one, it ensures a
     * notification fires only on a change between two consecutive samples.
     */
    public boolean isLastTimeUseGPS = false;
    /**
     * Starts true, so the first notification possible is a signal-got, never a signal-lost.
     */
    public boolean isGpsInLosingStatus = true;
    /**
     * Passive listener: it receives fixes that other requesters cause, without turning GPS on
     * itself.
     */
    public LocationListener mPassiveGPSListener = new LocationListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onLocationChanged(Location location) {
            // When PatchProxy reports a replacement for this method, the call is handed to it and
            // the body below is skipped. The same guard opens every method here.
            if(PatchProxy.isSupport(new Object[]{location}, this, changeQuickRedirect, false, "45c83ea326bdd108944c6b25eb7225f7", 4611686018427387904L)){
                PatchProxy.accessDispatch(new Object[]{location}, this, changeQuickRedirect, false, "45c83ea326bdd108944c6b25eb7225f7");
                return;
            }
            MegrezLogUtils.d(TAG + "new passive gps got");
            // Stored before notifying, so updateSatelliteInfo can build the speed info from the
            // newest fix.
            mLatestLocation = location;
            notifyNewGPSLocationGot(location);
            // Lets the status detector re-register its listener if no status event has arrived for
            // 6000 ms.
            mGpsStatusDetector.notifyNewLocation(location);
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };
    public LocationManager mLocationManager;
    public GpsStatusChangeDetector mGpsStatusDetector;
    public Location mLatestLocation;
    public NewGpsDetector(Context context, Looper looper) {
        // Returning here leaves mLocationManager and mGpsStatusDetector unset.
        if(PatchProxy.isSupport(new Object[]{context, looper}, this, changeQuickRedirect, false, "409171ee8ae365a1d766878222f9dde2",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{context, looper}, this, changeQuickRedirect, false, "409171ee8ae365a1d766878222f9dde2");
            return;
        }
        MegrezLogUtils.d(TAG + "init start");
        // With a null context nothing is registered, and the fields stay null.
        if (context != null) {
            Looper finalLooper = looper;
            // A null looper falls back to the main looper, so listener callbacks still have a
            // thread to run on.
            if (finalLooper == null) {
                finalLooper = Looper.getMainLooper();
            }
            mLocationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);

            // Must exist before the retry job starts, because the job's runnable calls
            // mGpsStatusDetector.doRegisterGpsStatus.
            mGpsStatusDetector = new GpsStatusChangeDetector(finalLooper);
            startRegisterGpsOnInitTask(finalLooper);

            MegrezLogUtils.d(TAG + "init finish");

        }
    }

    private void startRegisterGpsOnInitTask(final Looper finalLooper) {
        if(PatchProxy.isSupport(new Object[]{finalLooper}, this, changeQuickRedirect, false, "2b9534b9aebb11ba21ffe378e404a748",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{finalLooper}, this, changeQuickRedirect, false, "2b9534b9aebb11ba21ffe378e404a748");
            return;
        }
        // Each run tries both registrations, even if the first one threw, and records any
        // permission failure in isOK. The job is configured with an interval of 10000 and a retry
        // cap of 5.
        mGpsRegisterRetry = new TimerJob().setRunnable(
                new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2cb0bb0f83e60209f70c16fb7f2e4189", 4611686018427387904L)){
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2cb0bb0f83e60209f70c16fb7f2e4189");
                            return;
                        }
                        // Other Throwables are swallowed inside the registration methods, so only
                        // a permission failure clears this flag.
                        boolean isOK = true;
                        try {
                            mGpsStatusDetector.doRegisterGpsStatus();
                        } catch (PermissionLoseException e) {
                            MegrezLogUtils.d(TAG+"permission error,just wait to retry");
                            isOK = false;
                        }
                        try {
                            doRegisterGps(finalLooper);

                            MegrezLogUtils.d(TAG + "gps status register ok");
                        } catch (PermissionLoseException e) {
                            MegrezLogUtils.d(TAG+"permission error,just wait to retry");
                            isOK = false;
                        }
                        // Stopping only when both succeeded means a missing permission keeps the
                        // job retrying within its cap.
                        if (isOK) {
                            mGpsRegisterRetry.stop();
                            MegrezLogUtils.d(TAG+"no permission error,success gps register");

                        }
                    }
                }).setInterval(10000)
                .setMaxRetryTime(5);
        // The job first runs here, right after construction.
        mGpsRegisterRetry.start();
    }

    /**
     * Removes the listener and then requests updates again, so repeated retries leave it
     * registered once, not stacked.
     */
    @SuppressLint("MissingPermission")
    private void doRegisterGps(Looper looper) throws PermissionLoseException {
        if(PatchProxy.isSupport(new Object[]{looper}, this, changeQuickRedirect, false, "b5199145eb36ca996146207131e17ae9",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{looper}, this, changeQuickRedirect, false, "b5199145eb36ca996146207131e17ae9");
            return;
        }
        try {
            mLocationManager.removeUpdates(mPassiveGPSListener);
        } catch (Throwable e) {
            MegrezLogUtils.log(e);
        }
        try {
            // Sets minimum time and distance to 0, so every passive fix is delivered on the given
            // looper.
            mLocationManager.requestLocationUpdates(
                    LocationManager.PASSIVE_PROVIDER, 0, 0, mPassiveGPSListener,looper);
        } catch (java.lang.SecurityException e) {
            // Only a SecurityException reaches the caller. Any other failure is logged and counts
            // as success for the retry job.
            MegrezLogUtils.log(e);
            throw new PermissionLoseException();
        } catch (Throwable e) {
            MegrezLogUtils.log(e);
        }
    }

    /**
     * Owns the GPS status listener and keeps it alive. It re-registers when no status event has
     * arrived for a while, either from its own timer or from incoming fixes.
     */
    private class GpsStatusChangeDetector {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set on every status event. The staleness checks in the watcher and in notifyNewLocation
         * both measure from it.
         */
        public long mLastGpsStatusUpdateTimestamp = 0;
        public TimerJob mGpsStatusListenerWatcher;
        /**
         * Throttles tryRegisterGpsStatus to one attempt per 30000 ms, whoever calls it.
         */
        public long mLastRegisterGpsTime = 0;

        public Handler handler;
        public GpsStatusChangeDetector(Looper looper) {
            if(PatchProxy.isSupport(new Object[]{NewGpsDetector.this, looper}, this, changeQuickRedirect, false, "49473360cc379916be145c0015abfd0e",4611686018427387904L)){
                PatchProxy.accessDispatch(new Object[]{NewGpsDetector.this, looper}, this, changeQuickRedirect, false, "49473360cc379916be145c0015abfd0e");
                return;
            }
            handler = new Handler(looper);
            // Each status event restarts this watcher, so it only fires after a quiet period. It
            // still checks the timestamp before acting.
            mGpsStatusListenerWatcher = new TimerJob().setInterval(300000)
                    .setRunnable(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b345b5bbd95b919a80100b585cdc8b3f", 4611686018427387904L)){
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b345b5bbd95b919a80100b585cdc8b3f");
                                return;
                            }
                            // Example: last event at t=0 and the watcher running at t=300000 gives
                            // 300000 >= 300000, so re-registration is attempted.
                            if (System.currentTimeMillis()
                                    - mLastGpsStatusUpdateTimestamp >= 300000) {
                                MegrezLogUtils.d(TAG + "timer invoke " +
                                        "tryRegisterGpsStatus");
                                tryRegisterGpsStatus();
                            }
                        }
                    });
            // Delays the first check by one interval instead of running at once, when no event
            // could have arrived yet.
            mGpsStatusListenerWatcher.startAtNextInterval();
        }

        @SuppressLint("MissingPermission")
        public void tryRegisterGpsStatus() {
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67c46561d2f91373648d3f957c93d037", 4611686018427387904L)){
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67c46561d2f91373648d3f957c93d037");
                return;
            }
            // Example: last attempt at t=100000 and a call at t=120000 gives 20000 < 30000, so the
            // call does nothing.
            if (System.currentTimeMillis()
                    - mLastRegisterGpsTime >= 30000) {
                // The time is recorded before the attempt, so a failed attempt also blocks retries
                // for 30000 ms.
                mLastRegisterGpsTime = System.currentTimeMillis();
                try {
                    doRegisterGpsStatus();
                } catch (PermissionLoseException e) {

                }
                MegrezLogUtils.d(TAG+"tryRegisterGpsStatus ok");
            }
        }

        /**
         * Removes the listener and then adds it again, giving a single registration. As in
         * doRegisterGps, only a SecurityException escapes.
         */
        private void doRegisterGpsStatus() throws PermissionLoseException {
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "769100266bb19193705f8a4be4f85c78", 4611686018427387904L)){
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "769100266bb19193705f8a4be4f85c78");
                return;
            }
            try {
                mLocationManager.removeGpsStatusListener(mGpsStatusListener);
            } catch (Throwable e) {
                MegrezLogUtils.log(e);
            }
            try {
                mLocationManager.addGpsStatusListener(mGpsStatusListener);
            } catch (java.lang.SecurityException e) {
                MegrezLogUtils.log(e);
                throw new PermissionLoseException();
            } catch (Throwable e) {
                MegrezLogUtils.log(e);
            }
        }

        public GpsStatus.Listener mGpsStatusListener = new GpsStatus.Listener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGpsStatusChanged(int event) {
                if(PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "1de933dd09bdb46bf5c227323a1ab46f", 4611686018427387904L)){
                    PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "1de933dd09bdb46bf5c227323a1ab46f");
                    return;
                }
                // Every event type counts as proof the listener is alive, not only satellite
                // updates.
                mLastGpsStatusUpdateTimestamp = System.currentTimeMillis();
                // Pushes the watcher's next run a full interval away from this event.
                mGpsStatusListenerWatcher.startAtNextInterval();
                switch (event) {
                    case GpsStatus.GPS_EVENT_STARTED:
                        try {
                            MegrezLogUtils
                                    .d(TAG + " gps event started");
                        } catch (Throwable e) {
                            MegrezLogUtils.log(e);
                        }
                        break;
                    case GpsStatus.GPS_EVENT_STOPPED:
                        try {
                            MegrezLogUtils.d(TAG  +" gps event stopped");
                            try{
                                // Only logged, to tell apart a user switching GPS off from other
                                // reasons the engine stopped.
                                boolean isProviderEnable = mLocationManager
                                        .isProviderEnabled(LocationManager.GPS_PROVIDER);
                                MegrezLogUtils.d(TAG  +
                                        " gps switch:"+isProviderEnable);

                            } catch (Exception e){
                                MegrezLogUtils.log(e);
                            }
                        } catch (Throwable e) {
                            MegrezLogUtils.log(e);
                        }
                        break;
                    case GpsStatus.GPS_EVENT_FIRST_FIX:
                        try {
                            MegrezLogUtils
                                    .d(TAG + " gps event first fix");
                        } catch (Throwable e) {
                            MegrezLogUtils.log(e);
                        }
                        break;
                    // Satellite updates are the only event that changes detector state. The others
                    // are just logged.
                    case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                        try {
                            updateOuterSatelliteInfo();
                        } catch (Throwable e) {
                            MegrezLogUtils.log(e);
                        }
                        break;
                }
            }
        };

        /**
         * Passes control from the inner detector to the outer class's updateSatelliteInfo, which
         * reads and writes the outer state flags.
         */
        private void updateOuterSatelliteInfo() {
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eacd07df7ca8126c627cc05808f08439", 4611686018427387904L)){
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eacd07df7ca8126c627cc05808f08439");
                return;
            }
            updateSatelliteInfo();
        }

        public void notifyNewLocation(Location location) {
            if(PatchProxy.isSupport(new Object[]{location}, this, changeQuickRedirect, false, "26721eb837ff1c3003a26e3c83b1d96b", 4611686018427387904L)){
                PatchProxy.accessDispatch(new Object[]{location}, this, changeQuickRedirect, false, "26721eb837ff1c3003a26e3c83b1d96b");
                return;
            }
            // 300000 / 50 = 6000 ms. Example: a fix at t=10000 with the last status event at
            // t=3000 gives 7000 >= 6000, so a re-register is attempted, still subject to the 30000
            // ms throttle.
            if (System.currentTimeMillis()
                    - mLastGpsStatusUpdateTimestamp >= 300000 / 50) {
                MegrezLogUtils.d(TAG + "notifyNewLocation" +
                        " invoke register gps status");
                tryRegisterGpsStatus();
            }
        }
    }

    /**
     * Summarises the current satellites, classifies the scene and raises a got or lost
     * notification when the classification flips. Any Throwable is logged and ignored.
     */
    @SuppressLint("MissingPermission")
    private void updateSatelliteInfo() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2d8cb733010cc8b59d12c0ea3cc2f63", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2d8cb733010cc8b59d12c0ea3cc2f63");
            return;
        }
        try {
            boolean isInside = false;

            // Passing null makes LocationManager allocate a new GpsStatus snapshot.
            GpsStatus status = mLocationManager.getGpsStatus(null);

            if (status != null) {
                Iterator<GpsSatellite> satelliteIterator = status
                        .getSatellites().iterator();
                if (satelliteIterator != null) {
                    final float SNR_THRESHOLD = 25;
                    int satelliteCount = 0;
                    int nSatellitesAboveSNRThreshold = 0;
                    int inSatSnrTotal = 0;
                    while (satelliteIterator.hasNext()) {
                        GpsSatellite satellite = satelliteIterator
                                .next();
                        // A null satellite ends the method with no notification and no update of
                        // isLastTimeUseGPS.
                        if (satellite == null) {
                            return;
                        }
                        ++satelliteCount;
                        float snr = satellite.getSnr();
                        // Compound assignment truncates the running sum to int at each step.
                        // Example: SNRs 30.6 and 20.4 give 30, then 50, so the average is 50 / 2 =
                        // 25.
                        inSatSnrTotal += snr;
                        // Strictly greater: in the example above only 30.6 counts, so the count is
                        // 1.
                        if (snr > SNR_THRESHOLD) {
                            ++nSatellitesAboveSNRThreshold;
                        }
                    }
                    // Stays 0 when the iterator is empty, which avoids dividing by zero.
                    int inSatellitesAvgSnr = 0;
                    if (satelliteCount != 0) {
                        inSatellitesAvgSnr = inSatSnrTotal / satelliteCount;
                    }
                    MegrezLogUtils.d(TAG+" avgSnr:"+inSatellitesAvgSnr+" goodSnrCount:"+nSatellitesAboveSNRThreshold);
                    // Uses the speed and time of the latest passive fix, or zeros when no fix has
                    // arrived yet.
                    int nGNSSScene = GNSSModelApply.GNSSOrInertialSwitch(
                            inSatellitesAvgSnr, nSatellitesAboveSNRThreshold,
                            (mLatestLocation != null ? new GNSSSpeedInfo(mLatestLocation.getSpeed(),
                                    mLatestLocation.getTime()) : new GNSSSpeedInfo(0, 0)));
                    // Only scene 0 sets isInside true. Scene 1 and every other value set it false.
                    switch (nGNSSScene) {
                        case 0:
                            isInside = true;
                            break;
                        case 1:
                            isInside = false;
                            break;
                        default:
                            isInside = false;
                            break;
                    }

                    // Example from the initial state (losing=true, last=false): a sample with
                    // isInside=true fires got, which gives losing=false and last=true. A following
                    // false sample then fires lost and restores losing=true and last=false.
                    if (isGpsInLosingStatus && !isLastTimeUseGPS && isInside) {
                        notifyGpsSignalGot();
                        isGpsInLosingStatus = false;
                    } else if (!isGpsInLosingStatus && isLastTimeUseGPS && !isInside) {
                        notifyGpsSignalLost();
                        isGpsInLosingStatus = true;
                    }
                    // Updated on every completed evaluation, so a repeated identical result never
                    // notifies twice.
                    isLastTimeUseGPS = isInside;
                }
            }
        } catch (Throwable e) {
            MegrezLogUtils.log(e);
        }

    }

    /**
     * Returns TAG as the identifier for this detector.
     */
    @Override
    public String getTags() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9a31812b2b02c7f24e13da4342dcadc", 4611686018427387904L)){
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9a31812b2b02c7f24e13da4342dcadc");
        }
        return TAG;
    }

}
