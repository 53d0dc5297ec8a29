/*
 * Reads typed values from the query string of an Intent's data URI. Each getter checks hasData,
 * then hasQueryParam, and only then reads and parses the raw value. It falls back to the caller's
 * default, or to zero or the empty string for the short forms, when the Intent, its URI or the
 * parameter is missing, or when a number fails to parse. getQueryParam and hasQueryParam assume
 * the URI exists, so the getters must keep that order of checks.
 */
package com.sankuai.moviepro.utils;

import android.content.Intent;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// 简化从 Intent 里获取 /queryparam 参数值过程
public class UriParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; hasData guards every read of it.
     */
    public Intent intent;

    public UriParams(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, 2825765)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, 2825765);
        } else {
            this.intent = intent;
        }
    }

    public int getIntOrDefault(String key, int defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, new Integer(defaultValue)}, this, changeQuickRedirect, 5746456)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{key, new Integer(defaultValue)}, this, changeQuickRedirect, 5746456)).intValue();
        }
        if (hasData() && hasQueryParam(key)) {
            String queryParam = getQueryParam(key);
            try {
                // ?id=12 gives 12. ?id=abc, an empty ?id= and ?id=99999999999, which overflows
                // int, all throw and return defaultValue.
                return Integer.parseInt(queryParam);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public long getLongOrDefault(String key, long defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, new Long(defaultValue)}, this, changeQuickRedirect, 14306984)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{key, new Long(defaultValue)}, this, changeQuickRedirect, 14306984)).longValue();
        }
        if (hasData() && hasQueryParam(key)) {
            String queryParam = getQueryParam(key);
            try {
                // Parses with Long.parseLong, so a value past the int range, such as 99999999999,
                // still parses here.
                return Long.parseLong(queryParam);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public final String getQueryParam(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 15559234)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 15559234);
        }
        // getQueryParameter decodes the value and, when the key repeats, returns its first
        // occurrence.
        return this.intent.getData().getQueryParameter(key);
    }

    public final boolean hasQueryParam(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 6152167)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 6152167)).booleanValue();
        }
        Uri data = this.intent.getData();
        // A null key returns false before the name set is searched; a null data URI is not handled
        // here.
        return key != null && data.getQueryParameterNames().contains(key);
    }

    public int getInt(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 8378630)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 8378630)).intValue();
        }
        // A missing or unparsable parameter reads as 0, which looks the same as an explicit 0; use
        // getIntOrDefault when the difference matters.
        return getIntOrDefault(key, 0);
    }

    public long getLong(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 8914837)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 8914837)).longValue();
        }
        return getLongOrDefault(key, 0L);
    }

    public String getString(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 5864021)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 5864021);
        }
        return getStringOrDefault(key, "");
    }

    public String getStringOrDefault(String key, String defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, defaultValue}, this, changeQuickRedirect, 3181312)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key, defaultValue}, this, changeQuickRedirect, 3181312);
        }
        if (hasData() && hasQueryParam(key)) {
            // A parameter present with no value, such as ?name=, returns the empty string rather
            // than defaultValue.
            return getQueryParam(key);
        }
        return defaultValue;
    }

    public boolean hasData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7123942)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7123942)).booleanValue();
        }
        Intent intent = this.intent;
        // True only when both the Intent and its data URI are non-null.
        return (intent == null || intent.getData() == null) ? false : true;
    }
}
