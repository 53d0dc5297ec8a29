/*
 * Tracks the latest accelerometer and magnetic-field readings through a sensor listener and turns
 * them into a compass heading in degrees, which it writes into a location's extras under the
 * "heading" key. onStart and onStop register and unregister the listener with
 * OrientalSensorManager, while start and stop only adjust the use count kept by UsedCountManager.
 * Each heading request recomputes the rotation matrix and orientation from the two cached
 * readings, so the result reflects whatever readings arrived last. Most methods first ask
 * PatchProxy whether a replacement is registered, and if so return its result instead of running
 * the body.
 */
package com.meituan.android.common.locate.provider;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.sensor.OrientalSensorManager;
import com.meituan.android.common.locate.util.UsedCountManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GearsHeadingForceAppender extends UsedCountManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public static GearsHeadingForceAppender INSTANCE;
    public static final String TAG = "GearsHeadingForceAppender ";

    public GearsHeadingForceAppender() {
    }

    /**
     * Lazily creates one shared instance; the class lock keeps concurrent first calls from
     * creating two.
     */
    public static synchronized GearsHeadingForceAppender getInstance() {
        GearsHeadingForceAppender gearsHeadingForceAppender;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "eef8d4f5fb1b28b569cf190825ce25e4", 4611686018427387904L)) {
            gearsHeadingForceAppender = (GearsHeadingForceAppender) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "eef8d4f5fb1b28b569cf190825ce25e4");
        } else {
            if (INSTANCE == null) {
                INSTANCE = new GearsHeadingForceAppender();
            }
            gearsHeadingForceAppender = INSTANCE;
        }
        return gearsHeadingForceAppender;
    }

    /**
     * Latest accelerometer reading; stays null until the first event arrives, and calculateMatrix
     * does nothing while it is null.
     */
    public float[] accelVals;
    public Location latestStartLocation = null;

    public float[] magVals;

    public boolean isStarted = false;

    /**
     * A 16-element array makes getRotationMatrix fill a 4x4 matrix, which getOrientation also
     * accepts.
     */
    public float[] rotationMatrix = new float[16];
    /**
     * Holds azimuth, pitch and roll in radians from the last successful calculation; it starts as
     * zeros, so the heading reads 0 until both sensors have reported.
     */
    public float[] orientationVals = new float[3];

    public OrientalSensorManager.MtSensorEventListener mMtSensorEventListener = new OrientalSensorManager.MtSensorEventListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event == null) return;
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // The values are cloned so the stored reading is not overwritten if the framework
                // reuses the event object.
                accelVals = event.values.clone();
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magVals = event.values.clone();
            }
        }

        @Override
        public int getState() {
            return 17;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        @Override
        public long getSamplingPeriodMs() {
            return 0l;
        }
    };

    @Override
    public void onStop() {
        OrientalSensorManager.getInstance(ContextProvider.getContext()).unregisterSensorEventListener(mMtSensorEventListener);
    }

    @Override
    public void onStart() {
        OrientalSensorManager.getInstance(ContextProvider.getContext()).registerSensorEventListener(mMtSensorEventListener);
    }

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * Does nothing for a null location; when the location has no extras, a new bundle is attached
     * first so the heading has somewhere to go.
     */
    public void appendHeadingInfo(Location location) {
        Object[] objArr = {location};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ffdf53019f62b1328c1a25743536ea85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ffdf53019f62b1328c1a25743536ea85");
        } else if (location == null) {
        } else {
            Bundle extras = location.getExtras();
            if (extras == null) {
                extras = new Bundle();
                location.setExtras(extras);
            }
            // Stores the heading from getCurrentHeading, which ranges from -180 to 180, not the 0
            // to 360 form produced by convertHeading2Bearing.
            extras.putFloat(BUNDLE_KEY_HEADING, getCurrentHeading());
        }
    }

    /**
     * Same steps as the Location overload, applied to an MtLocation.
     */
    public void appendHeadingInfo(MtLocation location) {
        Object[] objArr = {location};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e0b08a57312a9a03a823a0b5e209b772", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e0b08a57312a9a03a823a0b5e209b772");
        } else if (location == null) {
        } else {
            Bundle extras = location.getExtras();
            if (extras == null) {
                extras = new Bundle();
                location.setExtras(extras);
            }
            extras.putFloat(BUNDLE_KEY_HEADING, getCurrentHeading());
        }
    }

    public synchronized void start() {
        super.increase();
    }

    public synchronized float getCurrentHeading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "477868437e05beecb4e7889d8ca19658", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "477868437e05beecb4e7889d8ca19658")).floatValue();
        }
        // The boolean result is ignored; on failure, orientationVals keeps its previous values, so
        // a stale or zero heading is returned.
        calculateMatrix();
        if (orientationVals == null) {
            return 0.0f;
        }
        // Index 0 is the azimuth; for example, -1.5708 radians becomes about -90 degrees.
        return toAngle(orientationVals[0]);
    }

    public synchronized float[] getCurrentAzimuthList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8f20f3f2128ef7a7dffdf0d8a7c663ff", 4611686018427387904L)) {
            return (float[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8f20f3f2128ef7a7dffdf0d8a7c663ff");
        }
        // Returns the shared orientationVals array itself, so later calculations change what the
        // caller holds.
        return getAzimuthList();
    }

    public synchronized void stop() {
        super.decrease();
    }

    private boolean calculateMatrix() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "342e1bf75048ba5246b6ef1ed58f8948", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "342e1bf75048ba5246b6ef1ed58f8948")).booleanValue();
        } else if (accelVals == null) return false;
        else if (magVals == null) return false;
        // Returns false when a matrix cannot be formed, for example when the gravity reading is
        // too small; orientationVals is then left unchanged.
        boolean rotation = SensorManager.getRotationMatrix(rotationMatrix, null, accelVals, magVals);
        if (!rotation) return false;
        SensorManager.getOrientation(rotationMatrix, orientationVals);
        return true;
    }

    private float[] getAzimuthList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0e9836c88f31314dbc213bbdfa59d238", 4611686018427387904L)) {
            return (float[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0e9836c88f31314dbc213bbdfa59d238");
        }
        calculateMatrix();
        return orientationVals;
    }

    /**
     * Maps a heading from -180..180 to 0..360; for example, -90 becomes 270, while 45 stays 45.
     */
    public static float convertHeading2Bearing(float heading) {
        Object[] objArr = {new Float(heading)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7ed35afa1949807a1df1ced132e10c90", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7ed35afa1949807a1df1ced132e10c90")).floatValue();
        }
        return heading < 0 ? heading + 360 : heading;
    }

    public static float toAngle(float x) {
        Object[] objArr = {new Float(x)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b4295054a5b48e00fd0ae600df64c601", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b4295054a5b48e00fd0ae600df64c601")).floatValue();
        }
        // Converts radians to degrees; 0.5 gives about 28.65.
        return (float) (x * 180f / Math.PI);
    }

    public static float toRadians(float x) {
        Object[] objArr = {new Float(x)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b3be35042cbad1b26ca8c418f668df14", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b3be35042cbad1b26ca8c418f668df14")).floatValue();
        }
        // Converts degrees to radians; 180 gives about 3.14159.
        return (float) (x * Math.PI / 180f);
    }

    public final static String BUNDLE_KEY_HEADING = "heading";
}
