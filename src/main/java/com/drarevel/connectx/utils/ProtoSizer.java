/*
 * Computes how many bytes a TCPMessage occupies once framed: length fields of 4, 3, 4 and 4 bytes,
 * plus the UTF-8 metadata, ext info and delimiter bytes and the gzip-compressed message bytes.
 */
package com.drarevel.connectx.utils;

import com.drarevel.connectx.protobuf.TCPMessage;

import io.netty.util.CharsetUtil;

public class ProtoSizer {

    public static int computeSize(TCPMessage message) {

        int messageLenSize = 4;

        int metadataLenSize = 3;

        // 设置 payload 大小
        int payloadLen = messageLenSize + metadataLenSize;
        if (message.getMetadata() != null && !message.getMetadata().isEmpty()) {
            byte[] metadataData = message.getMetadata().getBytes(CharsetUtil.UTF_8);
            payloadLen = payloadLen + metadataData.length;
        }

        int extInfoLenSize = 4;
        if(message.getExtInfo() != null && !message.getExtInfo().isEmpty()){
            byte[] extInfoData = message.getExtInfo().getBytes(CharsetUtil.UTF_8);
            payloadLen = payloadLen + extInfoLenSize + extInfoData.length;
        }else {
            payloadLen += extInfoLenSize;
        }

        int messageLenSize2 = 4;
        byte[] messageData;
        // The message is compressed only to measure it; if compression returns null, just the
        // 4-byte length field is counted.
        if(message.getMessage() != null && !message.getMessage().isEmpty()
                && (messageData = GzipUtil.compress(message.getMessage())) != null){
            payloadLen = payloadLen + messageLenSize2 + messageData.length;
        }else {
            payloadLen = payloadLen + messageLenSize2;
        }

        if (message.getDelimiter() != null && !message.getDelimiter().isEmpty()) {
            byte[] delimiterData = message.getDelimiter().getBytes(CharsetUtil.UTF_8);
            payloadLen = payloadLen + delimiterData.length;
        }
        // E.g. metadata ab, no ext info or message, delimiter \r\n: 4+3+2+4+4+2 = 19.
        return payloadLen;
    }
}
