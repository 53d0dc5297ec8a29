/*
 * Turns one inbound server packet buffer into a TCPMessage for the next pipeline handler, or drops
 * it. decode reads the single header bytes in wire order, then three length-prefixed UTF-8 fields.
 * For type 2 packets it hands the message bytes and extInfo to decryptPayload before gunzipping;
 * other types are gunzipped directly. decryptPayload reads the key state shared through KeyHolder
 * and the per-request keys that PacketEncoder stored in RequestTracker, so a response can be
 * opened with the key its request was sent under. Each failed check logs, reports and returns
 * without adding to out, so nothing reaches later handlers.
 */
package com.drarevel.connectx.netty;

import android.util.Base64;

import com.drarevel.connectx.RequestTracker;
import com.drarevel.connectx.log.AppLogger;
import com.drarevel.connectx.log.EventLogger;
import com.drarevel.connectx.protobuf.TCPMessage;
import com.drarevel.connectx.utils.GzipUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;
import io.netty.util.CharsetUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 服务端包格式：MAGIC | VERSION | DEVICE | TYPE | META_DATA_TYPE | metaData(2B+N) | extInfo(4B+N) | message(4B+N)
 * DATA_TRANS(type=2) 的 extInfo 含 reqId / ts / keyId / iv；按 reqId 映射 → keyId → 当前 Key 三级策略。
 * 有可用密钥时 AES-256-GCM 解密失败直接丢弃。
 */
public class PacketDecoder extends MessageToMessageDecoder<ByteBuf> {

    /**
     * Fields are read strictly in wire order, and each field's position depends on the lengths
     * read before it, so reordering any read shifts every later field.
     */
    @Override
    public void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
        byte magic = in.readByte();
        // A wrong first byte means the frame is not this protocol; the rest of the buffer is left
        // unread and no output is produced.
        if (magic != 78) {
            int actual = magic & 0xFF;
            AppLogger.warn("收包", "magic校验失败 丢弃数据包 magic=0x" + Integer.toHexString(actual));
            EventLogger.report("长连-解包", "bad_magic",
                    "expected=0x" + Integer.toHexString(78)
                            + " actual=0x" + Integer.toHexString(actual));
            return;
        }
        byte version = in.readByte();
        byte device = in.readByte();
        byte packageType = in.readByte();

        // 类型 0 的包不再解析，不放入 out
        if (packageType == 0) {
            return;
        }

        byte metaDataType = in.readByte();
        // The metadata length is an unsigned 2-byte value (0 to 65535). extInfo and message below
        // use signed 4-byte lengths, so a negative declared size is treated like zero and that
        // field stays empty.
        int metaDataSize = in.readUnsignedShort();
        String metaData = "";
        if (metaDataSize > 0) {
            // Checking readableBytes before allocating keeps the read inside the frame; for
            // example a declared size of 10 with only 6 bytes left is dropped as truncated.
            if (in.readableBytes() < metaDataSize) {
                AppLogger.warn("收包", "metadata字段截断 丢弃 declared=" + metaDataSize
                        + " readable=" + in.readableBytes());
                EventLogger.report("长连-解包", "truncated_metadata",
                        "declared=" + metaDataSize + " readable=" + in.readableBytes());
                return;
            }
            byte[] metaDataBytes = new byte[metaDataSize];
            in.readBytes(metaDataBytes);
            metaData = new String(metaDataBytes, CharsetUtil.UTF_8);
        }

        // extInfo 含 IV 等元数据（DATA_TRANS 必填）
        int extInfoSize = in.readInt();
        String extInfo = "";
        if (extInfoSize > 0) {
            if (in.readableBytes() < extInfoSize) {
                AppLogger.warn("收包", "extInfo字段截断 丢弃 declared=" + extInfoSize
                        + " readable=" + in.readableBytes());
                EventLogger.report("长连-解包", "truncated_extinfo",
                        "declared=" + extInfoSize + " readable=" + in.readableBytes());
                return;
            }
            byte[] extInfoBytes = new byte[extInfoSize];
            in.readBytes(extInfoBytes);
            // extInfo stays a string because decryptPayload parses it as JSON and it is also
            // passed unchanged into the TCPMessage.
            extInfo = new String(extInfoBytes, CharsetUtil.UTF_8);
        }

