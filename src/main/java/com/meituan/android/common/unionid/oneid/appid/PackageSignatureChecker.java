/*
 * Decides whether an installed package is signed with one of a fixed set of accepted certificates.
 * checkSign fetches the package's first signature through getSign, turns its bytes into a String,
 * digests that with TomDigest and looks the result up in SIGN_MD5S. Any failure along the way
 * yields false rather than an exception.
 */
package com.meituan.android.common.unionid.oneid.appid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.meituan.android.common.unionid.TomDigest;

import java.util.Arrays;
import java.util.List;

/**
 * 检查包的签名
 */
public class PackageSignatureChecker {
    // aar自己accepted的包签名
    public static final List<String> SIGN_MD5S = Arrays.asList(
            "69898dff4a7be36cf36a49cf9970d19a",
            "e5c418104f3e3e404b254ebcd484bc8a",
            "70e6aa01811e50d4f114125e9a0e09d9",
            "c5004af5f0b10acbcb031e9e61df2fd8"
    );

    /**
     * 获取整个app的签名，有多个签名时返回第一个非空的
     */
    @SuppressLint("PackageManagerGetSignatures")
    public static byte[] getSign(Context context, String pkgName) {
        try {
            PackageManager pm = context.getPackageManager();
            // GET_SIGNATURES makes the returned PackageInfo carry its signatures array; an unknown
            // package throws NameNotFoundException, which ends at the null return below.
            PackageInfo pkgInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            int signCount = pkgInfo.signatures.length;
            for (int idx = 0; idx < signCount; idx++) {
                byte[] sign = pkgInfo.signatures[idx].toByteArray();
                if (null != sign) {
                    return sign;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }


    /**
     * 检查app的签名
     */
    public static boolean checkSign(final Context context, String pkgName) {
        boolean match = false;
        if (!TextUtils.isEmpty(pkgName)) {
            try {
                // When getSign returns null, new String throws, and the catch below turns that
                // into a false result, the same as a digest that is not in the list.
                String md5 = TomDigest.getStringMd5(new String(getSign(context, pkgName)));
                if (SIGN_MD5S.contains(md5)) {
                    match = true;
                }
            } catch (Exception e) {
            }
        }
        return match;
    }
}
