/*
 * Wraps TelephonyManager queries behind runtime permission and API-level checks, giving an empty
 * or null result, or doing nothing, when a check fails or the call throws. Cell info and cell
 * location go through PrivacyApiHelper.loadData under a privacy key, with an anonymous DataFetcher
 * that performs the real telephony call. Service state, phone-state listening and cell-info
 * updates call TelephonyManager directly, and the SIM operator calls only check for a null
 * manager.
 */
package com.sankuai.moviepro.permission.privacy.api.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.sankuai.moviepro.permission.privacy.PrivacyApiHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

@SuppressLint("MissingPermission")
public class TelephonyHelper {

	public static final TelephonyHelper INSTANCE = new TelephonyHelper();

	@SuppressLint("MissingPermission")
	@CheckResult
	@Nullable
	public List<CellInfo> getAllCellInfo(@Nullable final TelephonyManager telephonyManager) {
		try {
			if (telephonyManager != null) {
				if (!PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
					return new ArrayList<>(0);
				}
				// The strategy is -1 while the sys_privacy_AllCellInfo key is enabled and 0
				// otherwise, and shouldLoad checks the same key, so the fetcher only agrees to
				// load while the key is disabled.
				final int strategy = PrivacyApiHelper.isKeyEnabled("sys_privacy_AllCellInfo") ? -1 : 0;
				// The anonymous TypeToken subclass keeps the element type of List<CellInfo>, which
				// a plain List.class could not carry into loadData.
				List<CellInfo> result = PrivacyApiHelper.loadData("sys_privacy_AllCellInfo", strategy, false, new TypeToken<List<CellInfo>>() {
				}.getType(), new PrivacyApiHelper.DataFetcher<List<CellInfo>>() {
					@Override
					public boolean shouldLoad(PrivacyApiHelper.PrivacyData<List<CellInfo>> data) {
						return !PrivacyApiHelper.isKeyEnabled("sys_privacy_AllCellInfo");
					}

					@Override
					public List<CellInfo> load() {
						return telephonyManager.getAllCellInfo();
					}
				});
				// A null from loadData falls through to a fresh empty list, the same result as a
				// null manager or a caught exception.
				if (result != null) {
					return result;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new ArrayList<>(0);
	}

	@CheckResult
	@Nullable
	public CellLocation getCellLocation(@Nullable final TelephonyManager telephonyManager) {
		try {
			if (telephonyManager != null) {
				if (!PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
					// Without fine location permission the empty CellLocation is returned rather
					// than null, matching the fallback below.
					return CellLocation.getEmpty();
				}
				final int strategy = PrivacyApiHelper.isKeyEnabled("sys_privacy_CellLocation") ? -1 : 0;
				CellLocation result = PrivacyApiHelper.loadData("sys_privacy_CellLocation", strategy, false, CellLocation.class, new PrivacyApiHelper.DataFetcher<CellLocation>() {
					@Override
					public boolean shouldLoad(PrivacyApiHelper.PrivacyData<CellLocation> data) {
						return !PrivacyApiHelper.isKeyEnabled("sys_privacy_CellLocation");
					}

					@Override
					public CellLocation load() {
						return telephonyManager.getCellLocation();
					}
				});
				if (result != null) {
					return result;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return CellLocation.getEmpty();
	}

	@SuppressLint("MissingPermission")
	@CheckResult
	@Nullable
	public ServiceState getServiceState(@Nullable TelephonyManager telephonyManager) {
		if (telephonyManager == null) {
			return null;
		}
		// getServiceState is left uncalled below API 26 and needs both coarse location and phone
		// state permissions; each failing check returns null.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			return null;
		}
		if (!PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)) {
			return null;
		}
		if (!PrivacyApiHelper.hasPermissions(Manifest.permission.READ_PHONE_STATE)) {
			return null;
		}
		try {
			return telephonyManager.getServiceState();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}


	@SuppressLint("MissingPermission")
	public void listenPhoneState(@Nullable TelephonyManager telephonyManager, @Nullable PhoneStateListener listener, int listen) {
		// Below API 29 or without fine location the call is silently skipped, leaving the caller
		// no sign that no listener was registered.
		if (telephonyManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			return;
		}
		if (!PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
			return;
		}
		try {
			telephonyManager.listen(listener, listen);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("MissingPermission")
	public void requestCellInfo(@Nullable TelephonyManager telephonyManager, @NonNull Executor executor, @NonNull TelephonyManager.CellInfoCallback callback) {
		if (telephonyManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			return;
		}
		if (!PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
			return;
		}
		try {
			telephonyManager.requestCellInfoUpdate(executor, callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("MissingPermission")
	public String getSimOperator(@Nullable TelephonyManager telephonyManager) {
		if (telephonyManager == null) {
			return "";
		}
		// No permission check guards the SIM operator calls; only a null manager is turned into an
		// empty string.
		return telephonyManager.getSimOperator();
	}

	public String getSimOperatorName(@Nullable TelephonyManager telephonyManager) {
		if (telephonyManager == null) {
			return "";
		}
		return telephonyManager.getSimOperatorName();
	}

}