        int messageSize = in.readInt();
        String message = "";
        if (messageSize > 0) {
            if (in.readableBytes() < messageSize) {
                AppLogger.warn("收包", "message字段截断 丢弃 declared=" + messageSize
                        + " readable=" + in.readableBytes());
                EventLogger.report("长连-解包", "truncated_message",
                        "declared=" + messageSize + " readable=" + in.readableBytes());
                return;
            }
            byte[] messageBytes = new byte[messageSize];
            in.readBytes(messageBytes);

            // Only type 2 is decrypted; the decrypted bytes are still GZIP data and are
            // decompressed exactly as in the plaintext branch.
            if (packageType == 2) {
                // DATA_TRANS：解密失败直接丢弃
                byte[] decrypted = decryptPayload(messageBytes, extInfo);
                if (decrypted == null) {
                    // IV 丢失/GCM Auth Tag 校验失败/key 取不到 / iv 解码失败：一律丢弃
                    AppLogger.warn("收包", "GCM认证失败 丢弃数据包（可能是篡改/重放攻击）");
                    EventLogger.report("长连-加解密", "gcm_auth_failed",
                            "GCM Auth Tag mismatch — possible tampered or replayed packet");
                    return;
                }
                String decompressed = GzipUtil.decompress(decrypted);
                // A failed decompression yields an empty message rather than dropping the packet.
                message = decompressed != null ? decompressed : "";
            } else {
                // 非 DATA_TRANS：按明文解压
                String decompressed = GzipUtil.decompress(messageBytes);
                message = decompressed != null ? decompressed : "";
            }
        }

        // The last argument fills the message's delimiter field with a fixed string; PacketEncoder
        // appends a message's delimiter after the payload when it is non-empty.
        out.add(new TCPMessage(
                magic, version, device, packageType, metaDataType,
                metaData, extInfo, message,
                "|^&~!"
        ));
    }

    /** 返回解密后的明文 bytes；null 表示数据包应被丢弃（调用方负责日志）。 */
    public final byte[] decryptPayload(byte[] ciphertext, String extInfoStr) {
        // When no valid key is held, the bytes are returned unchanged, so decode then gunzips them
        // as if they were plaintext.
        KeyHolder holder = KeyHolder.getInstance();
        // 本地没有可用 key 时原样返回数据
        if (!holder.hasValidKey()) return ciphertext;
        try {
            // A null extInfo becomes an empty JSON object, so every optString falls back to an
            // empty string and the missing-IV branch drops the packet.
            String safeExt = extInfoStr != null ? extInfoStr : "{}";
            JSONObject extJson = new JSONObject(safeExt);
            String ivBase64 = extJson.optString("iv", "");
            String reqId = extJson.optString("reqId", "");
            String timestamp = extJson.optString("timestamp", "");
            String respKeyId = extJson.optString("keyId", "");

            // 有可用 key 时 DATA_TRANS 必带 IV；缺失 = 协议违规，丢弃
            if (ivBase64.isEmpty()) {
                AppLogger.warn("收包", "DATA_TRANS包缺少IV字段 丢弃（协议违规）");
                EventLogger.report("长连-加解密", "missing_iv_with_valid_key",
                        "server DATA_TRANS missing IV while valid key exists");
                return null;
            }

            // 三级密钥策略：
            // 1. 尝试按 reqId 找到的映射 key（上行发送的 key）
            // 2. 若 ext_info 含 keyId，按 keyId 找对应 key
            // 3. 当前 key
            byte[] key = null;
            // Key choice traced: reqId r1 cached gives that key; r1 not cached and keyId k1 equal
            // to the held id gives the held key; keyId k2 while holding k1 gives null and a drop;
            // no keyId at all gives the held key regardless of its id.
            if (!reqId.isEmpty()) key = RequestTracker.getInstance().getCached(reqId);
            if (key == null) {
                if (!respKeyId.isEmpty()) {
                    key = (holder.getKeyId() != null && holder.getKeyId().equals(respKeyId))
                            ? holder.getKeyBytes() : null;
                } else {
                    key = holder.getKeyBytes();
                }
            }

            if (key == null) {
                AppLogger.warn("收包", "无可用解密密钥 丢弃 reqId=" + reqId + " respKeyId=" + respKeyId);
                EventLogger.report("长连-加解密", "gcm_key_not_found", "reqId=" + reqId + " respKeyId=" + respKeyId);
                return null;
            }

            // The AAD must match the encoder's byte for byte: reqId, underscore, timestamp string,
            // e.g. r1 and 1700000 give r1_1700000. Any difference makes GCM authentication fail
            // and decrypt return null.
            byte[] iv = Base64.decode(ivBase64, Base64.NO_WRAP);
            byte[] aad = (reqId + "_" + timestamp).getBytes(CharsetUtil.UTF_8);
            byte[] decrypted = AesGcmCipher.decrypt(ciphertext, key, iv, aad);
            if (decrypted == null) {
                AppLogger.warn("收包", "AES-256-GCM解密失败");
                return null;
            }
            return decrypted;
        } catch (Exception e) {
            // Malformed extInfo JSON, bad IV Base64 or an exception from the cipher all end here
            // and also drop the packet.
            AppLogger.error("响应解码", "AES-256-GCM解密异常", e);
            EventLogger.reportError("长连-加解密", "gcm_decrypt_error", e);
            return null;
        }
    }
}
