/*
 * Checks whether an installed package is signed with one of a fixed set of certificates. getSign
 * asks PackageManager for the package's signatures and returns the bytes of the first non-null
 * one; checkSign turns those bytes into a String, hashes it with TomDigest.getStringMd5 and looks
 * the result up in SIGN_MD5S. Failures go to the UUIDHelper event log provider instead of being
 * thrown. Each method first offers the call to PatchProxy and returns the dispatched result when
 * isSupport accepts it.
 */
package com.meituan.uuid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.List;

public class PackageSignatureChecker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed-size list; a package passes only when the computed digest string equals one entry
     * exactly, including letter case.
     */
    public static final List<String> SIGN_MD5S = Arrays.asList("69898dff4a7be36cf36a49cf9970d19a","e5c418104f3e3e404b254ebcd484bc8a","70e6aa01811e50d4f114125e9a0e09d9","c5004af5f0b10acbcb031e9e61df2fd8");

    /**
     * 目标App签名
     */
    @SuppressLint("PackageManagerGetSignatures")
    public static byte[] getSign(Context context, String packageName) {
        if (PatchProxy.isSupport(new Object[]{context,packageName}, null, changeQuickRedirect, true, "fd4a29ff0b0ba713d3b2ac3601fccb9a", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{context,packageName}, null, changeQuickRedirect, true, "fd4a29ff0b0ba713d3b2ac3601fccb9a");
        } else {
            byte[] data = null;
            try {
                // An unknown package throws NameNotFoundException, so data stays null.
                PackageInfo pm = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                Signature[] myinfo = pm.signatures;
                // Only the first non-null signature is used; any later signatures are ignored.
                for (int i = 0, len = myinfo.length; i < len; i++) {
                    data = myinfo[i].toByteArray();
                    if (data != null) {
                        break;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // The failure is only reported, and the method still returns null.
                UUIDHelper.getInstance().getEventLogProvider().throwableReport(e);
            }

            return data;
        }

    }

    public static boolean checkSign(Context context,String packageName) {
        if (PatchProxy.isSupport(new Object[]{context,packageName}, null, changeQuickRedirect, true, "732a21d1e4cac1530161c39d9b0d1d4c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context,packageName}, null, changeQuickRedirect, true, "732a21d1e4cac1530161c39d9b0d1d4c");
        } else {
            // A null or empty name returns false without querying PackageManager.
            if (TextUtils.isEmpty(packageName)){
                return false;
            }
            boolean result = false;
            try {
                // A null from getSign makes new String throw NullPointerException, which the broad
                // catch absorbs, leaving result false. The bytes are decoded with the default
                // charset before hashing, so the listed digests must match that decoding.
                String md5 = TomDigest.getStringMd5(new String(getSign(context,packageName)));
                result = SIGN_MD5S.contains(md5);
            } catch (Exception e) {
                UUIDHelper.getInstance().getEventLogProvider().throwableReport(e);
            }
            return result;
        }

    }
}
