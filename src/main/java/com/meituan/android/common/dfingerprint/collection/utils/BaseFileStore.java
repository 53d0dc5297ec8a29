/*
 * Wraps one CIPStorageCenter storage named "sec_dfp_settings" with string and long accessors that
 * tolerate null input. The constructor opens the storage, and every later call goes through the
 * settings field. If the store is built with a null context, settings stays null: writes and
 * clears do nothing, string reads return null and long reads return -1. Writes and clears are
 * synchronized on the instance, while reads are not. Each method first asks PatchProxy whether a
 * replacement is registered and, if one is, dispatches to it instead of running its own body.
 */
package com.meituan.android.common.dfingerprint.collection.utils;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseFileStore {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context mContext = null;
    /**
     * Set only when the constructor receives a non-empty path, otherwise it stays null.
     */
    public String mPath = null;
    /**
     * Stays null when the constructor gets a null context, so every accessor checks it before use.
     */
    public CIPStorageCenter settings = null;

    public BaseFileStore(Context context, String path) {
        // When PatchProxy reports a registered patch for this constructor, the patch runs instead
        // and no field is set here.
        if (PatchProxy.isSupport(new Object[]{context, path}, this, changeQuickRedirect, false, "b9b198430889b55298908c98b8187b0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, path}, this, changeQuickRedirect, false, "b9b198430889b55298908c98b8187b0e");
        } else if (context != null) {
            if (path != null && !"".equals(path)) {
                this.mPath = path;
            }
            this.mContext = context;
            // The storage name and mode 2 are fixed here, so every subclass instance opens the
            // same storage whatever path it passes.
            this.settings = CIPStorageCenter.instance(context, "sec_dfp_settings", 2);
        }
    }

    public synchronized void clear(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "47020031db2f47176f7d8569d637a744", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "47020031db2f47176f7d8569d637a744");
        } else if (this.settings != null && key != null) {
            this.settings.remove(key);
        }
    }

    public synchronized void writeString(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "cf628cf08117e605db6f2e621364ab0b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "cf628cf08117e605db6f2e621364ab0b");
        } else if (this.settings != null && key != null && value != null) {
            this.settings.setString(key, value);
        }
    }

    public synchronized void writeLong(String key, Long value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "8b0c4036aa3362c1114b0f172c056cc3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "8b0c4036aa3362c1114b0f172c056cc3");
        } else if (this.settings != null && key != null) {
            this.settings.setLong(key, value.longValue());
        }
    }

    public String readString(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "04d301346d11aa492594e30f0345adc4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "04d301346d11aa492594e30f0345adc4");
        } else if (this.settings != null && key != null) {
            // Returns null both for a missing key and when settings or key is null, so callers
            // cannot tell these cases apart.
            return this.settings.getString(key, (String) null);
        } else {
            return null;
        }
    }

    public long readLong(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "0904367f1bc021c0ef489ab6b1671aee", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "0904367f1bc021c0ef489ab6b1671aee")).longValue();
        }
        if (this.settings == null || key == null) {
            // -1 is the marker for "absent". The same value comes back for a missing key, so a
            // stored -1 looks the same as no value.
            return -1;
        }
        return this.settings.getLong(key, -1L);
    }
}
