package com.sankuai.moviepro.views.activities.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Launch-crash catch page support: install() makes an uncaught exception open CustomErrorActivity with the
 * stack trace and the activity to restart; the page reads them back and restarts or closes the app.
 */
public class ErrorLogHelper {

    public static final String EXTRA_STACK_TRACE = "error_log_stack_trace";
    public static final String EXTRA_RESTART_ACTIVITY = "error_log_restart_activity";

    /** Sends every uncaught exception of the process to CustomErrorActivity; restartActivity is offered there. */
    public static void install(Context context, final Class<? extends Activity> restartActivity) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                // A crash of the catch page itself goes to the previous handler, so it cannot loop.
                if (isFromErrorPage(throwable)) {
                    if (previous != null) {
                        previous.uncaughtException(thread, throwable);
                    }
                    return;
                }
                StringWriter sw = new StringWriter();
                throwable.printStackTrace(new PrintWriter(sw));
                Intent intent = new Intent(appContext, CustomErrorActivity.class);
                intent.putExtra(EXTRA_STACK_TRACE, sw.toString());
                if (restartActivity != null) {
                    intent.putExtra(EXTRA_RESTART_ACTIVITY, restartActivity.getName());
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                appContext.startActivity(intent);
                killCurrentProcess();
            }
        });
    }

    private static boolean isFromErrorPage(Throwable throwable) {
        for (StackTraceElement element : throwable.getStackTrace()) {
            if (CustomErrorActivity.class.getName().equals(element.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** The device and app facts followed by the stack trace carried by the intent. */
    public static String getErrorDetails(Intent intent) {
        StringBuilder sb = new StringBuilder();
        sb.append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        sb.append("Android: ").append(Build.VERSION.RELEASE).append(" (SDK ").append(Build.VERSION.SDK_INT).append(")\n\n");
        String stackTrace = intent == null ? null : intent.getStringExtra(EXTRA_STACK_TRACE);
        sb.append("Stack trace:\n").append(stackTrace == null ? "" : stackTrace);
        return sb.toString();
    }

    /** The activity to restart, or null when the intent names none or an unknown class. */
    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> getRestartActivityClass(Intent intent) {
        String name = intent == null ? null : intent.getStringExtra(EXTRA_RESTART_ACTIVITY);
        if (name == null) {
            return null;
        }
        try {
            Class<?> cls = Class.forName(name);
            return Activity.class.isAssignableFrom(cls) ? (Class<? extends Activity>) cls : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static void restartApplication(Activity activity, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        activity.startActivity(intent);
        killCurrentProcess();
    }

    public static void closeApplication(Activity activity) {
        activity.finish();
        killCurrentProcess();
    }

    private static void killCurrentProcess() {
        Process.killProcess(Process.myPid());
    }
}
