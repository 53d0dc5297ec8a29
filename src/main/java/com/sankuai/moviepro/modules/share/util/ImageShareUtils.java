/*
 * Builds WeChat media messages from images on disk and makes time-based keys. createImageMessage
 * wraps a file path in a WXImageObject and, for scene 0 only, decodes the file and hands it to
 * compressThumbnail. compressThumbnail shrinks the bitmap under a pixel budget and stores the
 * result as JPEG bytes in thumbData. createTimestampedKey appends the SntpClock time in
 * milliseconds to a prefix.
 */
package com.sankuai.moviepro.modules.share.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meituan.android.time.SntpClock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.ByteArrayOutputStream;

public class ImageShareUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static WXMediaMessage createImageMessage(String imagePath, int scene) {
        WXMediaMessage wXMediaMessage;
        if (PatchProxy.isSupport(new Object[]{imagePath, new Integer(scene)}, null, changeQuickRedirect, 4838395)) {
            return (WXMediaMessage) PatchProxy.accessDispatch(new Object[]{imagePath, new Integer(scene)}, null, changeQuickRedirect, 4838395);
        }
        WXImageObject wXImageObject = new WXImageObject();
        wXImageObject.setImagePath(imagePath);
        WXMediaMessage wXMediaMessage2 = new WXMediaMessage();
        wXMediaMessage2.mediaObject = wXImageObject;
        // Only scene 0 gets a thumbnail. If decodeFile returns null because the file cannot be
        // decoded, compressThumbnail catches the resulting exception and thumbData stays unset.
        if (scene == 0) {
            wXMediaMessage = wXMediaMessage2;
            compressThumbnail(wXMediaMessage2, BitmapFactory.decodeFile(imagePath));
        } else {
            wXMediaMessage = wXMediaMessage2;
        }
        return wXMediaMessage;
    }

    public static String createTimestampedKey(String prefix) {
        if (PatchProxy.isSupport(new Object[]{prefix}, null, changeQuickRedirect, 550795)) {
            return (String) PatchProxy.accessDispatch(new Object[]{prefix}, null, changeQuickRedirect, 550795);
        }
        // A null prefix yields only the millisecond digits rather than a string starting with
        // "null". For example, prefix "s" at time 1000 gives "s1000".
        if (prefix == null) {
            return String.valueOf(SntpClock.currentTimeMillis());
        }
        return prefix + SntpClock.currentTimeMillis();
    }

    public static void compressThumbnail(WXMediaMessage wXMediaMessage, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{wXMediaMessage, bitmap}, null, changeQuickRedirect, 1469643)) {
            PatchProxy.accessDispatch(new Object[]{wXMediaMessage, bitmap}, null, changeQuickRedirect, 1469643);
            return;
        }
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Both sides are halved together with integer division until the pixel count is at
            // most 62500. For example, 1080x1920 (2,073,600) becomes 540x960, then 270x480, then
            // 135x240 (32,400), where the loop stops.
            while (width * height > 62500) {
                width /= 2;
                height /= 2;
            }
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            createScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream);
            // The JPEG bytes are copied into the message before the scaled bitmap is recycled, so
            // recycling does not affect thumbData.
            wXMediaMessage.thumbData = byteArrayOutputStream.toByteArray();
            createScaledBitmap.recycle();
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
