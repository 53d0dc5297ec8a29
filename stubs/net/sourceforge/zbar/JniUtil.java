// Stand-in for the maker's native (ZBar-based) code reader: hands the luminance bytes on to zxing core's readers.
package net.sourceforge.zbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.MultiFormatOneDReader;
import com.google.zxing.qrcode.QRCodeReader;

public class JniUtil {
    private String qrFormat;
    private String barcodeFormat;
    private int[] qrCorners;

    /** Reads a QR code from the grey bytes; fills points with the count then x,y pairs; null when none is found. */
    public String MTQRcodeReader(int width, int height, byte[] bytes, int[] points) {
        qrFormat = null;
        qrCorners = null;
        points[0] = 0;
        try {
            Result result = new QRCodeReader().decode(bitmap(width, height, bytes));
            ResultPoint[] found = result.getResultPoints();
            int n = found == null ? 0 : Math.min(found.length, (points.length - 1) / 2);
            points[0] = n;
            for (int i = 0; i < n; i++) {
                points[2 * i + 1] = (int) found[i].getX();
                points[2 * i + 2] = (int) found[i].getY();
            }
            if (n >= 3) {
                qrCorners = new int[8];
                for (int i = 0; i < 8 && i / 2 < n; i++) {
                    qrCorners[i] = points[i + 1];
                }
            }
            qrFormat = "QRCODE";
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }

    public String getQRcodeFormat() {
        return qrFormat;
    }

    public int[] GetQRcodeCorner() {
        return qrCorners;
    }

    /** Reads a 1D code from the grey bytes; null when none is found. */
    public String MTOnedReader(int width, int height, byte[] bytes, int mode) {
        barcodeFormat = null;
        try {
            Result result = new MultiFormatOneDReader(null).decode(bitmap(width, height, bytes));
            barcodeFormat = result.getBarcodeFormat().name().replace("_", "").replace("ITF", "I25");
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }

    public String getBarcodeFormat() {
        return barcodeFormat;
    }

    /** Scales src (srcWidth x srcHeight) into dst (dstWidth x dstHeight), nearest pixel. */
    public void resize(int srcWidth, int srcHeight, byte[] src, int dstWidth, int dstHeight, byte[] dst) {
        for (int y = 0; y < dstHeight; y++) {
            int sy = y * srcHeight / dstHeight;
            for (int x = 0; x < dstWidth; x++) {
                dst[y * dstWidth + x] = src[sy * srcWidth + x * srcWidth / dstWidth];
            }
        }
    }

    /** Turns the width x height image a quarter clockwise in place (it becomes height x width). */
    public void rot90(int width, int height, byte[] bytes) {
        byte[] copy = bytes.clone();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                bytes[x * height + (height - 1 - y)] = copy[y * width + x];
            }
        }
    }

    private static BinaryBitmap bitmap(int width, int height, byte[] bytes) {
        return new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(bytes, width, height, 0, 0, width, height, false)));
    }
}
