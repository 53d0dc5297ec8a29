/*
 * Turns the orientation sensor into rotation requests for one activity. Once the device swings
 * more than 60 degrees from a reference reading, the listener disables itself and either lets the
 * system follow the sensor, when both the system auto-rotate setting and enabled are on, or pins
 * the activity to its current portrait or landscape configuration. In the sensor case a message
 * one second later clears the reference and, if enabled is still set, turns the listener back on.
 * Construction applies enabled at once: on starts the listener, off pins orientation.
 */
package com.drarevel.android.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

/**
 * 可以根据重力传感器来旋转 activity 的helper
 */
public class ScreenOrientationHelper {
    public Activity activity;
    /**
     * 361 means no reference yet; the next sensor reading becomes the reference.
     */
    public int orientation = 361;
    public OrientationEventListener orientationListener;
    public boolean enabled;
    public Handler handler = null;

    /**
     * 同时关注系统的旋转状态和自动旋转开关
     */
    public ScreenOrientationHelper(Activity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
        initListener();
    }

    public void scheduleOrientationReset() {
        if (activity == null) {
            return;
        }
        if (handler == null){
            initHandler();
        }
        handler.sendEmptyMessageDelayed(0, 1000); // 在1秒后写回
    }

    public final void setOrientationByConfig() {
        // Any configuration other than portrait, including undefined, maps to landscape.
        if(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void setOrientation(int orientation) {
        if (activity == null) {
            return;
        }
        activity.setRequestedOrientation(orientation);
    }

    public final void initListener() {
        orientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degree) {
                if (orientation == 361) {
                    orientation = degree;
                }
                int diff = Math.abs(orientation - degree);
                // Angles wrap at 360: reference 350 and reading 20 give diff 330, realDiff 30,
                // ignored; reading 100 gives 250, then 110, which acts.
                int realDiff = diff > 180 ? 360 - diff : diff;
                if (realDiff <= 60) {
                    return;
                }
                // Only this branch schedules the reset; after the other, the listener stays off
                // until updateListener or an already queued reset re-enables it.
                if(isAutoRotateEnabled()){
                    applyOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                }else{
                    setOrientationByConfig();
                }
                disable();
            }
        };
        updateListener();
    }

    public void applyOrientation(int orientation) {
        if (activity == null) {
            return;
        }
        setOrientation(orientation);
        scheduleOrientationReset();
    }

    public void setAutoRotate(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            updateListener();
        }
    }

    public final void updateListener(){
        if (enabled) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
            // Stopping the listener also locks the activity to its current configuration.
            setOrientationByConfig();
        }
    }

    public boolean isAutoRotateEnabled() {
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1
                && enabled;
    }

    public final void initHandler() {
        handler = new OrientationHandler(this);
    }

    public static class OrientationHandler extends Handler {

        /**
         * Weak, so a queued delayed message does not keep the helper or its activity reachable.
         */
        public WeakReference<ScreenOrientationHelper> helper;

        public OrientationHandler(ScreenOrientationHelper helper) {
            this.helper = new WeakReference<ScreenOrientationHelper>(helper);
        }

        @Override
        public void handleMessage(Message msg) {
            ScreenOrientationHelper mHelper = helper.get();
            if (mHelper != null) {
                mHelper.orientation = 361;
                if (mHelper.orientationListener != null && mHelper.enabled) {
                    mHelper.orientationListener.enable();
                }
            }
        }
    }
}
