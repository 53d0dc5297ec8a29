/*
 * Shows toast-style messages one at a time by adding a single shared view directly to the
 * WindowManager as an overlay window. show either opens the overlay-permission settings screen or
 * builds an instance and calls enqueue, which adds it to a static queue and starts showNext if no
 * run is active. showNext attaches the view, sets the head toast's text, removes it from the queue
 * and schedules itself again after that toast's duration; once the queue is empty it removes the
 * view. The window manager, view, layout params, handler, queue and counter are static, so every
 * instance shares them.
 */
package com.sankuai.moviepro.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class WindowToast {
    public static volatile WindowManager windowManager;

    public static volatile View toastView;

    public static WindowManager.LayoutParams layoutParams;

    public long duration;
    public String text;
    public Context context;
    /**
     * The no-argument Handler binds to the looper of whichever thread first initializes the class,
     * and every attach, text and dismiss step runs on it.
     */
    public static Handler handler = new Handler();

    public static BlockingQueue<WindowToast> pendingToasts = new LinkedBlockingQueue<>();
    /**
     * 1 while a showNext chain is running and 0 when idle; the compareAndSet(0, 1) calls ensure at
     * most one chain is started at a time.
     */
    public final static AtomicInteger activeCount = new AtomicInteger(0);

    /**
     * The window manager and layout params are filled only once, from the first context passed in.
     * The flags make the window unfocusable and untouchable, so input goes to the windows beneath
     * it.
     */
    @SuppressFBWarnings("LI_LAZY_INIT_UPDATE_STATIC")
    public WindowToast(Context context) {
        this.context = context;
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.windowAnimations = android.R.style.Animation_Toast;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
            layoutParams.setTitle("Toast");
            layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        }
    }

    public static final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public static final Runnable showNextTask = new Runnable() {
        @Override
        public void run() {
            showNext();
        }
    };

    public Runnable updateTextTask = new Runnable() {
        @Override
        public void run() {
            try {
                updateText();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public Runnable attachViewTask = new Runnable() {
        @Override
        public void run() {
            try {
                addViewToWindow();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public static void showNext() {
        WindowToast toast = pendingToasts.peek();
        if (toast == null) {
            handler.post(dismissTask);
            activeCount.decrementAndGet();
            // Covers a toast enqueued after the peek above: its own compareAndSet failed because
            // the count was still 1, so it is restarted here once the count is back to 0.
            if (!pendingToasts.isEmpty() && activeCount.compareAndSet(0, 1)) {
                handler.post(showNextTask);
            }
        } else {
            // Both tasks go through the same handler, so the view is attached before its text is
            // set. If the view is still attached from the previous toast, only the text changes.
            handler.post(toast.attachViewTask);
            handler.post(toast.updateTextTask);
            pendingToasts.poll();
            handler.postDelayed(showNextTask, toast.duration);
        }
    }

    public static void dismiss() {
        // Only an attached view is removed, so a dismiss when nothing is shown does nothing.
        if (toastView != null && toastView.getParent() != null) {
            windowManager.removeView(toastView);
        }
    }

    public final void addViewToWindow() {
        if (toastView != null) {
            if (toastView.getParent() != null) {
                return;
            }
            windowManager.addView(toastView, layoutParams);
        }
    }

    public final void updateText() {
        if (toastView != null) {
            // Relies on the platform toast layout exposing its text view under
            // android.R.id.message; any exception here is caught and printed by updateTextTask.
            TextView tv = toastView.findViewById(android.R.id.message);
            tv.setText(text);
        }
    }

    public static WindowToast makeText(Context context, String text, long duration) {
        return new WindowToast(context)
                .setText(text)
                .setDuration(duration)
                .setGravity(Gravity.BOTTOM, 0, DensityUtils.dp2px(64.0f));
    }

    // 0 and 1 stand for the short and long toast durations
    public WindowToast setDuration(long duration) {
        if (duration < 0) {
            this.duration = 0;
        }
        if (duration == 0) {
            this.duration = 2000;
        } else if (duration == 1) {
            this.duration = 3500;
        } else {
            this.duration = duration;
        }
        return this;
    }

    public WindowToast setGravity(int gravity, int xOffset, int yOffset) {
        // Weights are set only when the gravity fills a whole mask; the window's gravity itself
        // stays as set in the constructor. Offsets are written to the shared params, so the latest
        // call applies to every toast.
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) ==
                Gravity.HORIZONTAL_GRAVITY_MASK) {
            layoutParams.horizontalWeight = 1.0f;
        }
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) ==
                Gravity.VERTICAL_GRAVITY_MASK) {
            layoutParams.verticalWeight = 1.0f;
        }
        layoutParams.y = yOffset;
        layoutParams.x = xOffset;
        return this;
    }

    @SuppressLint("ShowToast")
    public WindowToast setText(String text) {
        // The view is created from the first toast's text and then reused; later toasts change
        // only the stored text, which updateText applies when the toast is shown.
        if (toastView == null) {
            toastView = Toast.makeText(context, text, Toast.LENGTH_SHORT).getView();
        }
        this.text = text;
        return this;
    }

    @SuppressFBWarnings("RV_RETURN_VALUE_IGNORED_BAD_PRACTICE")
    public void enqueue() {
        pendingToasts.offer(this);
        if (activeCount.compareAndSet(0, 1)) {
            handler.post(showNextTask);
        }
    }

    public static void show(Context context, String text, long duration) {
        // Without overlay permission the app's settings page is opened and this message is not
        // queued. FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
        if (!Settings.canDrawOverlays(context)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } else {
            WindowToast.makeText(context, text, duration).enqueue();
        }
    }

}
