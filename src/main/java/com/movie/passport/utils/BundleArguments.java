/*
 * Wraps an optional Bundle and reads typed arguments from it by fixed keys. getInt and getString
 * are the shared readers that every key-specific getter goes through. Both readers swallow any
 * exception and fall back to a default instead of throwing, so the getters are usable even when no
 * bundle was supplied.
 */
package com.movie.passport.utils;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BundleArguments {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Bundle bundle;

    public BundleArguments(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 12067670)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 12067670);
        } else {
            this.bundle = bundle;
        }
    }

    /**
     * Bundle itself returns 0 for an absent key, and a null bundle or any exception also yields 0.
     * A stored zero therefore can't be told apart from a missing value.
     */
    public final int getInt(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 13685668)) {
            return (int) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 13685668);
        }
        try {
            if (this.bundle != null) {
                return this.bundle.getInt(key);
            }
        } catch (Exception ignore) {
        }
        return 0;
    }

    /**
     * Returns "" when the bundle exists but has no string for the key or maps it to null. Returns
     * null when the bundle itself is null or the read throws, so callers must handle both empty
     * and null.
     */
    public final String getString(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 10875822)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 10875822);
        }
        try {
            if (this.bundle != null) {
                return this.bundle.getString(key, "");
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Country code, mobile and extra all read through getString. Each gives "" for an absent key
     * and null when no bundle was given.
     */
    public String getCountryCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10022421)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10022421);
        }
        return getString("arg_country_code");
    }

    public String getExtra() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10634943)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10634943);
        }
        return getString("arg_extra");
    }

    public String getMobile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9400433)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9400433);
        }
        return getString("arg_mobile");
    }

    /**
     * Like getVerifyType, this reads through getInt, so an absent key, a null bundle or a failed
     * read all give 0.
     */
    public int getBindThirdPlatform() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15335621)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15335621);
        }
        return getInt("arg_bind_third_platform");
    }

    public int getVerifyType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11497101)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11497101);
        }
        return getInt("arg_verify_type");
    }
}
