/*
 * Generates QR code bitmaps with ZXing and post-processes them. createQrCode encodes the content
 * into a BitMatrix of the requested size and paints it into an ARGB_8888 bitmap. It can then pass
 * the bitmap through overlayBitmap, which centers an icon on it, and through cropQrCodeArea, which
 * uses the same BitMatrix to cut a square around the code's set bits. The overlay step runs before
 * the crop. Because the overlay result keeps the background's size, the matrix coordinates still
 * line up with the bitmap when cropping.
 */
package com.sankuai.moviepro.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class QrCodeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Bitmap overlayBitmap(Bitmap background, Bitmap toOverlayBitmap) {
        if (PatchProxy.isSupport(new Object[]{background, toOverlayBitmap}, null, changeQuickRedirect, 5274643)) {
            return (Bitmap)PatchProxy.accessDispatch(new Object[]{background, toOverlayBitmap}, null, changeQuickRedirect, 5274643);
        } else if (background == null) {
            return null;
        } else if (toOverlayBitmap == null) {
            return background;
        } else {
            int backgroundWidth = background.getWidth();
            int backgroundHeight = background.getHeight();
            // A background of zero width or height gives null, while a zero-sized overlay returns
            // the background as it is.
            if (backgroundWidth != 0 && backgroundHeight != 0) {
                int toOverlayWidth = toOverlayBitmap.getWidth();
                int toOverlayHeight = toOverlayBitmap.getHeight();
                if (toOverlayWidth != 0 && toOverlayHeight != 0) {
                    // the overlay is scaled to a third of the background width, centered
                    float scaleX = 1.0F * (float)backgroundWidth / 3.0F / (float)toOverlayWidth;
                    Bitmap result = null;
                    Bitmap bitmap = Bitmap.createBitmap(backgroundWidth, backgroundHeight, Bitmap.Config.ARGB_8888);

                    try {
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawBitmap(background, 0.0F, 0.0F, null);
                        // Example: a 300-pixel-wide background and a 50-pixel-wide overlay give
                        // scaleX 2.0, so the overlay is drawn 100 pixels wide. The same factor is
                        // used vertically, which keeps its aspect ratio. Scaling about the
                        // background center while drawing the overlay centered keeps the overlay's
                        // center fixed.
                        canvas.scale(scaleX, scaleX, (float)backgroundWidth / 2.0F, backgroundHeight / 2.0F);
                        canvas.drawBitmap(toOverlayBitmap, (backgroundWidth - toOverlayWidth) / 2.0F, (backgroundHeight - toOverlayHeight) / 2.0F, null);
                        canvas.save();
                        canvas.restore();
                        result = bitmap;
                    } catch (Exception e) {
                    }

                    // If drawing throws, the exception is swallowed and null is returned, not the
                    // background.
                    return result;
                } else {
                    return background;
                }
            } else {
                return null;
            }
        }
    }

    public static Bitmap cropQrCodeArea(BitMatrix matrix, Bitmap sourceBitmap) {
        if (PatchProxy.isSupport(new Object[]{matrix, sourceBitmap}, null, changeQuickRedirect, 1214275)) {
            return (Bitmap)PatchProxy.accessDispatch(new Object[]{matrix, sourceBitmap}, null, changeQuickRedirect, 1214275);
        } else {
            try {
                int[] topLeft = matrix.getTopLeftOnBit();
                int[] bottomRight = matrix.getBottomRightOnBit();
                int left = topLeft[0];
                int top = topLeft[1];
                int right = bottomRight[0];
                int bottom = bottomRight[1];
                // Cropping happens only when the set bits start away from the top and left edges
                // and enclose a non-empty box; otherwise the source bitmap is returned.
                if (left > 0 && top > 0 && left < right && top < bottom) {
                    int width = right - left;
                    int height = bottom - top;
                    // The larger side is used for both dimensions so the crop is square. Example:
                    // on bits from (20, 22) to (180, 178) give width 160 and height 156, so
                    // crop_width is 160. After the margin the crop starts at (15, 17) and is 170
                    // pixels square.
                    int crop_width = Math.max(width, height);
                    // keep a 5 pixel margin around the code
                    left -= 5;
                    top -= 5;
                    crop_width += 10;
                    int crop_height = crop_width;
                    // If the enlarged square runs past the source bitmap, createBitmap throws, the
                    // catch prints the trace, and the uncropped source bitmap is returned.
                    return Bitmap.createBitmap(sourceBitmap, left, top, crop_width, crop_height);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return sourceBitmap;
        }
    }

    public static Bitmap createQrCode(String content, int width, int height, Bitmap icon, boolean shouldCrop) {
        if (PatchProxy.isSupport(new Object[]{content, width, height, icon, shouldCrop ? Byte.valueOf((byte)1) : Byte.valueOf((byte)0)}, null, changeQuickRedirect, 12924000)) {
            return (Bitmap)PatchProxy.accessDispatch(new Object[]{content, width, height, icon, shouldCrop ? Byte.valueOf((byte)1) : Byte.valueOf((byte)0)}, null, changeQuickRedirect, 12924000);
        } else {
            try {
                // Null or empty content returns null before any encoding.
                if (TextUtils.isEmpty(content)) {
                    return null;
                }

                Map<EncodeHintType, Object> hints = new HashMap<>();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                // The hints use UTF-8 text, error correction level Q and no quiet-zone margin
                // around the code.
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);
                hints.put(EncodeHintType.MARGIN, 0);
                BitMatrix bitMatrix = (new QRCodeWriter()).encode(content, BarcodeFormat.QR_CODE, width, height, hints);
                // Pixels are stored row by row: pixel (x, y) sits at index y * width + x, so with
                // width 200 the pixel (3, 2) lands at 403.
                int[] pixels = new int[width * height];

                for(int y = 0; y < height; ++y) {
                    for(int x = 0; x < width; ++x) {
                        // Set bits get one color value and unset bits the other.
                        if (bitMatrix.get(x, y)) {
                            pixels[y * width + x] = -16777216;
                        } else {
                            pixels[y * width + x] = -1;
                        }
                    }
                }

                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                if (icon != null) {
                    // The overlay keeps the bitmap's dimensions but returns null if drawing fails.
                    bitmap = overlayBitmap(bitmap, icon);
                }

                if (shouldCrop) {
                    // Cropping uses the matrix bounds, which match this bitmap because its size
                    // equals the encoded width and height.
                    bitmap = cropQrCodeArea(bitMatrix, bitmap);
                }

                return bitmap;
            } catch (WriterException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
