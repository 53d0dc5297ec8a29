/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, and passes ciphertext
 * around as Base64 text. Each public entry point turns the key string into a DES SecretKey through
 * a DESKeySpec and hands both to a private byte-level helper. That helper uses the spec's key
 * bytes as the CBC initialization vector as well. decrypt builds on decryptS2B, which returns the
 * raw plaintext bytes. Every step catches its own exceptions and prints the stack trace, letting
 * an empty or null result flow on instead of throwing.
 */
package com.meituan.android.common.kitefly.utils;

import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES算法（算法模式：CBC，填充方式：PKCS5Padding）
 */
public class DESUtils {

	/**
	 * Shared by encryptByte and decryptByte so that both sides use the same mode and padding.
	 */
	public static final String ALGORITHM = "DES/CBC/PKCS5Padding";
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * 通过密钥将明文加密
	 * 
	 * @param original 要加密的明文
	 * @param key 密钥 8位字符串
	 * @return 返回Base64编码后的密文，失败时返回空字符串
	 */
	public static String encrypt(String original, String key) {
		if (PatchProxy.isSupport(new Object[]{original, key}, null, changeQuickRedirect, true, "9867b5dea28480780ba797b12f1793c3", 4611686018427387904L)) {
			return (String) PatchProxy.accessDispatch(new Object[]{original, key}, null, changeQuickRedirect, true, "9867b5dea28480780ba797b12f1793c3");
		}
		// Stays empty when any step below fails, which is how callers detect failure.
		String result = "";
		
		SecretKey deskey = null;
		DESKeySpec spec = null;
		try {
			// DESKeySpec uses the first 8 bytes of the key in the platform default charset and
			// throws if fewer exist. That failure is only printed, leaving deskey null for the
			// next step.
			spec = new DESKeySpec(key.getBytes());
			SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DES");
			deskey = keyfactory.generateSecret(spec);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
            // The plaintext is encoded as UTF-8 before encryption, and any failure in this block
            // leaves the result empty.
            byte[] encryptByte = encryptByte(original.getBytes("UTF8"), deskey, spec);
			// Base64.DEFAULT inserts line breaks every 76 characters and ends with a newline, so
			// longer output spans several lines.
			result = Base64.encodeToString(encryptByte, Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * The IV is built from the same 8 key bytes, so a given plaintext and key always produce the
	 * same ciphertext. Returns null when any step fails.
	 */
	private static byte[] encryptByte(byte[] original, Key deskey, DESKeySpec spec) {
		if (PatchProxy.isSupport(new Object[]{original, deskey, spec}, null, changeQuickRedirect, true, "9b64697f23ad4f253cd9125382af18d7", 4611686018427387904L)) {
			return (byte[]) PatchProxy.accessDispatch(new Object[]{original, deskey, spec}, null, changeQuickRedirect, true, "9b64697f23ad4f253cd9125382af18d7");
		}
		byte[] result = null;
		try {
			Cipher cipher = Cipher.getInstance(ALGORITHM);
			cipher.init(Cipher.ENCRYPT_MODE, deskey, new IvParameterSpec(
					spec.getKey()));
			// PKCS5 pads to the 8-byte DES block, so 5 input bytes become 8 bytes of ciphertext
			// and 8 input bytes become 16.
			result = cipher.doFinal(original);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 通过密钥将密文解密
	 * 
	 * @param encrypted 要解密的密文
	 * @param key 密钥 8位字符串
	 * @return 返回解密后的明文字符串
	 */
	public static String decrypt(String encrypted, String key) {
		if (PatchProxy.isSupport(new Object[]{encrypted, key}, null, changeQuickRedirect, true, "572344c0ead2715fbe60b1d590a47f16", 4611686018427387904L)) {
			return (String) PatchProxy.accessDispatch(new Object[]{encrypted, key}, null, changeQuickRedirect, true, "572344c0ead2715fbe60b1d590a47f16");
		}
		byte[] decrypted = decryptS2B(encrypted, key);
		// A null from decryptS2B becomes an empty string. Bytes are decoded with the platform
		// default charset.
		return decrypted == null ? "" : new String(decrypted);
	}

	/**
	 * Derives the key the same way encrypt does, Base64-decodes the text, then decrypts it.
	 * Returns null rather than throwing on a short key, bad Base64 or bad padding.
	 */
	public static byte[] decryptS2B(String encrypted, String key) {
		if (PatchProxy.isSupport(new Object[]{encrypted, key}, null, changeQuickRedirect, true, "31817044a4951b3dc3091563a1a2873b", 4611686018427387904L)) {
			return (byte[]) PatchProxy.accessDispatch(new Object[]{encrypted, key}, null, changeQuickRedirect, true, "31817044a4951b3dc3091563a1a2873b");
		}
		byte[] result = null;
		SecretKey deskey = null;
		DESKeySpec spec = null;
		try {
			spec = new DESKeySpec(key.getBytes());
			SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DES");
			deskey = keyfactory.generateSecret(spec);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Base64.DEFAULT decoding skips the line breaks that encrypt's output contains.
			result = decryptByte(
					Base64.decode(encrypted.getBytes("UTF-8"), Base64.DEFAULT),
					deskey,
					spec);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Mirrors encryptByte. The IV must come from the same key bytes used at encryption, or the
	 * first block decrypts wrongly. A padding error after a wrong key comes back as null.
	 */
	private static byte[] decryptByte(byte[] encrypted, Key deskey,
			DESKeySpec spec) {
		if (PatchProxy.isSupport(new Object[]{encrypted, deskey, spec}, null, changeQuickRedirect, true, "a7e9bed3e38c2120178d01e856274411", 4611686018427387904L)) {
			return (byte[]) PatchProxy.accessDispatch(new Object[]{encrypted, deskey, spec}, null, changeQuickRedirect, true, "a7e9bed3e38c2120178d01e856274411");
		}
		byte[] result = null;
		try {
			Cipher cipher = Cipher.getInstance(ALGORITHM);
			cipher.init(Cipher.DECRYPT_MODE, deskey,
					new IvParameterSpec(spec.getKey()));
			result = cipher.doFinal(encrypted);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
