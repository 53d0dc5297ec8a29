/*
 * Reads telephony identifiers (IMEI, MEID, device ID) from TelephonyManager, either for a given
 * SIM slot or without one. Every method checks READ_PHONE_STATE first and returns an empty string
 * when it is not granted; any exception thrown while reading is printed and also becomes an empty
 * string. A null from TelephonyManager itself is passed back unchanged, so callers may see either
 * null or an empty string when no value is available.
 */
package com.meituan.android.common.unionid.oneid.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import android.telephony.TelephonyManager;

public class DeviceUtil {

    public static String getImei(Context context, int slot) {
        try {
            // A null tm is only dereferenced after the permission check passes; the resulting
            // exception then lands in the catch and yields an empty string.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int hasPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                return tm.getImei(slot);
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getMeid(Context context, int slot) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int hasPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                return tm.getMeid(slot);
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getDeviceId(Context context, int slot) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int hasPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                return tm.getDeviceId(slot);
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * This variant reads the default identifier without a slot index; its permission and error
     * handling match the slot-based methods above.
     */
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int hasPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                return tm.getDeviceId();
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
