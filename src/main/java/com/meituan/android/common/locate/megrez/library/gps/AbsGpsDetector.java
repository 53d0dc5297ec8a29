/*
 * Base class for GPS detectors that sends GPS events to registered listeners and derives a coarse
 * inertial hint from the most recent fix. The constructor builds an inner listener that stores
 * each new location in mLastGpsLocation, and registers it before any other listener, so it is
 * called first on every location notification. Subclasses supply getTags as a log prefix and call
 * the notify methods. getInertLocationByGps then reads the stored fix.
 */
package com.meituan.android.common.locate.megrez.library.gps;

import android.location.Location;

import com.meituan.android.common.locate.megrez.library.model.InertialLocation;
import com.meituan.android.common.locate.megrez.library.utils.MegrezLogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbsGpsDetector {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Copy-on-write list, so each notify loop iterates over a snapshot and listeners may be added
     * or removed while a notification runs. Adding the same listener twice makes it receive every
     * event twice.
     */
    public CopyOnWriteArrayList<GpsStatusListener> mGpsListeners;

    public GpsStatusListener innerListener;

    /**
     * Null until the first location notification arrives. It is written only by innerListener.
     */
    public Location mLastGpsLocation;

    /**
     * Prefix put in front of every debug log line this class writes.
     */
    public abstract String getTags();

    public AbsGpsDetector() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = AbsGpsDetector.changeQuickRedirect;
        // When a patch redirect is installed and supports this method, the call is dispatched to
        // it and the normal body is skipped. The same guard opens every method here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8d74cddaed2da9d364c9f3460c912320", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8d74cddaed2da9d364c9f3460c912320");
            return;
        }
        // Records only the location. Signal lost and got events need no state here, so those
        // callbacks do nothing.
        innerListener = new GpsStatusListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNewGpsLocationGot(Location location) {
                Object[] objArr = {location};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "246f152c69e8272b42290c0d4b869f95", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "246f152c69e8272b42290c0d4b869f95");
                } else {
                    mLastGpsLocation = location;
                }
            }

            @Override
            public void onGpsLost() {

            }

            @Override
            public void onGpsGot() {

            }
        };
        // The list must exist before addInnerListener runs, because registration adds to it.
        mGpsListeners = new CopyOnWriteArrayList<GpsStatusListener>();
        addInnerListener();
    }

    /**
     * 注册gps状态监听
     */
    public void addGpsStatusListener(GpsStatusListener listener) {
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect = AbsGpsDetector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b406dfa39c2acaa5169ae7962fa15834", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b406dfa39c2acaa5169ae7962fa15834");
            return;
        }
        MegrezLogUtils.d(getTags() + "addGpsStatusListener");
        mGpsListeners.add(listener);
    }

    /**
     * 取消gps状态监听
     */
    public void removeGpsStatusListener(GpsStatusListener listener) {
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect = AbsGpsDetector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3f40228e685068116adf086f1c0376a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3f40228e685068116adf086f1c0376a3");
            return;
        }
        MegrezLogUtils.d(getTags() + "removeGpsStatusListener");
        mGpsListeners.remove(listener);
    }

    /**
     * gps通知监听方获取新的定位信息
     */
    public void notifyNewGPSLocationGot(Location location) {
        Object[] objArr = {location};
        ChangeQuickRedirect changeQuickRedirect = AbsGpsDetector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c6ff2b0db44052f04b7627a715ec135e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c6ff2b0db44052f04b7627a715ec135e");
            return;
        }
        MegrezLogUtils.d(getTags() + "notifyNewGPSLocationGot");
        // Listeners are called in registration order on the caller's thread. A listener removed
        // during this loop still receives the current call.
        for (GpsStatusListener listener : mGpsListeners) {
            listener.onNewGpsLocationGot(location);
        }
    }

    /**
     * 通知Gps信号失联
     */
    public void notifyGpsSignalLost() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = AbsGpsDetector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "93a122b5d73d7e38f9bf87564057a2ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "93a122b5d73d7e38f9bf87564057a2ce");
            return;
        }
        MegrezLogUtils.d(getTags() + "notifyGpsLost");
        for (GpsStatusListener listener : mGpsListeners) {
            listener.onGpsLost();
        }
    }

    /**
     * 通知Gps信号获取
     */
    public void notifyGpsSignalGot() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = AbsGpsDetector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "24095b512a3a7e65d6de18d8a7c51c30", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "24095b512a3a7e65d6de18d8a7c51c30");
            return;
        }
        MegrezLogUtils.d(getTags() + "notifyGpsSignalGot");
        for (GpsStatusListener listener : mGpsListeners) {
            listener.onGpsGot();
        }
    }

    private void addInnerListener() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = AbsGpsDetector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f5bd1c3c837529bb24485ac757ed6538", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f5bd1c3c837529bb24485ac757ed6538");
        } else {
            addGpsStatusListener(innerListener);
        }
    }

    /**
     * 根据最近一次(10秒内)的gps定位生成惯导位置, 否则返回null
     */
    public InertialLocation getInertLocationByGps() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = AbsGpsDetector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e286f881a083ebbc04e4cba261896c86", 4611686018427387904L)) {
            // The patched body supplies the return value in place of the logic below.
            return (InertialLocation) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e286f881a083ebbc04e4cba261896c86");
        }
        // Rejects a missing fix or one older than 10 000 ms by the wall clock. For example, a fix
        // stamped 5 s ago passes and one stamped 12 s ago returns null. An age of exactly 10 000
        // ms still passes.
        if (mLastGpsLocation == null || System.currentTimeMillis() - mLastGpsLocation.getTime() > 10 * 1000) {
            return null;
        }
        final InertialLocation location = new InertialLocation();
        // The heading is set only when the fix carries a bearing; otherwise it keeps the
        // InertialLocation default.
        if (mLastGpsLocation.hasBearing()) {
            location.setInertHeadingFromGpsBearing(mLastGpsLocation.getBearing());
        }
        if (mLastGpsLocation.hasSpeed()) {
            // Location speed is in metres per second. For example, 5 m/s gives motion type 1, and
            // 8 m/s or more gives 2. Without a speed, the motion type is left unset.
            if (mLastGpsLocation.getSpeed() < 8){
                location.setMotionType(1);
            }else{
                location.setMotionType(2);
            }
        }
        return location;

    }

}
