/*
 * Serializes an outbound TCPMessage into the layout the decoder reads: five single header bytes, a
 * 2-byte-length metadata field, a 4-byte-length extInfo, a 4-byte-length message and an optional
 * trailing delimiter. encode drives the sequence. encryptPayload compresses the message and, for
 * type 2, seals it with the current KeyHolder key; buildExtInfo then adds the keyId, IV and
 * timestamp the receiver needs. The key used is stored in RequestTracker under the request's reqId
 * so the response decoder tries it first. If key lookup, encryption or extInfo merging fails,
 * failPending completes the caller's promise and encode throws instead of writing a plaintext
 * message.
 */
package com.drarevel.connectx.netty;

import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.drarevel.connectx.RequestTracker;
import com.drarevel.connectx.exception.ConnectXException;
import com.drarevel.connectx.log.AppLogger;
import com.drarevel.connectx.log.EventLogger;
import com.drarevel.connectx.logwatcher.ConnectionWatcher;
import com.drarevel.connectx.protobuf.NettyResponse;
import com.drarevel.connectx.protobuf.TCPMessage;
import com.drarevel.connectx.utils.GzipUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;
import io.netty.util.CharsetUtil;
import io.netty.util.concurrent.DefaultPromise;

import java.security.SecureRandom;

import org.json.JSONObject;

/**
 * 客户端包格式：MAGIC | VERSION | DEVICE | TYPE | META_DATA_TYPE | metaData(2B+N) | extInfo(4B+N) | message(4B+N) | delimiter
 * 数据包 (TYPE=2) 使用 AES-256-GCM 加密 payload，并在 extInfo 中携带 keyId/iv/timestamp 3 个字段；任一加密环节失败都拒绝发送。
 */
public class PacketEncoder extends MessageToByteEncoder<TCPMessage> {

    @Override
    public void encode(ChannelHandlerContext ctx, TCPMessage msg, ByteBuf out) throws Exception {
        out.writeByte(msg.getMagic());
        out.writeByte(msg.getVersion());
        out.writeByte(msg.getDevice());
        out.writeByte(msg.getType());
        out.writeByte(msg.getMetadataType());

        // Metadata is never encrypted; it is written with a 2-byte length before the message is
        // processed.
        writeShortString(out, msg.getMetadata());

        EncryptedPayload payload = null;
        // A null or empty message skips encryption entirely, leaving payload null, so extInfo goes
        // out unchanged and the message length is written as 0.
        if (msg.getMessage() != null && !msg.getMessage().isEmpty()) {
            payload = encryptPayload(msg);
            // 失败路径反抛异常，不走"写明文包"分支
            if (payload == null) {
                failPending(msg, "key not valid at encode time");
                throw new IllegalStateException(
                        "refusing to send: key not valid or AES-GCM encryption failed");
            }
            // hasIv is true only for a type 2 message that was actually encrypted, so plain types
            // never populate the per-request key cache.
            if (payload.hasIv()) {
                // 把 key 缓存到 reqId 下，用于响应包按 reqId 解密的第一级策略
                String reqId = extractReqId(msg.getExtInfo());
                if (reqId != null && !reqId.isEmpty()) {
                    RequestTracker.getInstance().putCache(reqId, payload.key);
                }
            }
        }

        // 构建 extInfo：加密时合并 keyId/iv/timestamp
        String ext = buildExtInfo(msg, payload);
        // The hasIv check separates a merge failure from a message whose original extInfo was
        // simply null, since buildExtInfo returns that original value for unencrypted payloads.
        if (payload != null && payload.hasIv() && ext == null) {
            // ext 构建失败时不能发送密文，立即取消请求
            failPending(msg, "failed to build encrypted extInfo");
            throw new IllegalStateException("refusing to send: encrypted extInfo build failed");
        }

        writeLengthPrefixedString(out, ext);

        // The message field carries the ciphertext (or plain gzip bytes) behind a 4-byte length; a
        // 40-byte ciphertext is written as 00 00 00 28 followed by the 40 bytes.
        if (payload != null && payload.ciphertext != null && payload.ciphertext.length > 0) {
            out.writeInt(payload.ciphertext.length);
            out.writeBytes(payload.ciphertext);
        } else {
            out.writeInt(0);
        }

        // The delimiter is written raw with no length prefix, after all the length-prefixed
        // fields.
        if (msg.getDelimiter() != null && !msg.getDelimiter().isEmpty()) {
            out.writeBytes(msg.getDelimiter().getBytes(CharsetUtil.UTF_8));
        }
    }

