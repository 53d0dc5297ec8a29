package com.drarevel.connectx.netty;

import android.util.Base64;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 长连通道加密密钥持有者
 * <p>
 * 密钥为AES-256密钥（32字节），Base64编码传输，以原始字节存储。
 */
public class KeyHolder {

    /**
     * A single process-wide instance, so all connections share one key.
     */
    public static volatile KeyHolder instance;
    public final AtomicReference<KeyEntry> currentKey = new AtomicReference<>(null);

    public static KeyHolder getInstance() {
        if (instance == null) {
            synchronized (KeyHolder.class) {
                if (instance == null) {
                    instance = new KeyHolder();
                }
            }
        }
        return instance;
    }

    /**
     * 设置当前密钥
     * 
     * @param keyId          密钥标识符
     * @param keyBase64      Base64编码的AES-256密钥
     * @param expireAtMs     过期时间戳
     */
    public void setKey(String keyId, String keyBase64, long expireAtMs) {
        byte[] keyBytes = Base64.decode(keyBase64, Base64.DEFAULT);

        // 安全校验：确保是AES-256密钥（32字节）
        if (keyBytes.length != 32) {
            throw new IllegalArgumentException(
                    "Invalid AES-256 key length: " + keyBytes.length + ", expected 32 bytes");
        }

        // 存储新密钥
        KeyEntry entry = new KeyEntry(keyId, keyBytes, expireAtMs);

        // 清除旧密钥
        KeyEntry old = currentKey.getAndSet(entry);
        if (old != null && old.key != null) {
            // The old array is zeroed in place. getKeyBytes returns a copy, so arrays held by
            // callers are not affected by a key change.
            java.util.Arrays.fill(old.key, (byte) 0);
        }
    }

    /**
     * 清除当前密钥并将其字节清零
     */
    public void clear() {
        // getAndSet ensures only the caller that removed the entry zeroes its bytes.
        KeyEntry old = currentKey.getAndSet(null);
        if (old != null && old.key != null) {
            java.util.Arrays.fill(old.key, (byte) 0);
        }
    }

    /**
     * 获取当前密钥字节
     */
    public byte[] getKeyBytes() {
        KeyEntry entry = currentKey.get();
        return entry != null && entry.key != null ? entry.key.clone() : null;
    }

    /**
     * 获取当前密钥ID
     */
    public String getKeyId() {
        KeyEntry entry = currentKey.get();
        return entry != null ? entry.keyId : null;
    }

    /**
     * 密钥是否可用
     */
    public boolean hasValidKey() {
        KeyEntry entry = currentKey.get();
        return entry != null && entry.isValid();
    }

    public static final class KeyEntry {
        public final String keyId;
        public final byte[] key;
        public final long expireAt;

        public KeyEntry(String keyId, byte[] key, long expireAt) {
            this.keyId = keyId;
            this.key = key;
            this.expireAt = expireAt;
        }

        public boolean isValid() {
            // An entry counts as valid only until its expiry time; an expireAt of 0 (a 0x07 without
            // one) sets no expiry.
            return keyId != null && key != null && (expireAt <= 0 || System.currentTimeMillis() < expireAt);
        }
    }
}
