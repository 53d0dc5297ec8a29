/*
 * Implements PackageManagerProxy by forwarding to the given PackageManager, with
 * queryIntentActivities adding a process-wide cache. Results are stored per intent and flag behind
 * soft references and filled under one lock with a recheck. The other methods pass straight
 * through, and only queryIntentActivityOptions turns an exception into an empty list.
 */
package com.sankuai.moviepro.permission.privacy.api.impl;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sankuai.moviepro.permission.privacy.api.PackageManagerProxy;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class PackageQueryHelper implements PackageManagerProxy {

	public static final PackageManagerProxy instance = new PackageQueryHelper();
	public static final Object lock = new Object();
	public static final Map<String, SoftReference<List<ResolveInfo>>> resolveCache = new ConcurrentHashMap<>();

	@Nullable
	@Override
	public List<ResolveInfo> queryIntentActivities(@Nullable PackageManager packageManager, @Nullable Intent intent, int flag) {
		if (packageManager == null || intent == null) {
			return new ArrayList<>(0);
		}
		// A bare launcher query (MAIN action, LAUNCHER category, no component, package, data or
		// type) gets an empty list without reaching the PackageManager.
		if (Objects.equals(intent.getAction(), Intent.ACTION_MAIN)
			&& intent.hasCategory(Intent.CATEGORY_LAUNCHER)
			&& intent.getComponent() == null
			&& intent.getPackage() == null
			&& intent.getData() == null
			&& intent.getType() == null) {
			return new ArrayList<>(0);
		}
		// The same intent with different flags gets separate entries, because the flag value is
		// appended to the intent's URI form.
		String key = intent.toUri(0) + "|" + flag;
		// Soft references let the garbage collector drop a list under memory pressure; a cleared
		// entry is removed here and queried again under the lock.
		SoftReference<List<ResolveInfo>> cache = resolveCache.get(key);
		if (cache != null) {
			List<ResolveInfo> list = cache.get();
			if (list != null) {
				return list;
			}
			resolveCache.remove(key);
		}
		synchronized (lock) {
			// Checked again after taking the lock, since another thread may have filled the entry
			// while this one waited.
			cache = resolveCache.get(key);
			if (cache != null) {
				List<ResolveInfo> list = cache.get();
				if (list != null) {
					return list;
				}
			}
			try {
				List<ResolveInfo> info = packageManager.queryIntentActivities(intent, flag);
				// Callers share the cached list instance with every later call for the same key,
				// so changing it changes what those calls see.
				resolveCache.put(key, new SoftReference<List<ResolveInfo>>(info));
				return info;
			} catch (Throwable e) {
				e.printStackTrace();
				// A failed query is not cached, so the next call with the same key tries again.
				return new ArrayList<>(0);
			}
		}
	}

	@NonNull
	@Override
	public List<ResolveInfo> queryIntentActivityOptions(@NonNull PackageManager packageManager, @Nullable ComponentName component, @Nullable Intent[] specifics, @NonNull Intent intent, int flag) {
		try {
			return packageManager.queryIntentActivityOptions(component, specifics, intent, flag);
		} catch (Exception e) {
			return new ArrayList<>(0);
		}
	}

	@NonNull
	@Override
	public ActivityInfo getActivityInfo(@NonNull PackageManager packageManager, @NonNull ComponentName component, int flag) throws PackageManager.NameNotFoundException {
		return packageManager.getActivityInfo(component, flag);
	}

	@NonNull
	@Override
	public ApplicationInfo getApplicationInfo(@NonNull PackageManager packageManager, @NonNull String packageName, int flag) throws PackageManager.NameNotFoundException {
		return packageManager.getApplicationInfo(packageName, flag);
	}

	@Nullable
	@Override
	public Intent getLaunchIntentForPackage(@NonNull PackageManager packageManager, @NonNull String packageName) {
		return packageManager.getLaunchIntentForPackage(packageName);
	}

	@Override
	public PackageInfo getPackageInfo(@NonNull PackageManager packageManager, @NonNull String packageName, int flag) throws PackageManager.NameNotFoundException {
		return packageManager.getPackageInfo(packageName,flag);
	}
}
