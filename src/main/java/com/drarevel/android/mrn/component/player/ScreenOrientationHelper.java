/*
 * Watches the device's physical orientation. When the reading moves more than 60 degrees from a
 * reference, it either requests full-sensor rotation or locks the activity to its current
 * configuration's orientation. The sensor listener disables itself after each trigger, and a
 * handler message sent one second after a forced orientation resets the reference and re-enables
 * it. As a LifecycleObserver, it releases the listener, the handler and the activity on
 * ON_DESTROY.
 */
package com.drarevel.android.mrn.component.player;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

public class ScreenOrientationHelper implements PlayerLifecycleFragment.LifecycleObserver {

    // 361 means no reference orientation has been recorded yet
    public int lastOrientation = 361;
    public OrientationEventListener orientationListener;
    public Handler handler = null;
    public Activity activity;
    public boolean autoRotate;

    public ScreenOrientationHelper(Activity activity, boolean autoRotate) {
        this.activity = activity;
        this.autoRotate = autoRotate;
        initListener();
    }

    public final void initListener() {
        orientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (lastOrientation == 361) {
                    // The first reading after a reset becomes the reference, so later jumps are
                    // measured from it.
                    lastOrientation = orientation;
                }
                int degree = Math.abs(lastOrientation - orientation);

                // Takes the shorter way round the circle. Last 350 and now 20 give 330, folded to
                // 30, which is below the threshold; last 0 and now 90 give 90, which triggers.
                if (degree > 180) {
                    degree = 360 - degree;
                }

                if (degree > 60) {
                    // Full-sensor rotation needs both the system auto-rotate setting and this
                    // helper's autoRotate flag; otherwise the orientation is locked to the current
                    // configuration.
                    if (isSystemAutoRotateEnabled()) {
                        forceOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    } else {
                        applyConfigOrientation();
                    }
                    // Stops further readings; only the forceOrientation path schedules the reset
                    // that turns the listener back on.
                    disable();
                }
            }
        };

        updateListenerState();
    }

    public final void applyConfigOrientation() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public boolean isSystemAutoRotateEnabled() {
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1
                && autoRotate;
    }

    public void forceOrientation(int orientation) {
        if (activity != null) {
            setOrientation(orientation);
            scheduleRotationReset();
        }
    }

    public void setOrientation(int orientation) {
        if (activity != null) {
            activity.setRequestedOrientation(orientation);
        }
    }

    public void release() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // After release, forceOrientation and setOrientation do nothing because activity is null.
        activity = null;
    }

    public final void updateListenerState() {
        // With autoRotate off, the sensor is never listened to and the orientation stays locked to
        // the current configuration.
        if (autoRotate) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
            applyConfigOrientation();
        }
    }

    public void scheduleRotationReset() {
        if (activity != null) {
            if (handler == null) {
                createHandler();
            }
            // OrientationHandler receives this message after 1000 ms.
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    public final void createHandler() {
        handler = new OrientationHandler(this);
    }

    public static class OrientationHandler extends Handler {

        public WeakReference<ScreenOrientationHelper> ownerRef;

        public OrientationHandler(ScreenOrientationHelper owner) {
            this.ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            ScreenOrientationHelper owner = ownerRef.get();
            if (owner != null) {
                // Resetting to the sentinel makes the next reading the new reference.
                owner.lastOrientation = 361;
                if (owner.orientationListener != null && owner.autoRotate) {
                    owner.orientationListener.enable();
                }
            }
        }
    }

    @Override
    public void onLifecycleChanged(PlayerLifecycleFragment.LifecycleState state) {
        if (state == PlayerLifecycleFragment.LifecycleState.ON_DESTROY) {
            release();
        }
    }
}
