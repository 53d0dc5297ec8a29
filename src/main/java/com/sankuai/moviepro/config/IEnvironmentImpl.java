/*
 * Supplies IEnvironment values from several sources: static AppConfig fields, the MRN CityConfig,
 * SharedPrefUtils, Build.MODEL and MTGuard's device fingerprint. Nothing is cached here, and each
 * getter reads its source on every call. As a result, values follow whatever AppConfig or
 * CityConfig hold at that moment, such as the push token that PushTokenReceiver writes. Several
 * getters return fixed values instead, and init does nothing, so the object works without it.
 * Getters guarded by PatchProxy.isSupport return the dispatched value, cast to their own return
 * type, whenever a redirect exists.
 */
package com.sankuai.moviepro.config;

import android.content.Context;
import android.os.Build;

import com.drarevel.android.service.environment.IEnvironment;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.mrn.config.CityConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.account.fingerprint.DpFingerprintProvider;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;

public class IEnvironmentImpl implements IEnvironment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Context context) {

    }

    @Override
    public double getLat() {
        return 0;
    }

    @Override
    public double getLng() {
        return 0;
    }

    @Override
    public long getLocateCityId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13734288)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13734288);
        }
        // Returns the numeric city id; getCityId returns the same CityConfig value as text, but
        // looks it up with MovieProApplication.getAppContext().
        return CityConfig.get(MovieProApplication.instance).getCityId();
    }

    @Override
    public String getPushToken() {
        // PushTokenReceiver writes this field when a token broadcast arrives; until then it holds
        // whatever AppConfig starts with.
        return AppConfig.pushToken;
    }

    @Override
    public String getUuid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7970207)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7970207);
        }
        // Goes through AppConfig.loadUuid instead of reading a field, unlike the other AppConfig
        // getters here.
        return AppConfig.loadUuid();
    }

    @Override
    public int getUserFrom() {
        return 1;
    }

    @Override
    public String getChannel() {
        return AppConfig.channel;
    }

    @Override
    public String getCityName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12488346)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12488346);
        }
        // The city name is read from the "locatedCity" preferences under key "city_name", and is
        // null when nothing was stored.
        return SharedPrefUtils.getString("locatedCity", "city_name", null);
    }

    @Override
    public String getCityId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12772355)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12772355);
        }
        // String.valueOf renders the long id as decimal text, so an id of 10 becomes "10".
        return String.valueOf(CityConfig.get(MovieProApplication.getAppContext()).getCityId());
    }

    @Override
    public String getLocationCitySync() {
        return null;
    }

    @Override
    public int getLoginType() {
        return AppConfig.reservedCount;
    }

    @Override
    public String getDeviceId() {
        return AppConfig.imei;
    }

    @Override
    public String getDeviceModel() {
        // Build.MODEL is the device model string reported by Android.
        return Build.MODEL;
    }

    @Override
    public String getLaunch() {
        return AppConfig.productName;
    }

    @Override
    public String getMovieStid() {
        return null;
    }

    @Override
    public String getOaid() {
        return null;
    }

    @Override
    public long getChannelId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5523980)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5523980);
        }
        // This fixed value is returned whenever no redirect applies.
        return 40004L;
    }

    @Override
    public int getNetworkTypeId() {
        return AppConfig.networkType;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String getFingerprint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1173026)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1173026);
        }

        // A new DpFingerprintProvider is created for every call.
        String fingerprintData = MTGuard.deviceFingerprintData(new DpFingerprintProvider());
        // A null fingerprint is reported as an empty string, so without a redirect this method
        // does not return null.
        if (null == fingerprintData) {
            return "";
        }
        return fingerprintData;
    }
}
