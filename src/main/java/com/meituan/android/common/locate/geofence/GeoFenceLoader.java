/*
 * Watches the device position against a set of fence shapes and turns each location fix into a
 * fence status code. An instant-strategy location loader, started and stopped along with this one,
 * feeds fixes through FakeMainThread into onLocationGot. That method tests the fix against every
 * shape, picks a status from the previous and current inside or outside state, and posts it to the
 * main-thread handler for deliverResult. onStartLoading resets the two state flags and each fix
 * updates them, while fence-list changes and fence tests lock on the same option object. Entering
 * or leaving can also fire the option's PendingIntent when its event type asks for it.
 */
package com.meituan.android.common.locate.geofence;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.e;

import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.common.locate.geofence.model.GeoShape;
import com.meituan.android.common.locate.util.FakeMainThread;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 *
 * 地理围栏的监听类，可实现地理围栏监听
 *
 */
public class GeoFenceLoader extends e<Integer> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These status codes are passed to deliverResult; ENTER_FENCE (1) and LEAVE_FENCE (2) are also
     * tested as bit masks against the option's eventType by isEventInterest.
     */
    public static final int STATUS_FIRST_LOCATE = 0;
    public static final int STATUS_ENTER_FENCE = 1;
    public static final int STATUS_LEAVE_FENCE = 2;
    public static final int STATUS_STAY_IN = 3;
    public static final int STATUS_STAY_OUT = 4;

    /**
     * It is bound to the main looper because deliverResult drops any call made on another thread.
     */
    public Handler mainThreadHandler;

    /**
     * 整个GeoFence的配置参数
     */
    public GeoFenceLoaderBuilder.GeoFenceOption mOption;
    public Context context;
    /**
     * 底层获取location的Loader，使用instant策略
     */
    public e<Location> instantLocationLoader;

    /**
     * 表明现在是不是处于刚开始使用时候的第一次Locate
     */
    public boolean state_isFirstLocate;
    /**
     * 表明现在处于地理围栏内还是地理围栏外
     */
    public boolean state_isInFence;

    public GeoFenceLoader(Context context, LocationLoaderFactory locationLoaderFactory, GeoFenceLoaderBuilder.GeoFenceOption option) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, locationLoaderFactory, option}, this, changeQuickRedirect, false, "6b56c1f83a43b1ef027d2a7a50ac5786", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, locationLoaderFactory, option}, this, changeQuickRedirect, false, "6b56c1f83a43b1ef027d2a7a50ac5786");
            return;
        }
        mainThreadHandler = new Handler(Looper.getMainLooper());
        state_isFirstLocate = false;
        state_isInFence = false;
        this.context = context;
        this.mOption = option;
        // Without a loadConfig the factory is called without one; either way the strategy is
        // instant.
        if (option.loadConfig == null) {
            instantLocationLoader = locationLoaderFactory.createLocationLoader(context, LocationLoaderFactory.LoadStrategy.instant);
        } else {
            instantLocationLoader = locationLoaderFactory.createLocationLoader(context, LocationLoaderFactory.LoadStrategy.instant, option.loadConfig);
        }
        // Each fix from the underlying loader is posted again through FakeMainThread, so
        // onLocationGot runs there rather than on the thread that delivered the fix.
        instantLocationLoader.registerListener(0, new c<Location>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadComplete(e<Location> loader, final Location location) {
                if (PatchProxy.isSupport(new Object[]{loader, location}, this, changeQuickRedirect, false, "279100d74d97778a96be89be2073fb6e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{loader, location}, this, changeQuickRedirect, false, "279100d74d97778a96be89be2073fb6e");
                    return;
                }
                FakeMainThread.getInstance().post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aab1944ce3ff12272f5bf2e96ef39662", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aab1944ce3ff12272f5bf2e96ef39662");
                            return;
                        }
                        onLocationGot(location);
                    }
                });
            }
        });
    }

    private void onLocationGot(Location location) {
        if (PatchProxy.isSupport(new Object[]{location}, this, changeQuickRedirect, false, "bc514cbfb69445a9517de63559b0e686", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{location}, this, changeQuickRedirect, false, "bc514cbfb69445a9517de63559b0e686");
            return;
        }
        // A null fix or one that isValidLatLon rejects produces no status and leaves both state
        // flags unchanged.
        if (location == null || !LocationUtils.isValidLatLon(location)) {
            return;
        }
        // Only fixes whose provider is "gps" go through gps2Mars, which overwrites the Location
        // object itself; fixes from other providers are tested with their coordinates as received.
        if (location.getProvider().equalsIgnoreCase("gps")) {
            double[] locDouble = new double[] {location.getLatitude(), location.getLongitude()};
            locDouble = LocationUtils.gps2Mars(locDouble);
            location.setLatitude(locDouble[0]);
            location.setLongitude(locDouble[1]);
        }
        boolean isNowInsideFenceShape = isPointInFenceList(location, false);
        // The first fix after onStartLoading posts two results, FIRST_LOCATE and then STAY_IN or
        // STAY_OUT, and the handler runs them in that order.
        if (state_isFirstLocate) {
            deliverResultWrapper(STATUS_FIRST_LOCATE);
            if (isNowInsideFenceShape) {
                deliverResultWrapper(STATUS_STAY_IN);
            } else if (!isNowInsideFenceShape) {
                deliverResultWrapper(STATUS_STAY_OUT);
            }
        } else {
            // These four cases cover every combination of the two flags, so each later fix posts
            // one result.
            if (isNowInsideFenceShape && (!state_isInFence)) {// 进入围栏内部
                deliverResultWrapper(STATUS_ENTER_FENCE);
            } else if (!isNowInsideFenceShape && (state_isInFence)) {// 离开围栏
                deliverResultWrapper(STATUS_LEAVE_FENCE);
            } else if (isNowInsideFenceShape && (state_isInFence)) {// 在围栏内部驻留
                deliverResultWrapper(STATUS_STAY_IN);
            } else if (!isNowInsideFenceShape && (!state_isInFence)) {// 在围栏外部驻留
                deliverResultWrapper(STATUS_STAY_OUT);
            }
        }
        //是否有PendingIntent
        if (mOption.pendingIntent != null) {
            //进入围栏并且订阅了进入事件，或者退出围栏并且订阅了退出事件
            if ((isNowInsideFenceShape && (!state_isInFence) && isEventInterest(STATUS_ENTER_FENCE))
                || (!isNowInsideFenceShape && state_isInFence && isEventInterest(STATUS_LEAVE_FENCE))) {
                // On the first fix state_isInFence is still false from initState. A first fix
                // inside a fence therefore counts as entering and can fire the PendingIntent when
                // eventType has bit 1 set, while leaving can never fire on a first fix. A failed
                // send is only logged.
                try {
                    mOption.pendingIntent.send();
                } catch (Throwable e) {
                    LogUtils.log(getClass(), e);
                }
            }
        }

        // The flags are updated only after the PendingIntent test, which needs the previous side;
        // moving these lines above it would stop entering or leaving from ever firing.
        state_isInFence = isNowInsideFenceShape;
        state_isFirstLocate = false;
    }

    /**
     * 判断配置的事件类型中是否包含 statusType 的所有位
     */
    private final boolean isEventInterest(int statusType) {
        if (PatchProxy.isSupport(new Object[]{statusType}, this, changeQuickRedirect, false, "d1701ee4699e5a18c50d642f276563cc", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{statusType}, this, changeQuickRedirect, false, "d1701ee4699e5a18c50d642f276563cc");
        }
        // Every bit of statusType must be set in eventType: with eventType 3 and statusType 2, 3 &
        // 2 = 2 gives true, while eventType 1 gives 0 and false.
        if ((mOption.eventType & statusType) == statusType) {
            return true;
        } else {
            return false;
        }
    }

    private void deliverResultWrapper(final int StatusType) {
        if (PatchProxy.isSupport(new Object[]{StatusType}, this, changeQuickRedirect, false, "495ea75b445c1c897d75f0deaf1dc41b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{StatusType}, this, changeQuickRedirect, false, "495ea75b445c1c897d75f0deaf1dc41b");
            return;
        }
        // Posting keeps the results in the order they were requested, which the first-fix pair
        // relies on.
        mainThreadHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c58da6fe5c95d4ead20d73d3250c35ee", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c58da6fe5c95d4ead20d73d3250c35ee");
                    return;
                }

                deliverResult(StatusType);
            }
        });
    }

    /**
     * 重置状态
     */
    private void initState() {
        // It is called from onStartLoading, so each start treats its next fix as a first locate
        // that begins outside every fence.
        state_isFirstLocate = true;
        state_isInFence = false;
    }

    /**
     * 判断位置是否在任一地理围栏内
     */
    private boolean isPointInFenceList(Location testOneLocate, boolean needTestPrecision) {
        if (PatchProxy.isSupport(new Object[]{testOneLocate, new Byte(needTestPrecision ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "37ca4cbf976269644aa6fff0e128eb9a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{testOneLocate, new Byte(needTestPrecision ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "37ca4cbf976269644aa6fff0e128eb9a");
        }
        // It locks the same object as addGeoFence and removeGeoFence, so the list cannot change
        // during the loop. The first matching shape ends the search, and an empty list makes every
        // fix count as outside.
        synchronized (mOption) {
            for (GeoShape geoShape : mOption.fenceList) {
                if (geoShape.isInFence(testOneLocate, needTestPrecision)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 添加地理围栏
     * @param geoShape 多边形地理围栏{@link GeoShape}
     * @throws IllegalArgumentException 添加失败抛出的异常

     */
    public void addGeoFence(GeoShape geoShape) throws IllegalArgumentException {
        if (PatchProxy.isSupport(new Object[]{geoShape}, this, changeQuickRedirect, false, "083956872fae7744b5612cc2b1ceaf7b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{geoShape}, this, changeQuickRedirect, false, "083956872fae7744b5612cc2b1ceaf7b");
            return;
        }
        // This holds the lock shared with isPointInFenceList while the option changes its fence
        // list.
        synchronized (mOption) {
            mOption.addGeoFence(geoShape);
        }
    }

    /**
     * 删除地理围栏
     *
     * @param geoShape 多边形地理围栏{@link GeoShape}
     */
    public void removeGeoFence(GeoShape geoShape) {
        if (PatchProxy.isSupport(new Object[]{geoShape}, this, changeQuickRedirect, false, "6d9bcb78345b6ffb17a6672b1eb7c9cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{geoShape}, this, changeQuickRedirect, false, "6d9bcb78345b6ffb17a6672b1eb7c9cf");
            return;
        }
        synchronized (mOption) {
            mOption.removeGeoFence(geoShape);
        }
    }

    /**
     *
     * 只在主线程中分发结果，其他线程的调用会被忽略
     *
     */
    @Override
    public void deliverResult(Integer result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "d86d4a4574b3ffb9b810d36e8d5a0b1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "d86d4a4574b3ffb9b810d36e8d5a0b1a");
            return;
        }
        // Errors thrown by super.deliverResult are caught and logged rather than passed back to
        // the caller on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            try {
                super.deliverResult(result);
            } catch (Throwable e) {
                LogUtils.log(getClass(), e);
            }
        }
    }

    @Override
    public void onStartLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d1f4000d83d665401711545be441c5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d1f4000d83d665401711545be441c5d");
            return;
        }
        super.onStartLoading();
        // The state is reset before the underlying loader is started.
        initState();
        instantLocationLoader.startLoading();
    }

    @Override
    public void onStopLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac424ed8aa1cd0ef2861936526d32bad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac424ed8aa1cd0ef2861936526d32bad");
            return;
        }
        super.onStopLoading();
        // Stopping leaves the flags as they are; only the next onStartLoading resets them.
        instantLocationLoader.stopLoading();
    }
}
