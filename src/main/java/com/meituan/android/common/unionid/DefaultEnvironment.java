/*
 * Gathers device identifiers and build properties into a string map for the IEnvironment
 * interface. getDefaultEnvironment calls one private getter per identifier. Most getters start
 * from an empty string, replace a null result with it, and log and swallow any exception, so a
 * failed lookup still yields an entry rather than an error. The context given to the constructor
 * is the only shared state, used for the Android ID, Wi-Fi and telephony lookups.
 */
package com.meituan.android.common.unionid;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class DefaultEnvironment implements IEnvironment {
    public String TAG_LOG = DefaultEnvironment.class.getSimpleName();

    public Context mContext;

    public DefaultEnvironment(Context context) {
        mContext = context;
    }

    @Override
    public Map<String, String> getDefaultEnvironment() {
        // A new map is built on every call. Serial, brand and model are left out when empty, while
        // every other key is always present, possibly mapped to an empty string.
        Map<String, String> environment = new HashMap<String, String>();
        environment.put("android_id", getAndroidId());

        if (!TextUtils.isEmpty(Build.SERIAL)) environment.put("serial_number", Build.SERIAL);
        if (!TextUtils.isEmpty(Build.BRAND)) environment.put("brand", Build.BRAND);
        if (!TextUtils.isEmpty(Build.MODEL)) environment.put("model", Build.MODEL);

        environment.put("imei", getIMEI());
        environment.put("wlan_mac", getWlanMac());
        environment.put("bluetooth_mac", getBlueToothMac());
        environment.put("pseudo_uniqueid", getPseudoUniqueId());
        environment.put("type", "Android");

        return environment;
    }

    private String getAndroidId() {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId == null) {
                androidId = "";
            }
        } catch (Exception e) {
            Log.e(TAG_LOG, "DefaultEnvironment - getAndroidId is error");
        }
        return androidId;
    }

    private String getWlanMac() {
        String wlanMac = "";
        try {
            WifiManager mgr = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            // A missing Wi-Fi service or connection info leaves the empty default rather than
            // failing.
            if (mgr != null && mgr.getConnectionInfo() != null) {
                wlanMac = mgr.getConnectionInfo().getMacAddress();
                if (wlanMac == null) {
                    wlanMac = "";
                }
            }
        } catch (Exception e) {
            Log.e(TAG_LOG, "DefaultEnvironment - getWlanMac is error");
        }
        return wlanMac;
    }

    private String getBlueToothMac() {
        String blueToothMac = "";
        try {
            // A device without a Bluetooth adapter yields an empty string.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                blueToothMac = bluetoothAdapter.getAddress();
                if (blueToothMac == null) {
                    blueToothMac = "";
                }
            }
        } catch (Exception e) {
            Log.e(TAG_LOG, "DefaultEnvironment - getBlueToothMac is error");
        }
        return blueToothMac;
    }

    /**
     * 国际移动设备标识
     */
    private String getIMEI() {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Without READ_PHONE_STATE the device ID is never requested, and the resulting
                // null becomes an empty string just below.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    imei = tm.getDeviceId();
                } else {
                    imei = null;
                }
                if (imei == null) {
                    imei = "";
                }
            }
        } catch (Exception e) {
            Log.e(TAG_LOG, "DefaultEnvironment - getIMEI is error");
        }
        return imei;
    }

    /**
     * 通过设备信息拼接的pseudo_uniqueid
     */
    private String getPseudoUniqueId() {
        String pseudoUniqueId = "";
        try {
            // Concatenation runs left to right from the string "35", so each term appends one
            // digit instead of being added. A BRAND of length 6 appends "6" and a MODEL of length
            // 12 appends "2", so the thirteen fields give a 15-character string. If any field is
            // null, the exception leaves the empty string.
            pseudoUniqueId = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                    + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10
                    + Build.HOST.length() % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10
                    + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10
                    + Build.TYPE.length() % 10 + Build.USER.length() % 10;
        } catch (Exception e) {
        }
        return pseudoUniqueId;
    }
}
