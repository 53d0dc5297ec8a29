package com.sankuai.moviepro.views.activities.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * One overlay window of the debug tools at a time, shown over every app screen. Its receiver hears the local
 * broadcasts sent under the window's tag (e.g. "NameFloatWindow" with the name of each screen that comes up).
 */
public class FloatWindow {
    public static final FloatWindow instance = new FloatWindow();

    public Context context;
    public String tag;
    public FloatWindowInfo info;

    /** The window's view, its size and the receiver of the broadcasts sent under its tag. */
    public static class FloatWindowInfo {
        public final View view;
        public final int width;
        public final int height;
        public final BroadcastReceiver receiver;

        public FloatWindowInfo(View view, int width, int height, BroadcastReceiver receiver) {
            this.view = view;
            this.width = width;
            this.height = height;
            this.receiver = receiver;
        }
    }

    public boolean isAttached() {
        return info != null && info.view.isAttachedToWindow();
    }

    /** Shows the window at x, y; focusable: it takes key input; touchable: it takes touches; fullScreen: it may cover the status bar. */
    public void onShow(Context context, String tag, FloatWindowInfo info, int x, int y, boolean touchable, boolean draggable,
            boolean focusable) {
        dismissByTag(this.tag);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(info.width, info.height,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                (focusable ? 0 : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                        | (touchable ? 0 : WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE),
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        if (draggable) {
            info.view.setOnTouchListener(new View.OnTouchListener() {
                float downX, downY;
                int startX, startY;

                @Override
                public boolean onTouch(View v, android.view.MotionEvent event) {
                    if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = params.x;
                        startY = params.y;
                    } else if (event.getAction() == android.view.MotionEvent.ACTION_MOVE) {
                        params.x = startX + (int) (event.getRawX() - downX);
                        params.y = startY + (int) (event.getRawY() - downY);
                        ((WindowManager) v.getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(v, params);
                    }
                    return false;
                }
            });
        }
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(info.view, params);
        if (info.receiver != null) {
            LocalBroadcastManager.getInstance(context).registerReceiver(info.receiver, new IntentFilter(tag));
        }
        this.context = context;
        this.tag = tag;
        this.info = info;
    }

    /** Takes the window shown under the tag away. */
    public void dismissByTag(String tag) {
        if (info == null || tag == null || !tag.equals(this.tag)) {
            return;
        }
        if (info.receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(info.receiver);
        }
        if (info.view.isAttachedToWindow()) {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(info.view);
        }
        info = null;
        this.tag = null;
    }
}