    /**
     * 对 msg.message 做 GZIP 压缩并按需 AES-256-GCM 加密。
     * 返回 null 表示加密/密钥流程失败 (已上报 failover，拒绝发送)。
     */
    public final EncryptedPayload encryptPayload(TCPMessage msg) {
        // Compression always comes first and encryption covers the gzip bytes, matching the
        // decoder, which decrypts and then decompresses.
        byte[] compressed = GzipUtil.compress(msg.getMessage());
        // 压缩失败返回 null 时发送空载荷
        if (compressed == null) return EncryptedPayload.plain(new byte[0]);

        if (msg.getType() != 2) {
            // 非加密包直接明文发
            return EncryptedPayload.plain(compressed);
        }

        // DATA_TRANS 路径：密钥未就绪直接拒绝发送
        KeyHolder holder = KeyHolder.getInstance();
        // Reason 4204 is recorded here and again below when the key bytes are null; 4205 when the
        // keyId is null; 4206 on an encryption exception.
        if (!holder.hasValidKey()) {
            // 密钥不可用
            reportFailover(4204);
            return null;
        }

        try {
            String keyId = holder.getKeyId();
            byte[] key = holder.getKeyBytes();
            if (keyId == null) {
                // 缺少 keyId
                reportFailover(4205);
                return null;
            }
            if (key == null) {
                reportFailover(4204);
                return null;
            }

            // A fresh random 12-byte IV per message keeps each encryption under the same key
            // distinct; the IV reaches the receiver Base64-encoded in extInfo.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            long tsMs = System.currentTimeMillis();
            // The AAD binds the ciphertext to reqId and this send time, e.g. reqId r1 at 1700000
            // ms gives r1_1700000, and with no reqId it is _1700000. buildExtInfo writes the same
            // tsMs as the timestamp field so the receiver can rebuild it.
            String aadStr = extractReqId(msg.getExtInfo()) + "_" + tsMs;
            byte[] ciphertext = AesGcmCipher.encrypt(compressed, key, iv,
                    aadStr.getBytes(CharsetUtil.UTF_8));
            // The key travels in the payload so encode can cache it under the reqId.
            return new EncryptedPayload(ciphertext, iv, tsMs, keyId, key);
        } catch (Exception e) {
            // GCM 加密失败：拒绝发送
            AppLogger.error("协议编码", "gcm_encrypt_fail refuse_plaintext", e);
            EventLogger.reportError("长连-加解密", "gcm_encrypt_fail", e);
            reportFailover(4206);
            return null;
        }
    }

    /** 解析 extInfo 中的 reqId，缺省返回空字符串便于直接拼进 AAD。 */
    public final String extractReqId(String extInfoStr) {
        // An empty string is returned for null, empty, unparsable or non-object input and for a
        // missing or JSON-null reqId, so callers can concatenate without null checks.
        if (extInfoStr == null || extInfoStr.isEmpty()) return "";
        try {
            JsonElement el = JsonParser
                    .parseString(extInfoStr).getAsJsonObject().get("reqId");
            return (el == null || el.isJsonNull()) ? "" : el.getAsString();
        } catch (Exception ignore) {
            return "";
        }
    }

