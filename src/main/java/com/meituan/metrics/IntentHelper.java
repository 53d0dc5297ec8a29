/*
 * Offers two static helpers. openUrl starts a VIEW activity for a URL through LaunchDefender's
 * context and reports success as a boolean. runInBackground runs a task on its own new thread and
 * prints any throwable instead of letting it escape.
 */
package com.meituan.metrics;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IntentHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static int count = 0;
    public static volatile int threshold = 2147483647;

    public static boolean openUrl(final String schemaUrl) {
        if (PatchProxy.isSupport(new Object[]{schemaUrl}, null, changeQuickRedirect, 6286757)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{schemaUrl}, null, changeQuickRedirect, 6286757);
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The new-task flag lets startActivity succeed from a non-Activity context, which
                // getContext may return.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(schemaUrl));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                LaunchDefender.getInstance().getContext().startActivity(intent);
                return true;
            } catch (final Throwable e) {
                // Any failure, such as a null URL or no activity that handles it, yields false
                // instead of throwing.
                return false;
            }
        }
    }

    public static void runInBackground(final Runnable task) {
        if (PatchProxy.isSupport(new Object[]{task}, null, changeQuickRedirect, 5692980)) {
            PatchProxy.accessDispatch(new Object[]{task}, null, changeQuickRedirect, 5692980);
        } else {
            // The wrapper catches everything the task throws and prints its stack trace to
            // standard output, so a failing or null task ends only its own thread.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } catch (final Throwable e) {
                        System.out.println(Log.getStackTraceString(e));
                    }
                }
            };
            // Each call starts a fresh thread; nothing is pooled or joined.
            new Thread(runnable).start();
        }
    }
}
