// Stand-in for the maker's hot-fix runtime (Robust): the hash that identifies the installed APK, here the
// SHA-1 of the APK file the app runs from ("" when it cannot be read).
package com.meituan.robust;

import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class RobustApkHashUtils {
    private RobustApkHashUtils() {
    }

    public static String readRobustApkHash(Context context) {
        try (InputStream in = new FileInputStream(context.getApplicationInfo().sourceDir)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                digest.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