    /**
     * 结合 payload 构造要写入 header 的最终 ext_info 字符串。payload 为 null → 直接用原 ext；
     * plain（无 keyId/iv） → 原样返回；encrypted → 合并 keyId/iv/timestamp 三字段；合并失败返回 null。
     */
    public final String buildExtInfo(TCPMessage msg, EncryptedPayload payload) {
        String ext = msg.getExtInfo();
        if (payload == null || !payload.hasIv()) return ext;
        try {
            // Existing extInfo fields such as reqId are kept; keyId, iv and timestamp replace any
            // same-named fields already present.
            JSONObject obj = new JSONObject(ext != null ? ext : "{}");
            obj.put("keyId", payload.keyId);
            obj.put("iv", Base64.encodeToString(payload.iv, Base64.NO_WRAP));
            // The timestamp is stored as a string, which the decoder reads with optString and uses
            // verbatim in the AAD.
            obj.put("timestamp", String.valueOf(payload.timestamp));
            return obj.toString();
        } catch (Exception e) {
            // 合并失败：密文 + header 就对不上了，拒绝发送
            AppLogger.error("协议编码", "extInfo构建失败 缺少keyId/iv/ts 服务端将拒绝", e);
            EventLogger.reportError("长连-通道", "ext_info_build_fail", e);
            // extInfo 构建失败
            reportFailover(4299);
            return null;
        }
    }

    /** 加密后的载荷：密文主体 + IV 元数据。plain 模式 iv 为 null。 */
    public static final class EncryptedPayload {
        /**
         * Holds encrypted bytes for type 2 and plain gzip bytes otherwise.
         */
        public final byte[] ciphertext;
        public final byte[] iv;
        public final long timestamp;
        public final String keyId;
        /**
         * The raw AES key used, kept so encode can cache it; plain payloads leave it null.
         */
        public final byte[] key;

        public EncryptedPayload(byte[] ciphertext, byte[] iv, long timestamp, String keyId, byte[] key) {
            this.ciphertext = ciphertext;
            this.iv = iv;
            this.timestamp = timestamp;
            this.keyId = keyId;
            this.key = key;
        }

        public static EncryptedPayload plain(byte[] ciphertext) {
            return new EncryptedPayload(ciphertext, null, 0L, null, null);
        }

        public boolean hasIv() {
            return iv != null;
        }
    }

    /**
     * 发送前拒绝的请求需要主动 setFailure，避免调用方等到超时。
     * 这里定位出请求并立刻终止。
     */
    public final void failPending(TCPMessage msg, String detail) {
        String reqId = extractReqId(msg.getExtInfo());
        // Without a reqId there is no tracked promise to fail, so nothing happens.
        if (reqId == null || reqId.isEmpty()) return;
        DefaultPromise<NettyResponse> promise = RequestTracker.getInstance().getPromise(reqId);
        // The isDone check keeps a request already completed elsewhere from being failed again.
        if (promise != null && !promise.isDone()) {
            promise.setFailure(new ConnectXException(reqId, 605, detail));
        }
    }

    /**
     * Records the reason code under a fixed event name with a zero value.
     */
    public final void reportFailover(int reason) {
        ConnectionWatcher.record(
                "may_connect_failover_reason",
                reason, 0L);
    }

    public final void writeLengthPrefixedString(ByteBuf buf, String str) {
        // Null and empty strings both encode as a 4-byte zero length, which the decoder reads back
        // as an empty string.
        if (str != null && !str.isEmpty()) {
            byte[] bytes = str.getBytes(CharsetUtil.UTF_8);
            buf.writeInt(bytes.length);
            buf.writeBytes(bytes);
        } else {
            buf.writeInt(0);
        }
    }

    public final void writeShortString(ByteBuf buf, String str) {
        if (str != null && !str.isEmpty()) {
            byte[] bytes = str.getBytes(CharsetUtil.UTF_8);
            // The length counts UTF-8 bytes, not characters: "é" is written as 00 02 followed by
            // two bytes.
            buf.writeShort(bytes.length);
            buf.writeBytes(bytes);
        } else {
            buf.writeShort(0);
        }
    }
}
