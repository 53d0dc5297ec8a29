/*
 * Builds authentication headers for an HTTP request: a GMT date, a random numeric key and an MD5
 * signature. The signature covers the date and key together with the request method, path, a
 * release string and the static appKey. buildAuthHeaders creates the date and key once, passes
 * them to buildSignature, and returns them alongside the signature, so the headers carry exactly
 * the values that were signed. The signature is the lowercase hexadecimal MD5 of the assembled
 * string after it is uppercased.
 */
package com.sankuai.moviepro.utils;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 签名工具类
 */
public class SignUtils {

    public static String appKey = "YOUR_APP_SECRET";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One SecureRandom is shared by every call to randomDigits.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String buildSignature(String key, String path, String method, String releaseString,
                                        String date) {
        Object[] objArr = {key, path, method, releaseString, date};
        ChangeQuickRedirect changeQuickRedirect = SignUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 11118926)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 11118926);
        }
        // key opens and closes the string and appKey separates the other parts. Uppercasing the
        // whole string makes case irrelevant, so "get" and "GET" produce the same signature.
        String src = key + path + appKey + method + appKey + releaseString + appKey + date + key;
        return md5(src.toUpperCase());
    }

    public static String getGmtDate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SignUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 11171353)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 11171353);
        }
        Calendar cd = Calendar.getInstance();
        // Locale.US keeps day and month names in English whatever the device locale. "d" leaves
        // single-digit days unpadded, and "HH" is the 24-hour clock.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(cd.getTime());
    }

    public static List<Pair<String, String>> buildAuthHeaders(String requestMethod, String requestPath, String releaseString) {
        Object[] objArr = {requestMethod, requestPath, releaseString};
        ChangeQuickRedirect changeQuickRedirect = SignUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 13937022)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 13937022);
        }
        List<Pair<String, String>> headers = new ArrayList<>();
        String date = getGmtDate();
        String key = randomDigits(8);
        String signature = buildSignature(key, requestPath, requestMethod, releaseString, date);
        // Headers are added in the order Date, Key, Authorization.
        headers.add(new Pair<>("Date", date));
        headers.add(new Pair<>("Key", key));
        headers.add(new Pair<>("Authorization", signature));
        return headers;
    }

    public static String randomDigits(int digits) {
        Object[] objArr = {new Integer(digits)};
        ChangeQuickRedirect changeQuickRedirect = SignUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 9432214)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 9432214);
        }
        // nextDouble lies in [0, 1), so the value runs from 0 up to 10^digits - 1 with no leading
        // zeros and can be shorter than digits: 0.0625 with 8 digits gives 6250000, seven
        // characters. For 10 or more digits the cast saturates at Integer.MAX_VALUE.
        return "" + (int) (RANDOM.nextDouble() * Math.pow(10, digits));
    }

    public static String md5Hex(String src) {
        Object[] objArr = {src};
        ChangeQuickRedirect changeQuickRedirect = SignUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 2092651)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 2092651);
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes with a charset name declares a checked exception; it and a missing MD5
            // algorithm are both rethrown unchecked by the catch below.
            byte[] bs = md5.digest(src.getBytes("UTF-8"));

            StringBuilder sb = new StringBuilder();
            for (byte b : bs) {
                // toHexString sign-extends negative bytes, so (byte) 0xAB becomes "ffffffab" and
                // its last two characters are kept. A small value such as 0x0A gives "a" and is
                // padded to "0a", so the result is always 32 lowercase hex characters.
                String s = Integer.toHexString(b);
                if (s.length() == 1) {
                    sb.append('0');
                    sb.append(s.charAt(s.length() - 1));
                } else {
                    sb.append(s.substring(s.length() - 2));
                }
            }
            return sb.toString();

        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static String md5(String src) {
        Object[] objArr = {src};
        ChangeQuickRedirect changeQuickRedirect = SignUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 4873923)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 4873923);
        }
        return md5Hex(src);
    }
}
