package com.drarevel.android.mrn.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.meituan.android.cipstorage.CIPStorageCenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws views into bitmaps and saves bitmaps as image files for the JS side.
 */
public class ScreenshotUtils {

    /** The view drawn at its laid-out size. */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap in the app's screenshot folder (external storage first, internal as the
     * fallback) and returns the file's absolute path, or null when it cannot be written. quality
     * 1..100 writes a JPEG of that quality; 0 or less writes a lossless PNG.
     */
    public static String saveBitmap(Activity activity, Bitmap bitmap, int quality) {
        if (activity == null || bitmap == null) {
            return null;
        }
        File folder = CIPStorageCenter.requestExternalFilePath(activity, "drarevel", "screenshot");
        if (folder == null) {
            folder = CIPStorageCenter.requestFilePath(activity, "drarevel", "screenshot");
        }
        if (folder == null) {
            return null;
        }
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        boolean jpeg = quality > 0;
        File file = new File(folder, System.currentTimeMillis() + (jpeg ? ".jpg" : ".png"));
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            boolean ok = jpeg
                    ? bitmap.compress(Bitmap.CompressFormat.JPEG, Math.min(quality, 100), fos)
                    : bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            return ok ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
