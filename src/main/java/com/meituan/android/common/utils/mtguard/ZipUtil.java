/*
 * Compresses and decompresses byte arrays in the zlib format with java.util.zip Deflater and
 * Inflater, so decompress reverses compress. Each call uses a fresh engine, drains its output in
 * 1024-byte chunks into a ByteArrayOutputStream and ends the engine afterwards; no state is shared
 * between calls.
 */
package com.meituan.android.common.utils.mtguard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class ZipUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    // On failure the input is returned unchanged; null input gives an empty array.
    public static byte[] compress(byte[] data) {
        byte[] output;
        if (PatchProxy.isSupport(new Object[]{data},null,changeQuickRedirect,true,"e6cf18c46d265edc294704589217e5ad",4611686018427387904L)){
            return (byte[]) PatchProxy.accessDispatch(new Object[]{data},null,changeQuickRedirect,true,"e6cf18c46d265edc294704589217e5ad");
        }
        output = new byte[0];
        if (data == null) {
            return output;
        }
        Deflater compresser = new Deflater();
        compresser.reset();
        compresser.setInput(data);
        // finish marks the input complete so the deflater emits the remaining data and the stream
        // trailer; without it finished never becomes true and the loop would not end.
        compresser.finish();
        // Capacity starts at the input length and grows as needed, for example when a tiny input
        // gains the zlib header and trailer.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
        try {
            byte[] buf = new byte[1024];
            while (!compresser.finished()) {
                int i = compresser.deflate(buf);
                bos.write(buf, 0, i);
            }
            // data is replaced only after the loop completes, so an exception leaves the original
            // input to be returned.
            data = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // end releases the engine's native memory; the instance is not used again.
        compresser.end();
        output = data;
        return output;
    }


    // On failure the input is returned unchanged; null input gives an empty array.
    public static byte[] decompress(byte[] data) {
        byte[] output;
        if (PatchProxy.isSupport(new Object[]{data},null,changeQuickRedirect,true,"f74d823ec02c446bc4cf18036616519b",4611686018427387904L)){
            return (byte[]) PatchProxy.accessDispatch(new Object[]{data},null,changeQuickRedirect,true,"f74d823ec02c446bc4cf18036616519b");
        }
        output = new byte[0];
        if (data == null) {
            return output;
        }
        // The default Inflater expects the zlib header written by compress's default Deflater; raw
        // or corrupt streams make inflate throw DataFormatException, which is caught below.
        Inflater decompresser = new Inflater();
        decompresser.reset();
        decompresser.setInput(data);
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
        try {
            byte[] buf = new byte[1024];
            while (!decompresser.finished()) {
                int i = decompresser.inflate(buf);
                // Truncated or empty input can never finish
                if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    throw new DataFormatException("incomplete compressed data");
                }
                bos.write(buf, 0, i);
            }
            // Example: a stream holding 3000 bytes inflates in three passes of 1024, 1024 and 952
            // bytes before finished becomes true.
            data = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        decompresser.end();
        output = data;
        return output;
    }
}
