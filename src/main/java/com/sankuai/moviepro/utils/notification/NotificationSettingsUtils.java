/*
 * Checks whether the app may post notifications and opens system settings pages where the user can
 * change that. openNotificationSettings picks the per-app notification page on Android 8.0 and
 * later. On older releases it tries the app details page and falls back to the main settings
 * screen if that launch throws. Every method first asks PatchProxy whether a redirect applies
 * through the shared static changeQuickRedirect, and if so dispatches there instead.
 */
package com.sankuai.moviepro.utils.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NotificationSettingsUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isNotificationEnabled(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 1522584)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 1522584);
        }
        // Uses the application context and returns the app-wide answer, not a per-channel one.
        return NotificationManagerCompat.from(context.getApplicationContext()).areNotificationsEnabled();
    }

    public static void openAppDetailSettings(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, 6318588)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, 6318588);
            return;
        }
        Intent localIntent = new Intent();
        // NEW_TASK lets the settings screen open in its own task, and the package URI below picks
        // this app's details page.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        localIntent.setData(uri);
        activity.startActivity(localIntent);
    }

    public static void openNotificationSettings(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, 3942851)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, 3942851);
            return;
        }
        // The per-app notification settings action exists from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, activity.getApplicationInfo().uid);
            activity.startActivity(intent);
        } else {
            try {
                // A launch failure here, such as having no matching activity, drops to the general
                // settings screen.
                openAppDetailSettings(activity);
            } catch (Exception e) {
                openGeneralSettings(activity);
            }
        }
    }

    public static void openGeneralSettings(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, 7821017)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, 7821017);
            return;
        }
        // Last resort: any launch failure is only logged, so callers never see an exception from
        // this method.
        try {
            Intent localIntent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
