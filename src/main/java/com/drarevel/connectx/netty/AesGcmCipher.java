/*
 * Encrypts and decrypts raw byte arrays with AES in GCM mode and a 128-bit authentication tag,
 * optionally binding extra authenticated data. encrypt overwrites the caller's nonce array with
 * random bytes, so the caller must keep that array and pass it unchanged to decrypt, along with
 * the same key and AAD.
 */
package com.drarevel.connectx.netty;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM 加解密工具。
 * 密文、Nonce、认证 Tag 均为原始二进制 byte[]，不做任何编码。
 */
public class AesGcmCipher {

    public static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 加密。nonce 会被随机填充，返回的密文尾部附带认证 Tag。
     */
    public static byte[] encrypt(byte[] plaintext, byte[] key, byte[] nonce, byte[] aad) throws Exception {
        // The nonce is filled in place, and its length is whatever the caller allocated.
        RANDOM.nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        GCMParameterSpec gcmSpec = new GCMParameterSpec(128, nonce);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, gcmSpec);
        if (aad != null) cipher.updateAAD(aad);
        return cipher.doFinal(plaintext);
    }

    /**
     * 解密，失败时返回 null。
     */
    public static byte[] decrypt(byte[] ciphertext, byte[] key, byte[] nonce, byte[] aad) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, nonce);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, gcmSpec);
            if (aad != null) cipher.updateAAD(aad);
            return cipher.doFinal(ciphertext);
        } catch (Exception e) {
            // Any failure yields null instead of an exception, including a tag mismatch caused by
            // a wrong key, nonce or AAD or by altered ciphertext.
            return null;
        }
    }
}
