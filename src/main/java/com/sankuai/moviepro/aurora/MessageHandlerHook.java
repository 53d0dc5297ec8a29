/*
 * Installs itself, through reflection, as the Handler.Callback of the current ActivityThread's
 * handler and routes every message first through a CrashGuardInterceptor. If the interceptor
 * declines, the callback that was there before, if any, gets the message; if that also declines or
 * is absent, the handler's own handleMessage runs as usual. If any reflective step fails, the
 * error is printed and the handler is left unchanged.
 */
package com.sankuai.moviepro.aurora;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
public class MessageHandlerHook implements Handler.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MessageInterceptor interceptor;
    // The callback found on the handler at install time; may be null, which is checked before use.
    public Callback originalCallback;
    public Handler targetHandler;

    public interface MessageInterceptor {
        boolean intercept(Handler handler, Callback callback, Message message);
    }

    public MessageHandlerHook(Context context, Handler targetHandler, Callback originalCallback) {
        Object[] objArr = {context, targetHandler, originalCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 6019556)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 6019556);
            return;
        }
        this.targetHandler = targetHandler;
        this.originalCallback = originalCallback;
        // Each hook builds its own interceptor bound to the given context.
        this.interceptor = new CrashGuardInterceptor(context);
    }

    // Replaces the callback of ActivityThread's main handler (mH) with this hook.
    public static void installHook(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, 9441294)) {
            PatchProxy.accessDispatch(objArr, null, redirect, 9441294);
            return;
        }
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod = clazz.getDeclaredMethod("currentActivityThread", new Class[0]);
            currentActivityThreadMethod.setAccessible(true);
            Object activityThread = currentActivityThreadMethod.invoke(null, new Object[0]);
            Field mHField = clazz.getDeclaredField("mH");
            mHField.setAccessible(true);
            Field callbackField = Handler.class.getDeclaredField("mCallback");
            callbackField.setAccessible(true);
            Handler mH = (Handler) mHField.get(activityThread);
            Callback originalCallback = (Callback) callbackField.get(mH);
            Callback hookedCallback = new MessageHandlerHook(context, mH, originalCallback);
            // Writing the field last means any earlier failure leaves the original callback in
            // place; calling installHook again would wrap the existing hook as the new original.
            callbackField.set(mH, hookedCallback);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        Object[] objArr = {msg};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, redirect, 6544211)) {
            // Short-circuits: once the interceptor returns true the original callback is never
            // called for that message; otherwise the original callback decides, and false lets
            // Handler run its own handleMessage.
            return this.interceptor.intercept(this.targetHandler, this.originalCallback, msg) || (this.originalCallback != null && this.originalCallback.handleMessage(msg));
        }
        return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, 6544211)).booleanValue();
    }
}
