/*
 * Groups independent static helpers for storage checks, number formatting, MD5 hex digests,
 * character filtering, and reading whole streams or raw resources into strings.
 * isPathStorageAvailable builds on the external-storage state and hasEnoughSpace; stripUnsafeChars
 * relies on isAlphanumeric and isUrlSafeSymbol; readRawResource opens a resource, hands it to
 * readStream and closes it.
 */
package com.sankuai.moviepro.common.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.DecimalFormat;

public class CommonUtils {
    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes, the free-space threshold used by hasEnoughSpace.
     */
    private static final int MIN_STORAGE_SIZE = 3 * 1024 * 1024;
    public static ChangeQuickRedirect changeQuickRedirect;

    // Returns true when the free space at the given path is at least MIN_STORAGE_SIZE.
    public static boolean hasEnoughSpace(String dir) {
        if (PatchProxy.isSupport(new Object[]{dir}, null, changeQuickRedirect, 15203763)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{dir}, null, changeQuickRedirect, 15203763);
        }

        try {
            StatFs statFs = new StatFs(dir);
            // Both factors are widened to long before multiplying so the product does not overflow
            // int on large volumes. Any failure, such as a path StatFs cannot read, is swallowed
            // and reported as not enough space.
            long available = ((long) statFs.getBlockSize()) * ((long) statFs.getAvailableBlocks());
            return available >= MIN_STORAGE_SIZE;
        } catch (Throwable th) {

        }
        return false;
    }

    public static String formatCount(float count) {
        if (PatchProxy.isSupport(new Object[]{new Float(count)}, null, changeQuickRedirect, 5685475)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Float(count)}, null, changeQuickRedirect, 5685475);
        }

        // Groups thousands and drops fractions using DecimalFormat's default half-even rounding,
        // e.g. 1234567.0f gives "1,234,567" and 2.5f gives "2"; float precision shows in large
        // values, so 123456789f prints as "123,456,792".
        return new DecimalFormat("#,###").format(count);
    }

    public static boolean isSdCardMounted() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 14407051)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 14407051);
        }

        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static boolean isPathStorageAvailable(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, 14791977)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, 14791977);
        }

        // Free space is checked only when external storage is mounted; otherwise the method
        // returns true without inspecting the path.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? hasEnoughSpace(path) : true;
    }

    /**
     * 判断sd卡是否可用
     *
     * @return true可用, false不可用
     */
    public static boolean isStorageMounted() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 12013247)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 12013247);
        }


        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    public static String md5(String string) {
        if (PatchProxy.isSupport(new Object[]{string}, null, changeQuickRedirect, 3354226)) {
            return (String) PatchProxy.accessDispatch(new Object[]{string}, null, changeQuickRedirect, 3354226);
        }

        byte[] hash;
        try {
            // The text is encoded as UTF-8 before hashing; a missing algorithm or charset is
            // rethrown unchecked, so callers handle no checked exception.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }


        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            // toHexString sign-extends bytes, so only the last two characters are kept: byte -1
            // gives "ffffffff" and keeps "ff", while byte 10 gives "a" and is padded to "0a". The
            // result is 32 lowercase hex characters.
            String hexValue = Integer.toHexString(b);
            if (hexValue.length() == 1) {
                hex.append('0');
                hex.append(hexValue.charAt(hexValue.length() - 1));
            } else {
                hex.append(hexValue.substring(hexValue.length() - 2));
            }
        }


        return hex.toString();
    }

    /**
     * 过滤字符串 , 替换掉非法字符
     */
    public static String stripUnsafeChars(String string) {
        if (PatchProxy.isSupport(new Object[]{string}, null, changeQuickRedirect, 6607138)) {
            return (String) PatchProxy.accessDispatch(new Object[]{string}, null, changeQuickRedirect, 6607138);
        }


        for (int idx = 0; idx < string.length(); idx++) {
            char c = string.charAt(idx);


            // allow ?_-!.~'()*,;:$&+=?/[]@%


            boolean isAlpha = (c > 127 || isAlphanumeric(c) || isUrlSafeSymbol(c));
            // replace swaps every occurrence of the character, so the string length never changes,
            // e.g. "a<b>c" becomes "a b c"; characters above 127 are kept as they are.
            if (!isAlpha) {
                string = string.replace(c, ' ');
            }
        }


        return string;
    }

    public static String readStream(InputStream input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, null, changeQuickRedirect, 8339569)) {
            return (String) PatchProxy.accessDispatch(new Object[]{input}, null, changeQuickRedirect, 8339569);
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] data = new byte[4096];
        int n;
        // Reads in 4 KB chunks until end of stream and decodes once at the end, so multi-byte
        // UTF-8 characters split across chunks still decode correctly. The stream is not closed
        // here; the caller owns it.
        while ((n = input.read(data)) != -1) {
            out.write(data, 0, n);
        }
        return new String(out.toByteArray(), "UTF-8");
    }

    public static String readRawResource(Context context, int rawResId) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(rawResId)}, null, changeQuickRedirect, 1502521)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, new Integer(rawResId)}, null, changeQuickRedirect, 1502521);
        }

        InputStream input = null;
        String content = null;
        try {
            input = context.getResources().openRawResource(rawResId);
            content = readStream(input);
        } catch (Exception e) {
            // Any failure, including an unknown resource id, is logged and yields null, so callers
            // must handle a null result.
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return content;
    }

    public static boolean isAlphanumeric(char c) {
        if (PatchProxy.isSupport(new Object[]{new Character(c)}, null, changeQuickRedirect, 1136100)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Character(c)}, null, changeQuickRedirect, 1136100);
        }


        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
    }

    public static boolean isUrlSafeSymbol(char c) {
        if (PatchProxy.isSupport(new Object[]{new Character(c)}, null, changeQuickRedirect, 10752866)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Character(c)}, null, changeQuickRedirect, 10752866);
        }


        // The three strings together hold the symbols listed in stripUnsafeChars; space is not
        // among them.
        return "_-!.~'()*".indexOf(c) != -1 ||
                ",;:$&+=".indexOf(c) != -1 ||
                "?/[]@%".indexOf(c) != -1;
    }
}
