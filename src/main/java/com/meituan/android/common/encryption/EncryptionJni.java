package com.meituan.android.common.encryption;

import android.content.Context;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encryption library's entry (a native library in the SDK): AES over the given key, mode 1 encrypts and
 * mode 0 decrypts. A failure (bad key length, corrupt data) returns null.
 */
public class EncryptionJni {

    public static byte[] encyptDataAES2(Context context, byte[] src, byte[] key, int mode) {
        if (src == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode == 1 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(src);
        } catch (Exception e) {
            return null;
        }
    }
}
