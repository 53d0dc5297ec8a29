/*
 * Encrypts a string with an RSA public key built from hexadecimal modulus and exponent strings and
 * returns the ciphertext as Base64 text. encryptByPublic asks genRSAPublicKey for the key, then
 * feeds the string's bytes through an RSA/ECB/PKCS1Padding cipher in chunks no longer than the
 * cipher's block size, appending each chunk's output in order before encoding. Both methods first
 * ask PatchProxy whether the call is redirected and, if so, return its dispatched result without
 * running their own body.
 */
package com.meituan.android.common.fingerprint.encrypt;

import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加密工具类.
 */
public class FingerprintRSAHelper {
    /**
     * Read by both methods' PatchProxy checks; while it redirects a call, that method's body below
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @param modulus  公钥系数
     * @param exponent 公钥指数
     */
    public static String encryptByPublic(String data, String modulus,
                                  String exponent) throws Exception {
        if (PatchProxy.isSupport(new Object[]{data, modulus, exponent}, null, changeQuickRedirect, true, "c4ba184591a852352d8f228df7fbc849", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{data, modulus, exponent}, null, changeQuickRedirect, true, "c4ba184591a852352d8f228df7fbc849");
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            RSAPublicKey rsaPublicKey = genRSAPublicKey(modulus, exponent);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey);
            byteArrayOutputStream = new ByteArrayOutputStream();
            // getBytes uses the platform default charset, so the bytes encrypted for non-ASCII
            // text depend on it.
            byte[] dataBytes = data.getBytes();
            int inputLen = dataBytes.length;
            // 最大加密字节数，超出最大字节数需要分组加密
            int MAX_ENCRYPT_BLOCK = cipher.getBlockSize();
            int offset = 0;
            byte[] cache;
            // 分段加密
            int i = 0;
            // Each pass encrypts one chunk with its own doFinal call. With a block size of 100 and
            // 250 input bytes, chunks start at offsets 0, 100 and 200 with lengths 100, 100 and
            // 50. Empty input skips the loop and encodes an empty array.
            while (inputLen - offset > 0) {
                if (inputLen - offset > MAX_ENCRYPT_BLOCK) {
                    cache = cipher.doFinal(dataBytes, offset, MAX_ENCRYPT_BLOCK);
                } else {
                    cache = cipher.doFinal(dataBytes, offset, inputLen - offset);
                }
                byteArrayOutputStream.write(cache, 0, cache.length);
                i++;
                // Offset is recomputed from the chunk count, which matches adding one block per
                // pass.
                offset = i * MAX_ENCRYPT_BLOCK;
            }
            // 获取加密内容使用base64进行编码
            return new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
        } finally {
            // 关闭流
            if (byteArrayOutputStream != null) {
                byteArrayOutputStream.close();
            }
        }
    }

    /**
     * 生成公钥.
     * <strong>modulus和publicExponent都为十六进制字符串</strong>
     *
     * @param modulus  公钥系数
     * @param exponent 公钥指数
     * @return RSAPublicKey
     */
    private static RSAPublicKey genRSAPublicKey(String modulus, String exponent) throws NoSuchAlgorithmException, InvalidKeySpecException {
        if (PatchProxy.isSupport(new Object[]{modulus, exponent}, null, changeQuickRedirect, true, "a0e81174fa461aae52356a6761c6ad4a", 4611686018427387904L)) {
            return (RSAPublicKey) PatchProxy.accessDispatch(new Object[]{modulus, exponent}, null, changeQuickRedirect, true, "a0e81174fa461aae52356a6761c6ad4a");
        }
        // Both strings are parsed as base 16, so a non-hex string throws NumberFormatException out
        // to encryptByPublic's caller.
        BigInteger bigIntModulus = new BigInteger(modulus, 16);
        BigInteger bigIntPrivateExponent = new BigInteger(exponent, 16);
        RSAPublicKeySpec keySpec = new RSAPublicKeySpec(bigIntModulus, bigIntPrivateExponent);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return (RSAPublicKey) keyFactory.generatePublic(keySpec);
    }
}
