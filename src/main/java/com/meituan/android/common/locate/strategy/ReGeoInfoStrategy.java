/*
 * Records, per c_2 key, whether that key asks for reverse-geocoding info, and answers whether any
 * key currently needs it. Keys are added with their flag and removed when no longer needed.
 * needGeoInfo consults the map only when LocateSettings.reGeoOnDemand is set. Otherwise, and also
 * when the scan fails, it answers true. The instance is created lazily with double-checked
 * locking.
 */
package com.meituan.android.common.locate.strategy;

import androidx.loader.content.c_2;

import com.meituan.android.common.locate.LocateSettings;
import com.meituan.android.common.locate.platform.logs.LocateLogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReGeoInfoStrategy {
    /**
     * A ConcurrentHashMap, so a null key or value throws NullPointerException, which the add and
     * remove methods catch and log.
     */
    public Map<c_2, Boolean> geoInfoRequests;
    public static volatile ReGeoInfoStrategy instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReGeoInfoStrategy() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = ReGeoInfoStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10892055)) {
            PatchProxy.accessDispatch(args, this, redirect, 10892055);
        } else {
            geoInfoRequests = new ConcurrentHashMap();
        }
    }

    public static ReGeoInfoStrategy getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = ReGeoInfoStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 12415263)) {
            return (ReGeoInfoStrategy) PatchProxy.accessDispatch(args, null, redirect, 12415263);
        }
        if (instance == null) {
            synchronized (ReGeoInfoStrategy.class) {
                if (instance == null) {
                    instance = new ReGeoInfoStrategy();
                }
            }
        }
        return instance;
    }

    //移除对应请求的GEO Update需求
    public void removeReGeoInfo(c_2 locationRequest) {
        Object[] args = {locationRequest};
        ChangeQuickRedirect redirect = ReGeoInfoStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 5952668)) {
            PatchProxy.accessDispatch(args, this, redirect, 5952668);
            return;
        }
        try {
            this.geoInfoRequests.remove(locationRequest);
        } catch (Exception e) {
            LocateLogUtil.log("SystemLocatorV3::removeReGeoInfo:: Exception: " + e.toString(), 3);
        }
    }

    //添加对应请求的GEO Update需求
    public void addReGeoInfo(c_2 locationRequest, boolean reGeoInfo) {
        Object[] args = {locationRequest, new Byte(reGeoInfo ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = ReGeoInfoStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 12891208)) {
            PatchProxy.accessDispatch(args, this, redirect, 12891208);
            return;
        }
        try {
            // Storing false keeps the key but removes its demand, which has the same effect on
            // needGeoInfo as removing the key.
            this.geoInfoRequests.put(locationRequest, reGeoInfo);
        } catch (Exception e) {
            LocateLogUtil.log("SystemLocatorV3::addReGeoInfo:: Exception: " + e.toString(), 3);
        }
    }

    //验证是否有GEO UPdate需求
    public boolean needGeoInfo() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = ReGeoInfoStrategy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10758677)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, 10758677);
        }
        // With on-demand mode off, every call answers true without reading the map.
        if (LocateSettings.reGeoOnDemand) {
            try {
                // A single true entry is enough. For example, {k1: false, k2: true} gives true,
                // while {k1: false} or an empty map gives false.
                for (Map.Entry<c_2, Boolean> entrySet : this.geoInfoRequests.entrySet()) {
                    if (entrySet.getValue().booleanValue()) {
                        return true;
                    }
                }
                return false;
            } catch (Exception e) {
                LocateLogUtil.log("SystemLocatorV3::needGeoInfo:: Exception: " + e.toString(), 3);
                // A failure during the scan answers true, the same answer as when on-demand mode
                // is off.
                return true;
            }
        }
        return true;
    }
}
