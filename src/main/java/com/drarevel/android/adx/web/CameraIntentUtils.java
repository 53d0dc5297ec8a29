/*
 * Prepares camera captures into app-owned files. getOutputFile places a named file in a "drarevel"
 * directory under external storage. getUriForFile turns that file into a FileProvider content URI.
 * The capture methods build image or video intents that write to that URI. A null anywhere in the
 * chain is passed along: no mounted storage or a failed mkdirs gives a null file, a null file
 * gives a null URI, and a null URI makes the capture methods show a toast and return null.
 */
package com.drarevel.android.adx.web;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.drarevel.utils.StorageUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraIntentUtils {


    public static Uri getUriForFile(Context context, File file) {
        // The authority must match a FileProvider declared for this package, or
        // FileProvider.getUriForFile throws IllegalArgumentException.
        String authority = context.getPackageName() + ".fileprovider";
        if (file == null) {
            return null;
        }
        return FileProvider.getUriForFile(context, authority, file);
    }

    public static File getOutputFile(String fileName) {
        if (!isSdCardMounted()) {
            return null;
        }
        File homeFile = StorageUtils.getExternalFileTypedPath(null,"drarevel");
        // The directory is created on first use; if mkdirs fails, null is returned rather than a
        // file that cannot be written.
        if (!homeFile.exists()) {
            if (!homeFile.mkdirs()) {
                return null;
            }
        }
        return new File(homeFile.getPath(), fileName);
    }

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static Intent captureImageIntent(Context context, Uri output) {
        if (output == null) {
            Toast.makeText(context, "SD卡不存在，无法使用拍照功能", Toast.LENGTH_LONG).show();
            return null;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes into a content URI owned by this app, so it needs read and write
        // grants.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // EXTRA_OUTPUT alone does not carry those grants; attaching the URI as ClipData makes the
        // grant flags cover it.
        intent.setClipData(ClipData.newRawUri("uris", output));

        return intent;
    }

    public static Intent captureVideoIntent(Context context, Uri output) {
        if (output == null) {
            Toast.makeText(context, "SD卡不存在，无法使用拍照功能", Toast.LENGTH_LONG).show();
            return null;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.setClipData(ClipData.newRawUri("uris", output));
        return intent;
    }


    public static String createImageFileName() {
        // The timestamp has one-second resolution, so two captures in the same second get the same
        // name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return timeStamp + ".jpg";
    }

}
