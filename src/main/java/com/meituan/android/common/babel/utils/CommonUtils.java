/*
 * Reads app and device identifiers from a Context, and each method turns any failure into an empty
 * string instead of throwing.
 */
package com.meituan.android.common.babel.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class CommonUtils {

    public static String getVersionName(Context context) {
        try {
            // Any exception, including a null context or a package that cannot be found, is caught
            // below and yields an empty string; a null versionName is returned as is.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return pi.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        String packageName = "";
        if (context == null) {
            return packageName;
        }
        try {
            packageName = context.getApplicationContext().getPackageName();
        } catch (Exception e) {

        }
        return packageName;
    }

    public static String getMccmnc(Context context) {
        String mccmnc = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null or empty SIM operator code leaves the empty default in place.
            if (!TextUtils.isEmpty(telephonyManager.getSimOperator()))
                mccmnc = telephonyManager.getSimOperator();
        } catch (Exception e) {
            mccmnc = "";
        }
        return mccmnc;
    }
}
