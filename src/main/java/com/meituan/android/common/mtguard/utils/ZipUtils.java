/*
 * Compresses a byte array with java.util.zip.Deflater at its default level into a zlib stream, and
 * returns an empty array for null input.
 */
package com.meituan.android.common.mtguard.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;

public class ZipUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static byte[] zip(byte[] data) {
        Object[] args = {data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "561a6cd182607714d07c430240fee7e7", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, null, redirect, true, "561a6cd182607714d07c430240fee7e7");
        }
        // Null input returns this zero-length array, but a non-null empty input still gives a
        // short non-empty zlib stream with header and checksum.
        byte[] result = new byte[0];
        if (data != null) {
            Deflater deflater = new Deflater();
            deflater.reset();
            deflater.setInput(data);
            deflater.finish();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);
            try {
                byte[] buffer = new byte[1024];
                while (!deflater.finished()) {
                    // Each deflate call writes at most 1024 bytes and returns the count, so only
                    // that prefix is copied; finish() above is what lets finished() turn true.
                    outputStream.write(buffer, 0, deflater.deflate(buffer));
                }
                data = outputStream.toByteArray();
            } catch (Exception e) {
                // on failure the uncompressed input is returned
                e.printStackTrace();
            } finally {
                try {
                    outputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
            // Frees the deflater's native memory, and runs after the catch so the fallback path
            // releases it too.
            deflater.end();
            result = data;
        }
        return result;
    }
}
