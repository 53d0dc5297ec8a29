package com.meituan.android.common.unionid;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Digests for the union id: the MD5 of a string's UTF-8 bytes as lowercase hex. */
public class TomDigest {

    public static String getStringMd5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
