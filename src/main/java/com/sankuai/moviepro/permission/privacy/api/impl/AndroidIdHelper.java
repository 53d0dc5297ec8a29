/*
 * Supplies the device ANDROID_ID, resolving it once per process: a value from PrivacyApiHelper's
 * cache file wins, otherwise the system setting is read and a non-empty result is written to that
 * file. getAndroidId and getSecureSetting send the ANDROID_ID key to readAndroidId, which guards
 * the lookup with a lock and the volatile resolved flag; other keys go straight to
 * Settings.Secure.
 */
package com.sankuai.moviepro.permission.privacy.api.impl;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.permission.privacy.PrivacyApiHelper;

public class AndroidIdHelper {

	public static final AndroidIdHelper instance = new AndroidIdHelper();

	public volatile static String cachedAndroidId = "";
	public volatile static boolean androidIdResolved = false;
	public static final Object lock = new Object();

	@Nullable
	public String getAndroidId() {
		if (androidIdResolved) {
			return cachedAndroidId;
		}
		return getSecureSetting(MovieProApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	@SuppressLint("HardwareIds")
	public final String readAndroidId(ContentResolver resolver) {
		// A null resolver returns the current value without marking it resolved, so a later call
		// with a resolver still does the lookup.
		if (resolver == null) {
			return cachedAndroidId;
		}
		if (androidIdResolved) {
			return cachedAndroidId;
		}
		synchronized (lock) {
			if (androidIdResolved) {
				return cachedAndroidId;
			}
			try {
				cachedAndroidId = PrivacyApiHelper.readCacheFile("ANDROID_ID");
				if (cachedAndroidId != null) {
					return cachedAndroidId;
				}
				cachedAndroidId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
				if (cachedAndroidId == null) {
					cachedAndroidId = "";
				} else {
					if (!TextUtils.isEmpty(cachedAndroidId)) {
						PrivacyApiHelper.writeCacheFile("ANDROID_ID", cachedAndroidId);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs on every exit from the try, including the early return after a cache-file
				// hit and after a caught exception, so later calls skip the lookup.
				androidIdResolved = true;
			}
			return cachedAndroidId;
		}
	}

	@CheckResult
	@Nullable
	public String getSecureSetting(ContentResolver resolver, String key) {
		if (resolver == null || key == null) {
			return "";
		}
		if (Settings.Secure.ANDROID_ID.equals(key)) {
			return readAndroidId(resolver);
		} else {
			return Settings.Secure.getString(resolver, key);
		}
	}

}
