/*
 * Shows a short message as a system toast when app notifications are enabled, and as a Snackbar on
 * an Activity otherwise. show picks the path, and showShort, showLong and showShortRes all call
 * it. The toast path shows the Toast only if hookToast returns true. On API level N_MR1 or release
 * 7.1.1, hookToast uses reflection to wrap each Handler held by the toast's TN object in
 * HandlerWrapper, which catches any Throwable thrown while dispatching.
 */
package com.drarevel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.material.snackbar.Snackbar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;

public class SnackbarUtils {

    /**
     * True only when the release string is exactly "7.1.1"; hookToast also tests SDK_INT, so other
     * N_MR1 releases take the same path.
     */
    public static final boolean isAndroid711 = "7.1.1".equals(Build.VERSION.RELEASE);

    /**
     * Source-only retention and no members, so it marks duration parameters for readers and tools
     * but checks no value at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Duration {

    }

    /**
     * 当前通知是否开打了，这里判断的是全局的开关，不是某个渠道或者某个通知组
     *
     * @param context context
     * @return 是否开打了
     */
    public static boolean areNotificationsEnabled(@NonNull Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 在Activity的最顶层显示一个Snackbar
     *
     * @param activity current activity
     * @param message  message
     * @param duration Snackbar.LENGTH_LONG or Snackbar.LENGTH_SHORT
     */
    public static void showInActivity(Activity activity, CharSequence message, @Duration int duration) {
        if (activity == null) {
            return;
        }
        View view = activity.findViewById(android.R.id.content);
        if (null != view) {
            showSnackbar(view, message, duration);
        }
    }

    /**
     * 在App任何地方显示提示信息:
     * 1、通知开关打开时，显示系统toast提示。
     * 2、通知开关关闭时，在Activity中使用Snackbar显示。
     *
     * @param context  　context
     * @param message  message
     * @param duration -1代表short，0代表long
     */
    public static void show(@NonNull Context context, CharSequence message, @Duration int duration) {
        // When notifications are off, a context that is neither an Activity nor a ContextWrapper
        // directly wrapping one gets no message at all.
        if (!areNotificationsEnabled(context)) {
            // Activity is itself a ContextWrapper, so this test must come first; the next branch
            // unwraps only one level of getBaseContext.
            if (context instanceof Activity) {
                showInActivity((Activity) context, message, duration);
            } else if (context instanceof ContextWrapper && (((ContextWrapper) context).getBaseContext() instanceof Activity)) {
                showInActivity((Activity) (((ContextWrapper) context).getBaseContext()), message, duration);
            }
        } else {
            // The two classes use different duration constants. Snackbar.LENGTH_LONG (0) maps to
            // Toast.LENGTH_LONG, and any other value, such as LENGTH_SHORT (-1), maps to
            // Toast.LENGTH_SHORT.
            showToast(context, message, duration == Snackbar.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        }
    }

    public static void showToast(@NonNull Context context, CharSequence message, @Duration int duration) {
        Toast toast = Toast.makeText(context, message, duration);
        // When hookToast returns false, the toast is built but never shown.
        if (hookToast(toast)) {
            toast.show();
        }
    }

    /**
     * Android 711 Toast bug修复
     */
    public static boolean hookToast(@NonNull Toast toast) {
        // Devices that are neither release 7.1.1 nor API level N_MR1 skip reflection and always
        // get true.
        if (!(isAndroid711 || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1)) {
            return true;
        } else {
            try {
                Class clazz = Class.forName("android.widget.Toast$TN");
                //获取Toast内部字段tn
                Field[] toastFields = Toast.class.getDeclaredFields();
                // A non-null field value whose class TN can be assigned to is taken as the TN
                // object, and every Handler in its own fields is replaced by a HandlerWrapper
                // around it.
                for (Field declaredField : toastFields) {
                    declaredField.setAccessible(true);
                    Object obj = declaredField.get(toast);
                    if (obj != null && obj.getClass().isAssignableFrom(clazz)) {
                        //获取TN的字段handler
                        Field[] tnFields = obj.getClass().getDeclaredFields();
                        for (Field field : tnFields) {
                            field.setAccessible(true);
                            Object handlerObject = field.get(obj);
                            if (handlerObject != null && handlerObject instanceof Handler) {
                                field.set(obj, new HandlerWrapper((Handler) handlerObject));
                            }
                        }
                    }
                }
                // Also reached when no field matched, so true only means no exception was thrown.
                System.out.println("Hook Toast show success");
                return true;
            } catch (Throwable fuck) {
                System.out.println("Hook Toast show Error");
                // Any reflection failure, such as a missing class or denied access, lands here,
                // and showToast then drops the toast.
                return false;
            }
        }
    }

    public static class HandlerWrapper extends Handler {

        public Handler target;

        public HandlerWrapper(Handler handler) {
            target = handler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Each message goes to the wrapped Handler, and any Throwable is printed instead of
            // leaving dispatchMessage.
            try {
                target.dispatchMessage(msg);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void showShortRes(@NonNull Context context, @StringRes int messageResId) {
        show(context, context.getString(messageResId), Snackbar.LENGTH_SHORT);
    }

    public static void showShort(@NonNull Context context, CharSequence message) {
        show(context, message, Snackbar.LENGTH_SHORT);
    }

    public static void showSnackbar(@NonNull View view, CharSequence message, @Duration int duration) {
        Snackbar.make(view, message, duration).show();
    }

    public static void showLong(@NonNull Context context, CharSequence message) {
        show(context, message, Snackbar.LENGTH_LONG);
    }

}
