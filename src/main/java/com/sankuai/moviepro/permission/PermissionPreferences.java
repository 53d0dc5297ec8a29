/*
 * Keeps one boolean flag per permission name in the shared preferences file named "settings",
 * reached through a lazily created single instance. getFlag returns the given default for a name
 * never written, and putFlag stores a value for later reads.
 */
package com.sankuai.moviepro.permission;

import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;

public class PermissionPreferences {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first getInstance call; later calls return the same object, so every caller
     * shares one preferences handle.
     */
    public static PermissionPreferences instance;

    public SharedPreferences preferences;

    public PermissionPreferences() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 1714907)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 1714907);
            return;
        }
        preferences = SharedPrefUtils.getPrefs("settings");
    }

    public static PermissionPreferences getInstance() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 3755726)) {
            return (PermissionPreferences) PatchProxy.accessDispatch(args, null, changeQuickRedirect, 3755726);
        }
        if (instance == null) {
            instance = new PermissionPreferences();
        }

        return instance;
    }

    public boolean getFlag(String permission, boolean defaultValue) {
        Object[] args = {permission, new Byte(defaultValue ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 13811093)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 13811093);
        }
        return preferences.getBoolean(permission, defaultValue);
    }

    public void putFlag(String permission, boolean flag) {
        Object[] args = {permission, new Byte(flag ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 2540622)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 2540622);
            return;
        }
        // apply() updates the in-memory preferences at once, so a following getFlag sees the
        // value, while the disk write happens asynchronously.
        preferences.edit().putBoolean(permission, flag).apply();
    }
}
