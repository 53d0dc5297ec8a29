/*
 * Creates one process-wide instance on first use over a private preferences file, and offers
 * setters that each write a single key. Each setter makes its own edit, so several calls in a row
 * are separate writes.
 */
package com.sankuai.moviepro.account.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The tokens of the third-party accounts (Weibo, QQ, Baidu) a user signed in with through
 * OauthLogin, kept in the "account_store" preferences.
 */
public final class AccountStore {
    /**
     * volatile lets the double-checked creation in getInstance hand other threads a fully built
     * object.
     */
    private static volatile AccountStore instance;
    private final SharedPreferences prefs;

    private AccountStore(Context context) {
        this.prefs = context.getSharedPreferences("account_store", Context.MODE_PRIVATE);
    }

    public static AccountStore getInstance(Context context) {
        if (instance == null) {
            synchronized (AccountStore.class) {
                if (instance == null) {
                    // The application context is kept, not the caller's, so an Activity passed in
                    // is not held by the static field.
                    instance = new AccountStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void setSinaToken(String token) {
        // apply() updates the in-memory value at once and writes to disk in the background,
        // reporting no failure to the caller.
        prefs.edit().putString("sina_token", token).apply();
    }

    public void setSinaUid(String uid) {
        prefs.edit().putString("sina_uid", uid).apply();
    }

    public void setSinaExpiresIn(long expiresIn) {
        prefs.edit().putLong("sina_expires_in", expiresIn).apply();
    }

    public void setSinaRefreshToken(String refreshToken) {
        prefs.edit().putString("sina_refresh_token", refreshToken).apply();
    }

    public void setQqToken(String token) {
        prefs.edit().putString("qq_token", token).apply();
    }

    public void setQqExpiresIn(long expiresIn) {
        prefs.edit().putLong("qq_expires_in", expiresIn).apply();
    }

    public void setBaiduToken(String token) {
        prefs.edit().putString("baidu_token", token).apply();
    }

    public void setBaiduExpiresIn(long expiresIn) {
        prefs.edit().putLong("baidu_expires_in", expiresIn).apply();
    }
}
