/*
 * Obtains a device ID by trying a fixed chain of sources until one yields a non-empty string, and
 * reports an emulator when that ID consists only of '0' characters. getDeviceId alternates between
 * the ITelephonyUtil and IPhoneSubInfoUtil helpers at their Level2, Level1 and Level0 variants,
 * ending with TelephonyManager.getDeviceId. isEmulatorFromDeviceId runs that chain and passes its
 * result to isAllZero.
 */
package com.meituan.android.common.fingerprint.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DeviceIdUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String getDeviceId(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "3c86082f7b99a5b57a0728bfc5bfdde5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "3c86082f7b99a5b57a0728bfc5bfdde5");
        } else {
            // Order: ITelephonyUtil Level2, IPhoneSubInfoUtil Level2, ITelephonyUtil Level1,
            // IPhoneSubInfoUtil Level1, then IPhoneSubInfoUtil before ITelephonyUtil at Level0,
            // where the pair order flips. Each step runs only when the previous result is null or
            // empty.
            String deviceId = ITelephonyUtil.getDeviceIdLevel2(context);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = IPhoneSubInfoUtil.getDeviceIdLevel2(context);
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = ITelephonyUtil.getDeviceIdLevel1(context);
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = IPhoneSubInfoUtil.getDeviceIdLevel1(context);
                        if (TextUtils.isEmpty(deviceId)) {
                            deviceId = IPhoneSubInfoUtil.getDeviceIdLevel0(context);
                            if (TextUtils.isEmpty(deviceId)) {
                                deviceId = ITelephonyUtil.getDeviceIdLevel0(context);
                                if (TextUtils.isEmpty(deviceId)) {
                                    // Any throwable here, such as a SecurityException without
                                    // phone-state permission, is swallowed, and the method returns
                                    // whatever the last helper gave, which may be null or empty.
                                    try {
                                        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                                        deviceId = tm.getDeviceId();
                                    } catch (Throwable ignored) {
                                        // ignored
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return deviceId;
        }
    }

    /* deviceId是否全0，判断是否为模拟器 */
    public static boolean isEmulatorFromDeviceId(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "f6aa15541bc0bc20089f6a7cac564b83", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "f6aa15541bc0bc20089f6a7cac564b83");
        } else {
            // A null or empty ID yields false, so a device with no readable ID is not flagged.
            String deviceId = getDeviceId(context);
            return isAllZero(deviceId);
        }
    }

    private static boolean isAllZero(String deviceId) {
        if (PatchProxy.isSupport(new Object[]{deviceId}, null, changeQuickRedirect, true, "d40ab5733f8750c3e0513dcd70b2d0c4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{deviceId}, null, changeQuickRedirect, true, "d40ab5733f8750c3e0513dcd70b2d0c4");
        } else {
            boolean isAllZero = false;

            // Null or empty input returns false; otherwise the loop stops at the first character
            // other than '0'. Example: "0010" returns false when it reaches index 2.
            if (!TextUtils.isEmpty(deviceId)) {
                for (int i = 0; i < deviceId.length(); i++) {
                    if (deviceId.charAt(i) != '0') {
                        return false;
                    }
                }
                isAllZero = true;
            }

            return isAllZero;
        }
    }
}
