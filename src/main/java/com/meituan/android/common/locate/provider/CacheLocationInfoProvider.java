/*
 * Keeps the last GPS fix and the time it was recorded in process-wide static fields, along with
 * lists of cell and Wi-Fi scan data. The setter and getter both lock on the class, so the location
 * and its time are read and written as one pair. The getter returns them as a new wrapper object.
 * updateQuality tags the cached fix with a quality value in its extras. Each method first offers
 * its call to PatchProxy, and if a patch accepts it, the patch result is used instead.
 */
package com.meituan.android.common.locate.provider;

import android.location.Location;
import android.net.wifi.ScanResult;
import android.os.Bundle;

import com.meituan.android.common.locate.model.MTCellInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CacheLocationInfoProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Location gpsCachedLocation;
    /**
     * A value of -1 means no fix has been stored yet.
     */
    public static long gpsCachedLocationGotTime = -1;
    /**
     * Volatile, so a list assigned on one thread is seen by readers on other threads without a
     * lock.
     */
    public volatile static List<MTCellInfo> loaderCellInfo;
    public volatile static List<ScanResult> loaderWifiInfo;

    /**
     * Synchronized with the getter, so a reader never pairs one fix with another fix's time.
     */
    public synchronized static void setLastGpsCachedLocation(Location location, long gpsTime) {
        CacheLocationInfoProvider.gpsCachedLocation = location;
        gpsCachedLocationGotTime = gpsTime;
    }

    /**
     * Before any set call, the wrapper holds a null location and a time of -1.
     */
    public synchronized static CachelocationWrapper getGpsCachedLocationWrapper() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = CacheLocationInfoProvider.changeQuickRedirect;
        // Hot-patch dispatch: a registered patch replaces this method's body
        if (PatchProxy.isSupport(args, null, redirect, true, "7497ad2075f057eb22d9347fb92616a8",
                4611686018427387904L)) {
            return (CachelocationWrapper) PatchProxy.accessDispatch(args, null, redirect, true,
                    "7497ad2075f057eb22d9347fb92616a8");
        }
        CachelocationWrapper cachelocationWrapper = new CachelocationWrapper(gpsCachedLocation, gpsCachedLocationGotTime);
        return cachelocationWrapper;
    }

    public static class CachelocationWrapper {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Location cacheLocation;
        public long time;

        public CachelocationWrapper(Location cacheLocation, long time) {
            Object[] args = {cacheLocation, new Long(time)};
            ChangeQuickRedirect redirect = CachelocationWrapper.changeQuickRedirect;
            // If a patch takes the constructor, the fields are left at null and 0.
            if (PatchProxy.isSupport(args, this, redirect, false, "8e6c2973359d266b4077c91c64859c2b",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "8e6c2973359d266b4077c91c64859c2b");
                return;
            }
            this.cacheLocation = cacheLocation;
            this.time = time;
        }
    }

    public static void updateQuality(int quality) {
        Object[] args = {new Integer(quality)};
        ChangeQuickRedirect redirect = CacheLocationInfoProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "8a5258fa976a76e0f7aa453adf1067b2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "8a5258fa976a76e0f7aa453adf1067b2");
            return;
        }
        // Reads the field once, so a concurrent set cannot swap the object between the null check
        // and the write.
        Location location = gpsCachedLocation;
        if (location != null) {
            Bundle extras = location.getExtras();
            // Creates extras when the fix has none, so the put below always has a bundle.
            if (extras == null) {
                location.setExtras(new Bundle());
                extras = location.getExtras();
            }
            // Replaces any quality stored earlier on this same fix.
            extras.putInt("gpsQuality", quality);
        }
    }
}
