/*
 * Produces a device identifier string. On API levels 26 through 28 it returns the trimmed IMEI
 * read through SystemPrivacyProxy when that is non-empty. Otherwise it MD5-hashes a build-property
 * digit string, the Android ID and the MAC address, and returns the first 15 uppercase hex
 * characters. A missing MD5 algorithm yields an empty string, and any Throwable raised along the
 * way yields the fixed string "DeviceId0".
 */
package com.sankuai.moviepro.modules.analyse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.permission.privacy.SystemPrivacyProxy;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceIdUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        // When PatchProxy reports a redirect for this method, the call is dispatched there and its
        // result is returned instead of running the body below.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 5709097)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 5709097);
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = null;
            // The IMEI is queried only when SDK_INT is at least O (26) and below Q (29); on any
            // other level imei stays null and the hash path runs.
            if (tm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                imei = SystemPrivacyProxy.INSTANCE.getImei(tm);
            }
            if (!TextUtils.isEmpty(imei)){
                return imei.trim();
            }

            String dev = "35";
            MessageDigest digest = null;
            String android = null;
            String mac = null;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            // Without an MD5 digest no hash can be built, so this path returns an empty string
            // rather than "DeviceId0".
            if (digest == null) {
                return "";
            }
            // 每项取长度的个位数，按字符串依次拼接
            dev = dev + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +
                    Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 +
                    Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10 +
                    Build.USER.length() % 10;
            android = SystemPrivacyProxy.INSTANCE.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            try {
                mac = SystemPrivacyProxy.INSTANCE.getMacAddress();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // String concatenation turns each null operand into the text "null"; for example, with
            // android "abc" and no MAC the input is "null" + dev + "abc" + "null" + "null".
            String sourceDevData = (String) null + dev + android + mac + (String) null;
            digest.update(sourceDevData.getBytes(), 0, sourceDevData.length());
            byte[] hash = digest.digest();
            StringBuilder hes = new StringBuilder();

            for (byte aHash : hash) {
                int value = aHash & 0xFF;
                // toHexString gives a single digit for bytes 0 to 15, so the leading "0" keeps
                // every byte at two characters; for example, 0x0A becomes "0a", later uppercased
                // to "0A".
                if (value <= 0xF) {
                    hes.append("0");
                }
                hes.append(Integer.toHexString(value));
            }
            String md5id = hes.toString().toUpperCase();

            // MD5 yields 16 bytes, which is 32 hex characters, so the identifier is always cut to
            // its first 15.
            if (md5id.length() > 15) md5id = md5id.substring(0, 15);
            return md5id.trim();
        } catch (Throwable e) {
            e.printStackTrace();
            return "DeviceId0";
        }
    }
}
