package com.sankuai.moviepro.model.cache;

import java.nio.charset.StandardCharsets;

/**
 * Byte layouts of the DBLite record store. Numbers are big-endian and strings are a 2-byte length
 * followed by their UTF-8 bytes, the layout java.io.DataInputStream reads back (readInt,
 * readDouble, readUTF-style length prefix).
 */
public final class Convert {
    private Convert() {
    }

    /** The 4 big-endian bytes of value. */
    public static byte[] convertInt(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /** A 2-byte big-endian length, then the UTF-8 bytes of text; null is written as "". */
    public static byte[] get2BString(String text) {
        byte[] bytes = (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[bytes.length + 2];
        out[0] = (byte) (bytes.length >>> 8);
        out[1] = (byte) bytes.length;
        System.arraycopy(bytes, 0, out, 2, bytes.length);
        return out;
    }

    /** The 8 big-endian bytes of the double's IEEE 754 bits. */
    public static byte[] getDouble(double value) {
        long bits = Double.doubleToLongBits(value);
        byte[] out = new byte[8];
        for (int i = 0; i < 8; i++) {
            out[i] = (byte) (bits >>> (56 - 8 * i));
        }
        return out;
    }
}
