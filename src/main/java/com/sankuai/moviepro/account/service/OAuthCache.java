/*
 * Holds the QQ single sign-on access token, open id and expiry as strings in a separate
 * "oauth_cache" SharedPreferences file, behind one lazily created instance. Each getter reads one
 * key and each setter writes one with apply(), so LoginStore.getAccessToken and getOpenId see the
 * last values stored here. As in LoginStore, each method first checks PatchProxy and returns the
 * dispatched result when a redirect applies.
 */
package com.sankuai.moviepro.account.service;

import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;

public final class OAuthCache {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * volatile so that, under getInstance's double-checked locking, a non-null instance seen
     * without the lock is fully built.
     */
    public static volatile OAuthCache instance;
    public SharedPreferences prefs;

    public OAuthCache() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7657906)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7657906);
            return;
        }
        // No Context is needed here, unlike LoginStore, because the preferences are looked up by
        // name only.
        this.prefs = SharedPrefUtils.getPrefs("oauth_cache");
    }

    public static OAuthCache getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 15493327)) {
            return (OAuthCache) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 15493327);
        }
        // The outer check avoids locking once the instance exists; the inner check stops two
        // racing threads from each creating one.
        if (instance == null) {
            synchronized (OAuthCache.class) {
                if (instance == null) {
                    instance = new OAuthCache();
                }
            }
        }
        return instance;
    }

    public String getQqSsoExpiresIn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16543485)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16543485);
        }
        // The expiry defaults to the string "0", not to an empty string; it is kept as text, and
        // nothing here parses it.
        return prefs.getString("qq_sso_expires_in", "0");
    }

    public String getQqSsoOpenId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 274123)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 274123);
        }
        return prefs.getString("qq_sso_open_id", "");
    }

    public String getQqSsoAccessToken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2891828)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2891828);
        }
        return prefs.getString("qq_sso_access_token", "");
    }

    public void setQqSsoExpiresIn(String qqSsoExpiresIn) {
        if (PatchProxy.isSupport(new Object[]{qqSsoExpiresIn}, this, changeQuickRedirect, 8464868)) {
            PatchProxy.accessDispatch(new Object[]{qqSsoExpiresIn}, this, changeQuickRedirect, 8464868);
            return;
        }
        // apply() makes the new value visible to the getters at once, while the disk write
        // finishes in the background.
        prefs.edit().putString("qq_sso_expires_in", qqSsoExpiresIn).apply();
    }

    public void setQqSsoOpenId(String qqSsoOpenId) {
        if (PatchProxy.isSupport(new Object[]{qqSsoOpenId}, this, changeQuickRedirect, 9377278)) {
            PatchProxy.accessDispatch(new Object[]{qqSsoOpenId}, this, changeQuickRedirect, 9377278);
            return;
        }
        prefs.edit().putString("qq_sso_open_id", qqSsoOpenId).apply();
    }

    public void setQqSsoAccessToken(String qqSsoAccessToken) {
        if (PatchProxy.isSupport(new Object[]{qqSsoAccessToken}, this, changeQuickRedirect, 15692721)) {
            PatchProxy.accessDispatch(new Object[]{qqSsoAccessToken}, this, changeQuickRedirect, 15692721);
            return;
        }
        prefs.edit().putString("qq_sso_access_token", qqSsoAccessToken).apply();
    }
}
