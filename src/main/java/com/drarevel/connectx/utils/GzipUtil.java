/*
 * Converts strings to and from gzip bytes, encoding text as UTF-8 both ways so a
 * compress/decompress round trip returns the same string; both methods turn any failure into a
 * null result instead of throwing.
 */
package com.drarevel.connectx.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {

    /**
     * 压缩字符串为 Gzip 格式的字节数组。
     *
     * @param data 要压缩的字符串。
     * @return 压缩后的字节数组。
     */
    public static byte[] compress(String data){
        try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
             GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream)) {
            gzipOutputStream.write(data.getBytes(StandardCharsets.UTF_8));
            // finish writes the gzip trailer before the buffer is read, because the streams are
            // closed only after the return value is taken; without it the returned bytes would be
            // incomplete.
            gzipOutputStream.finish();
            return byteArrayOutputStream.toByteArray();
        }catch (Exception e){
            // Ignore it
            return null;
        }
    }

    /**
     * 解压缩 Gzip 格式的字节数组为字符串。
     *
     * @param compressed 要解压缩的字节数组。
     * @return 解压缩后的字符串。
     */
    public static String decompress(byte[] compressed) {
        // Input that is null, not gzip, or truncated throws here or in the read loop and ends as a
        // null result.
        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(compressed);
             GZIPInputStream gzipInputStream = new GZIPInputStream(byteArrayInputStream);
             ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {

            byte[] buffer = new byte[1024];
            int len;
            while ((len = gzipInputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            return byteArrayOutputStream.toString(StandardCharsets.UTF_8.name());
        }catch (Exception e){
            // Ignore it
            return null;
        }
    }
}
