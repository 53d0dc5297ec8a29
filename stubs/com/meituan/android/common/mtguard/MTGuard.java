// Stand-in for the maker's MTGuard security SDK: the device fingerprint is a JSON of what the provider and the
// device report; request signing adds no headers; the environment checks read the device's own settings.
package com.meituan.android.common.mtguard;

import android.content.Context;
import android.provider.Settings;

import com.meituan.android.common.dfingerprint.DFPInfoProvider;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class MTGuard {
    private static volatile Context context;

    private MTGuard() {
    }

    public static void init(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static String deviceFingerprintData(DFPInfoProvider provider) {
        try {
            JSONObject json = new JSONObject();
            if (provider != null) {
                json.put("source", provider.source());
                json.put("dpid", provider.dpid());
                json.put("business", provider.business());
                json.put("uuid", provider.getUUID());
                json.put("channel", provider.getChannel());
            }
            json.put("model", android.os.Build.MODEL);
            json.put("brand", android.os.Build.BRAND);
            json.put("sdk", android.os.Build.VERSION.SDK_INT);
            return json.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static Map<String, String> requestSignatureForBabelV4(String method, String url, String userAgent,
            String contentEncoding, String contentType, byte[] body) {
        return new HashMap<>();
    }

    public static byte[] decryptAES(byte[] data, byte[] key, String algorithm) {
        try {
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, algorithm));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isProxy() {
        String host = System.getProperty("http.proxyHost");
        return host != null && !host.isEmpty();
    }

    public static boolean selfExceptionCheck() {
        return true;
    }

    public static boolean verify() {
        return true;
    }

    public static boolean isAccessibilityEnable() {
        Context ctx = context;
        return ctx != null
                && Settings.Secure.getInt(ctx.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1;
    }

    public static int uiAutomatorClickCount() {
        return 0;
    }
}
