/*
 * Keeps plain, unencrypted long values (last battery reading, last collection time and first
 * launch time) in the same storage as EncStore, under its own keys. getInstance creates one shared
 * instance lazily. Each setter ignores values that are not positive, and each getter returns -1
 * when nothing is stored.
 */
package com.meituan.android.common.dfingerprint.collection.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NormalStore extends BaseFileStore {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile NormalStore instance;
    /**
     * Key names set in the constructor. If a patch replaces the constructor body they stay null,
     * and then the getters return -1 and the setters write nothing.
     */
    public String LOCAL_DFP_BATTERY;
    public String LOCAL_DFP_LAST_TIME;

    public NormalStore(Context context) {
        // BaseFileStore keeps the path argument but does not use it to pick the storage, so these
        // keys share storage with EncStore's.
        super(context, "mtdfp");
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "95543b2e97c5e92d2a7be55150b24147", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "95543b2e97c5e92d2a7be55150b24147");
            return;
        }
        this.LOCAL_DFP_BATTERY = "lastB";
        this.LOCAL_DFP_LAST_TIME = "lastT";
    }

    /**
     * Only the first call's context is used; later contexts are ignored.
     */
    public static NormalStore getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "5829019af6770354207ed7ed85aba2ad", 4611686018427387904L)) {
            return (NormalStore) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "5829019af6770354207ed7ed85aba2ad");
        }
        if (instance == null) {
            // Same lock object as EncStore.getInstance.
            synchronized (BaseFileStore.class) {
                if (instance == null) {
                    instance = new NormalStore(context);
                }
            }
        }
        return instance;
    }

    public long getLastBattery() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d8b217c5011370dc9f427853f8cdc3c", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d8b217c5011370dc9f427853f8cdc3c")).longValue();
        }
        // -1 means no battery value has been stored yet or the storage is unavailable.
        return readLong(this.LOCAL_DFP_BATTERY);
    }

    public void setLastBattery(long battery) {
        if (PatchProxy.isSupport(new Object[]{new Long(battery)}, this, changeQuickRedirect, false, "2c96d3b8d64809b865aefb60e0e0a7a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(battery)}, this, changeQuickRedirect, false, "2c96d3b8d64809b865aefb60e0e0a7a4");
        } else if (battery > 0) {
            writeLong(this.LOCAL_DFP_BATTERY, battery);
        }
    }

    public long getLastCollectTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "392873c83e717e0ed2765c1dadd8b2c4", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "392873c83e717e0ed2765c1dadd8b2c4")).longValue();
        }
        // -1 until a positive timestamp has been saved.
        return readLong(this.LOCAL_DFP_LAST_TIME);
    }

    public void setLastCollectTime(long timestamp) {
        if (PatchProxy.isSupport(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "65eec5c6aebfc9f304be05cff9b0f2b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "65eec5c6aebfc9f304be05cff9b0f2b9");
        } else if (timestamp > 0) {
            writeLong(this.LOCAL_DFP_LAST_TIME, timestamp);
        }
    }

    public void setFirstLaunchTime(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "1653470bb854e6b18072bea07b13c2f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "1653470bb854e6b18072bea07b13c2f6");
        } else if (time > 0) {
            // Uses the literal key "flt", unlike the field-based keys above. It differs from
            // EncStore's "dfp_flt", so the two stores keep independent first-launch times.
            writeLong("flt", time);
        }
    }

    public long getFirstLaunchTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d41b1e07ed23e6a05ee478a316f5808", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d41b1e07ed23e6a05ee478a316f5808")).longValue();
        }
        // -1 until setFirstLaunchTime has saved a positive time.
        return readLong("flt");
    }
}
