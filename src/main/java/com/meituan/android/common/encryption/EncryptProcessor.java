package com.meituan.android.common.encryption;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 加解密接口，实现同步调用
 *
 */
public class EncryptProcessor {

    public static ChangeQuickRedirect changeQuickRedirect;

    // 使用对称加密方式加密，加密算法 AES;
    // 调用方需自己来管理加解密密钥，加解密密钥被替换后解密结果不正确

    /**
     * 加密数据
     *
     * @param src       明文 data
     * @param key       加解密 key
     * @param algorithm 加密算法 AES
     *
     * @return 密文
     * @deprecated 请使用 {@link #encryptAES(Context, byte[], byte[], String)} 替代
     */
    @Deprecated
    public static byte[] encrypt(byte[] src, byte[] key, String algorithm) {
        if (PatchProxy.isSupport(new Object[]{src, key, algorithm}, null, changeQuickRedirect, true, "e27ec0fb1e868afcce688d5f0b81edb8", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{src, key, algorithm}, null, changeQuickRedirect, true, "e27ec0fb1e868afcce688d5f0b81edb8");
        }
        // Runs with a null context.
        return encryptAES(null, src, key, algorithm);
    }

    /**
     * @param context   input
     * @param src       明文
     * @param key       加解密密钥
     * @param algorithm 加密算法 AES
     *
     * @return 加密结果，算法不是 AES 时返回 null
     */
    public static byte[] encryptAES(final Context context, byte[] src, byte[] key, String algorithm) {
        if (PatchProxy.isSupport(new Object[]{context, src, key, algorithm}, null, changeQuickRedirect, true, "57f6eec854731680eaa6e8a4d6c1a1de", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{context, src, key, algorithm}, null, changeQuickRedirect, true, "57f6eec854731680eaa6e8a4d6c1a1de");
        }
        // The name is compared ignoring case, so "aes" also works. A null algorithm throws
        // NullPointerException. Any other name returns null without using src or key.
        if (algorithm.equalsIgnoreCase("AES")) {
            // The last argument selects the direction: 1 encrypts, and decryptAES passes 0 to the
            // same call.
            return EncryptionJni.encyptDataAES2(context, src, key, 1);
        } else {
            return null;
        }
    }

    /**
     * 解密函数，跟加密函数使用同一个密钥
     *
     * @param src       密文
     * @param key       加解密密钥
     * @param algorithm 加密算法
     *
     * @return 解密后的数据
     * @deprecated 请使用 {@link #decryptAES(Context, byte[], byte[], String)} 替代
     */
    @Deprecated
    public static byte[] decrypt(byte[] src, byte[] key, String algorithm) {
        if (PatchProxy.isSupport(new Object[]{src, key, algorithm}, null, changeQuickRedirect, true, "c91e8d6fcc4fe7828816198abb6741ab", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{src, key, algorithm}, null, changeQuickRedirect, true, "c91e8d6fcc4fe7828816198abb6741ab");
        }
        // Runs with a null context.
        return decryptAES(null, src, key, algorithm);
    }

    /**
     * @param context   input
     * @param src       加密结果
     * @param key       加解密密钥
     * @param algorithm 加密算法 AES
     *
     * @return 解密结果，算法不是 AES 时返回 null
     */
    public static byte[] decryptAES(final Context context, byte[] src, byte[] key, String algorithm) {
        if (PatchProxy.isSupport(new Object[]{context, src, key, algorithm}, null, changeQuickRedirect, true, "979ba8fd7a9fe80addcc3f1b99f8cfc7", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{context, src, key, algorithm}, null, changeQuickRedirect, true, "979ba8fd7a9fe80addcc3f1b99f8cfc7");
        }
        if (algorithm.equalsIgnoreCase("AES")) {
            // This is the same call as encryption, with mode 0 for decrypt.
            return EncryptionJni.encyptDataAES2(context, src, key, 0);
        } else {
            return null;
        }
    }

}
