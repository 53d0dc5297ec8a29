/*
 * Exposes to React Native a promise-based method that reads an image file from a given path and
 * hands the decoded bitmap to ImageSaver along with the current activity. may_save_image checks
 * for an attached activity, then a non-empty path, then granted storage permissions, and rejects
 * the promise at the first failure; only a decoded bitmap leads to resolve(true). When permissions
 * are missing it posts showPermissionDialog to the UI thread, and that dialog's positive button
 * reaches requestPermissions. Each step reads getCurrentActivity again instead of holding one
 * activity reference.
 */
package com.sankuai.moviepro.config;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.i;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.StringUtils;
import com.sankuai.moviepro.permission.PermissionHelper;
import com.sankuai.moviepro.utils.images.ImageSaver;

import java.io.FileInputStream;

public class MRNSaveImageModule extends ReactContextBaseJavaModule {
    /**
     * Returned by getName, so JavaScript reaches this module under this string; the dialog's
     * negative button also logs under it.
     */
    public static final String TAG = "MAYSaveImageUtils";

    /**
     * Maps both storage permissions to the same label resource, permission_external_storage.
     */
    public static final android.support.v4.util.a<String, Integer> PERMISSION_MAP = new android.support.v4.util.a<>();

    static {
        PERMISSION_MAP.put(Manifest.permission.READ_EXTERNAL_STORAGE, R.string.permission_external_storage);
        PERMISSION_MAP.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.permission_external_storage);
    }


    public MRNSaveImageModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * The promise may be null, so every resolve and reject is guarded. No file is read unless both
     * permissions are already granted.
     */
    @ReactMethod()
    public void may_save_image(String screenShot, Promise promise) {
        // Checked first because both the dialog and ImageSaver need an activity.
        if (getCurrentActivity() == null) {
            if (promise != null) {
                promise.reject("error", "Failed to save ");
            }
            return;
        }


        if (StringUtils.isEmpty(screenShot)) {
            if (promise != null) {
                promise.reject("error", "Failed to save ");
            }
        } else {
            // If either permission is missing, the dialog is scheduled and the promise is rejected
            // at once without waiting for the user's choice, so the JavaScript side must call
            // again after permission is granted.
            if (!PermissionHelper.checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPermissionDialog();
                    }
                });
                if (promise != null) {
                    promise.reject("error", "Failed to save ");
                }
            } else {
                Bitmap bitmap = getScreenShotBitmap(screenShot);
                // The activity is checked again because it can detach while the file is decoded; a
                // null bitmap from a missing or undecodable file also rejects.
                if (bitmap != null && getCurrentActivity() != null) {
                    ImageSaver.save(getCurrentActivity(), bitmap);
                    if (promise != null) {
                        promise.resolve(true);
                    }
                } else if (promise != null) {
                    promise.reject("error", "Failed to save ");
                }

            }
        }
    }

    /**
     * Returns null when the file cannot be opened or decoded; exceptions are logged and swallowed,
     * and the stream is closed in finally whether or not decoding succeeded.
     */
    private Bitmap getScreenShotBitmap(String path) {
        Bitmap bitmap = null;

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (Exception e) {
            Log.e("MAYSaveImageUtils", "bitmap failed");
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                Log.e("MAYSaveImageUtils", "bitmap failed");
            }
        }


        return bitmap;
    }


    private void showPermissionDialog() {


        // The dialog appears only when the current activity is an instance of i; otherwise the
        // method returns and the user sees nothing.
        if (getCurrentActivity() == null || !(getCurrentActivity() instanceof i)) {
            return;
        }

        i activity = (i) getCurrentActivity();
        if (activity == null) {
            return;
        }

        // The chain ends in show(); the text passed in is permission_message formatted with the
        // storage label, the listener given with permission_positive calls
        // requestPermissions(true), and the one given with permission_negative only logs.
        new android.support.v7.app.b.a(activity)
                .b(getCurrentActivity().getString(R.string.permission_message, getCurrentActivity().getString(R.string.permission_external_storage)))
                .a(R.string.permission_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions(true);
                    }
                })
                .b(R.string.permission_negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.e(TAG, "no set");
                    }
                })
                .a(true)
                .b()
                .show();
    }

    // Opens the app's system settings page so the user can grant the permissions there.
    private void requestPermissions(boolean isPermanent) {
        if (getCurrentActivity() == null) {

            return;

        }

        Context context = getCurrentActivity();
        if (context == null) {
            return;
        }

        // Only true does anything; the dialog's positive button passes true, and the package: URI
        // points the settings screen at this app's own entry.
        if (isPermanent) {
            final Uri uri = Uri.parse("package:" + context.getPackageName());
            final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(uri);
            getCurrentActivity().startActivity(intent);
        }


    }
}
