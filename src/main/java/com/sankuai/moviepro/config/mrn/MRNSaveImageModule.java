/*
 * Exposes a React Native module with one bridge method that reads a local image file into a
 * Bitmap, hands it to ShotImageUtils for asynchronous saving and resolves the JS promise with
 * true. Control goes may_save_image, then the storage permission check, then getScreenShotBitmap,
 * then ShotImageUtils.saveBitmapAsync. When storage permissions are missing, the promise is
 * rejected first and showPermissionDialog is posted to the UI thread. That dialog's confirm button
 * calls requestPermissions(true), which opens the app's system settings page. Every failure path
 * rejects with the same code and message, so JS cannot tell the causes apart.
 */
package com.sankuai.moviepro.config.mrn;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils2;
import com.sankuai.moviepro.permission.PermissionChecker;
import com.sankuai.moviepro.utils.images.ShotImageUtils;

import java.io.FileInputStream;

public class MRNSaveImageModule extends ReactContextBaseJavaModule {
    public static final String TAG = "MAYSaveImageUtils";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps each storage permission name to the string resource used as its label, and both entries
     * share one resource. It is filled once in the static block and is not read anywhere else in
     * this class.
     */
    public static final ArrayMap<String, Integer> PERMISSION_MAP = new ArrayMap<>();

    static {
        PERMISSION_MAP.put("android.permission.READ_EXTERNAL_STORAGE", R.string.a9g);
        PERMISSION_MAP.put("android.permission.WRITE_EXTERNAL_STORAGE", R.string.a9g);
    }

    /**
     * Opens the path as a file stream and decodes it. Any exception while opening or decoding
     * yields null, and BitmapFactory.decodeStream also returns null for data it cannot decode;
     * may_save_image treats either case as a failure. The stream is closed on every exit path, and
     * close errors are swallowed.
     */
    private Bitmap getScreenShotBitmap(String uri) {
        // When a patch is registered for this method id, PatchProxy runs the patch and its result
        // is returned instead of the body. The same guard heads every method below.
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, 309904)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, 309904);
        }
        FileInputStream fis = null;
        Bitmap bitmap;
        try {
            fis = new FileInputStream(uri);
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (Exception e2) {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                }
            }
            return null;
        } catch (Throwable th) {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                }
            }
            throw th;
        }
        // Reached only after the stream opened and decoding did not throw, so fis is non-null
        // here.
        try {
            fis.close();
        } catch (Exception e) {
        }
        return bitmap;
    }

    public MRNSaveImageModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // There is no early return here, because super has already run and the module is usable
        // either way.
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, 4135221)) {
            PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, 4135221);
        }
    }

    @Override
    public String getName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3244164)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3244164);
        }
        // JS finds this module by this name.
        return TAG;
    }

    /**
     * Only the true branch has an effect. It opens the system settings page for this package so
     * the user can grant storage access by hand, and a null activity makes it a no-op.
     */
    private void requestPermissions(boolean fromDialog) {
        if (PatchProxy.isSupport(new Object[]{new Byte(fromDialog ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5362046)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(fromDialog ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5362046);
        } else if (!fromDialog) {
        } else {
            Activity activity = getCurrentActivity();
            if (activity != null) {
                // A package name p becomes the URI package:p, which tells the settings action
                // which app's details to show.
                Uri url = Uri.parse("package:" + activity.getPackageName());
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(url);
                activity.startActivity(intent);
            }
        }
    }

    private void showPermissionDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13756693)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13756693);
            return;
        }
        Activity activity = getCurrentActivity();
        // A null activity, or one that is not a FragmentActivity, ends the call without any
        // dialog.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        // The message formats string a9k with a9g as its argument, the same label that
        // PERMISSION_MAP stores.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragmentActivity).setMessage(activity.getString(R.string.a9k, activity.getString(R.string.a9g)));
        // Confirm opens the app's system settings page; cancel only dismisses
        builder.setPositiveButton(R.string.a9p, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MRNSaveImageModule.this.requestPermissions(true);
            }
        }).setNegativeButton(R.string.a9l, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setCancelable(true).create().show();
    }

    /**
     * Expects a local file path. No current activity or an empty uri rejects the promise.
     */
    @ReactMethod
    public void may_save_image(String uri, Promise promise) {
        if (PatchProxy.isSupport(new Object[]{uri, promise}, this, changeQuickRedirect, 6052736)) {
            PatchProxy.accessDispatch(new Object[]{uri, promise}, this, changeQuickRedirect, 6052736);
            return;
        }
        Activity activity = getCurrentActivity();
        if (activity == null) {
            if (promise != null) {
                promise.reject("error", "Failed to save ");
            }
            return;
        }
        // An empty uri skips all work and falls through to the final rejection.
        if (!DateUtils2.isEmpty(uri)) {
            // Both the read and the write permission must already be granted; this method never
            // requests them itself.
            if (PermissionChecker.areAllPermissionsGranted("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                Bitmap bmp = getScreenShotBitmap(uri);
                // The activity is read again because it may have gone away during decoding. If it
                // is null by then, the decoded bitmap is not saved and the promise is rejected.
                if (bmp != null && getCurrentActivity() != null) {
                    ShotImageUtils.saveBitmapAsync(getCurrentActivity(), bmp);
                    if (promise != null) {
                        // Resolves right after saveBitmapAsync returns.
                        promise.resolve(true);
                    }
                } else if (promise != null) {
                    promise.reject("error", "Failed to save ");
                }
            } else {
                // The promise is rejected before the dialog appears. The dialog is posted to the
                // UI thread because React methods run on the native modules thread.
                if (promise != null) {
                    promise.reject("error", "Failed to save ");
                }
                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MRNSaveImageModule.this.showPermissionDialog();
                    }
                });
            }
        } else if (promise != null) {
            promise.reject("error", "Failed to save ");
        }
    }
}
