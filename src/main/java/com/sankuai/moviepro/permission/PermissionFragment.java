/*
 * Runs Android runtime permission requests from a fragment with no UI and reports one granted or
 * denied result through PermissionCallback. newInstance reuses or adds a fragment tagged by
 * request code, onAttach reads its arguments, filters the permissions and finds a callback, and
 * onCreate starts the first check. requestPermissionsIfNeeded runs again after the system
 * permission prompt (request code 1) and after the app settings screen (request code 2). Each time
 * it either requests again, shows a dialog leading to settings, or finishes. finishWithResult
 * notifies the callback and removes the fragment.
 */
package com.sankuai.moviepro.permission;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArraySet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sankuai.moviepro.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PermissionFragment extends Fragment {
    public static final String TAG = PermissionFragment.class.getName();

    /**
     * Maps permissions to string resource ids joined into the dialog text; both location
     * permissions share one id, as do both storage permissions.
     */
    public static final androidx.collection.ArrayMap<String, Integer> PERMISSION_MESSAGES;

    static {
        PERMISSION_MESSAGES = new androidx.collection.ArrayMap<>();
        PERMISSION_MESSAGES.put(Manifest.permission.CAMERA, R.string.a9f);
        PERMISSION_MESSAGES.put(Manifest.permission.READ_PHONE_STATE, R.string.a9o);
        PERMISSION_MESSAGES.put(Manifest.permission.ACCESS_FINE_LOCATION, R.string.a9j);
        PERMISSION_MESSAGES.put(Manifest.permission.ACCESS_COARSE_LOCATION, R.string.a9j);
        PERMISSION_MESSAGES.put(Manifest.permission.READ_EXTERNAL_STORAGE, R.string.a9g);
        PERMISSION_MESSAGES.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.a9g);
    }

    /**
     * Set through setCallback, or found in onAttach from the parent fragment or the activity; when
     * it stays null the result is not reported.
     */
    @Nullable
    public PermissionCallback callback;

    /**
     * Stays -1 when the fragment has no arguments, and onAttach then skips the callback lookup.
     */
    public int requestCode = -1;
    /**
     * With enableDenied false a denial is not accepted: a permission denied once is requested
     * again, and the dialog's negative button finishes the activity.
     */
    public boolean enableDenied = true, showDialogIfDeniedForever = true;
    public String[] permissions = {};

    public Dialog dialog;

    public PermissionFragment() {
    }

    /**
     * The tag is TAG plus the request code, so a second call with the same code returns the
     * existing fragment and its new arguments are ignored; commitAllowingStateLoss does not attach
     * the fragment at once.
     */
    public static PermissionFragment newInstance(@NonNull FragmentManager fragmentManager, int requestCode, boolean enableDenied, boolean showDialogIfDeniedForever, String... permission) {
        Fragment existing = fragmentManager.findFragmentByTag(TAG + requestCode);
        if (existing instanceof PermissionFragment) {
            return (PermissionFragment) existing;
        }
        Bundle args = new Bundle();
        args.putInt("request_code", requestCode);
        args.putBoolean("enable_denied", enableDenied);
        args.putBoolean("show_dialog_if_denied_forever", showDialogIfDeniedForever);
        args.putStringArray("permissions", permission);
        PermissionFragment permissionFragment = new PermissionFragment();
        permissionFragment.setArguments(args);
        fragmentManager.beginTransaction().add(permissionFragment, TAG + requestCode).commitAllowingStateLoss();
        return permissionFragment;
    }

    public final void requestPermissionsIfNeeded(boolean first) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        dismissDialog();
        boolean foreverDenied = false, denied = false;
        ArraySet<String> deniedPermissions = new ArraySet<>();
        // A missing permission for which shouldShowRequestPermissionRationale is false was either
        // never asked or blocked for good, so on the first pass it is requested rather than
        // treated as refused.
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(permission)) {
                    denied = true;
                } else {
                    deniedPermissions.add(permission);
                    foreverDenied = true;
                }
            }
        }
        // A permission that can still be asked takes precedence: for example, with CAMERA denied
        // once and READ_PHONE_STATE blocked, a later pass with enableDenied true finishes with
        // false and shows no settings dialog.
        if (denied) {
            if (first || !enableDenied) {
                openSettingsOrRequest(false);
            } else {
                finishWithResult(false);
            }
            return;
        }
        if (foreverDenied) {
            if (first) {
                openSettingsOrRequest(false);
            } else {
                if (showDialogIfDeniedForever) {
                    showRationaleDialog(deniedPermissions);
                } else {
                    finishWithResult(false);
                }
            }
        } else {
            finishWithResult(true);
        }
    }

    /**
     * Drops WRITE_EXTERNAL_STORAGE on Android 10+ and always requests both location permissions together.
     */
    public final String[] filterPermissions(String[] permissions) {
        List<String> permissionList = new ArrayList<>();
        boolean containsFine = false, containsCoarse = false;
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                continue;
            }

            permissionList.add(permission);
            if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                containsCoarse = true;
            } else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                containsFine = true;
            }
        }

        // The XOR is true only when exactly one location permission is present; for example,
        // [ACCESS_COARSE_LOCATION] becomes [ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION].
        if (containsCoarse ^ containsFine) {
            if (containsCoarse) {
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            } else {
                permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        }

        return permissionList.toArray(new String[0]);
    }

    /**
     * Runs before any new request or dialog and on finish or destroy, so an earlier dialog is
     * closed first.
     */
    public final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public final void finishWithResult(boolean result) {
        dismissDialog();

        // The callback runs before the removal, while the fragment is still added.
        if (callback != null) {
            callback.onPermissionResult(requestCode, result);
        }
        FragmentManager fragmentManager = getFragmentManager();
        // A fragment that is no longer attached has no manager here and is not removed.
        if (fragmentManager == null) {
            return;
        }
        fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
    }

    public final void openSettingsOrRequest(boolean openSettings) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (openSettings) {
            Uri uri = Uri.parse("package:" + context.getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(uri);
            // Code 2 routes the return from the settings screen to onActivityResult.
            startActivityForResult(intent, 2);
        } else {
            // Code 1 routes the system prompt's answer to onRequestPermissionsResult.
            requestPermissions(permissions, 1);
        }
    }

    public final void showRationaleDialog(ArraySet<String> deniedPermissions) {
        FragmentActivity activity = getActivity();
        Context context = getContext();
        if (activity == null || context == null) {
            return;
        }
        dismissDialog();

        // A set removes repeated ids, so denying both location permissions names location once;
        // permissions with no map entry add nothing, and the order of the joined parts is not
        // fixed.
        Set<Integer> messageTexts = new HashSet<>();
        for (int i = 0; i < deniedPermissions.size(); i++) {
            Integer text = PERMISSION_MESSAGES.get(deniedPermissions.valueAt(i));
            if (text != null) {
                messageTexts.add(text);
            }
        }

        StringBuilder messageBuilder = new StringBuilder();
        boolean first = true;
        for (Integer textResId : messageTexts) {
            if (!first) {
                messageBuilder.append(',');
            } else {
                first = false;
            }
            messageBuilder.append(getString(textResId));
        }
        // The dialog cannot be cancelled, so it closes only through a button or dismissDialog.
        dialog = new AlertDialog.Builder(context)
                .setMessage(getString(R.string.a9k, messageBuilder.toString()))
                .setPositiveButton(R.string.a9p, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openSettingsOrRequest(true);
                    }
                })
                .setNegativeButton(R.string.a9l, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (enableDenied) {
                            finishWithResult(false);
                        } else {
                            // The activity is finished without calling the callback.
                            activity.finish();
                        }
                    }
                })
                .setCancelable(false).create();
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the settings return is handled; the re-check with first false shows the dialog
        // again or reports false if a permission is still missing.
        if (requestCode != 2) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        requestPermissionsIfNeeded(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Arguments replace the field defaults; the permissions are filtered once here, before
            // onCreate uses them.
            requestCode = arguments.getInt("request_code", 0);
            enableDenied = arguments.getBoolean("enable_denied", true);
            showDialogIfDeniedForever = arguments.getBoolean("show_dialog_if_denied_forever", true);
            if (arguments.getStringArray("permissions") != null) {
                permissions = filterPermissions(arguments.getStringArray("permissions"));
            }
        }

        if (requestCode == -1) {
            return;
        }

        Fragment parent = getParentFragment();
        FragmentActivity activity = getActivity();

        // A callback set through setCallback before attach is kept; otherwise a parent fragment
        // that implements PermissionCallback is preferred over the activity.
        if (callback == null) {
            if (parent instanceof PermissionCallback) {
                this.callback = (PermissionCallback) parent;
            } else if (activity instanceof PermissionCallback) {
                this.callback = (PermissionCallback) activity;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list can be empty after filtering, for example [WRITE_EXTERNAL_STORAGE] on Android
        // 10 and later, which reports true at once.
        if (permissions.length == 0) {
            finishWithResult(true);
            return;
        }
        requestPermissionsIfNeeded(true);
    }

    @Override
    public void onDestroy() {
        // Closes the dialog so it does not outlive the fragment.
        dismissDialog();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults is not read; the state is checked again with checkSelfPermission, and an
        // empty permissions array goes to the superclass without a result.
        if (requestCode == 1 && permissions.length > 0) {
            requestPermissionsIfNeeded(false);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    /**
     * granted is true only when every filtered permission is held, or when there were none to
     * request.
     */
    public interface PermissionCallback {
        void onPermissionResult(int requestCode, boolean granted);
    }
}
