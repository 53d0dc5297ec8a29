/*
 * Watches the internal and external MediaStore image collections through two ScreenshotObserver
 * instances that share one callback and one main-looper handler. The constructor builds both
 * observers. start() stamps each observer's registration time and then registers it with the
 * content resolver. stop() unregisters both. The registration stamp lets each observer ignore
 * changes that arrive within 300 ms of start() unless storage read permission is already granted.
 */
package com.sankuai.moviepro.config.mrn;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 截屏监听类
 */
public class ScreenshotMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ScreenshotCallback callback;
    public Context context;
    public Handler handler;
    public ScreenshotObserver externalObserver;
    public ScreenshotObserver internalObserver;

    public ScreenshotMonitor(Context context, ScreenshotCallback screenshotCallback) {
        Object[] objArr = {context, screenshotCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7864722)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7864722);
            return;
        }
        // Because the handler is bound to the main looper, onChange of both observers is posted to
        // the UI thread whichever thread constructs the monitor.
        handler = new Handler(Looper.getMainLooper());
        this.context = context;
        callback = screenshotCallback;
        internalObserver = new ScreenshotObserver(context, MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                handler, this.callback);
        externalObserver = new ScreenshotObserver(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                handler, this.callback);
    }

    /**
     * 开始监听
     */
    public void start() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16608811)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16608811);
            return;
        }
        // The stamp is taken just before registering, so the observer's 300 ms window starts at
        // this call rather than at construction.
        internalObserver.updateRegisterTime();
        context.getContentResolver().
                registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q, internalObserver);
        externalObserver.updateRegisterTime();
        context.getContentResolver()
                .registerContentObserver(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q,
                        externalObserver
                );
    }

    /**
     * 停止监听
     */
    public void stop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10900745)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10900745);
            return;
        }
        context.getContentResolver()
                .unregisterContentObserver(internalObserver);
        context.getContentResolver()
                .unregisterContentObserver(externalObserver);
    }
}
