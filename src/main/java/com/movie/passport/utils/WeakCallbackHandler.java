/*
 * A Handler that forwards each message to a Handler.Callback it holds only through a
 * WeakReference. A queued or delayed message therefore does not keep the callback alive, and once
 * the callback is collected, messages are consumed with no effect. create is a factory that
 * returns it typed as a plain Handler.
 */
package com.movie.passport.utils;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class WeakCallbackHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public WeakReference<Callback> callbackRef;

    /**
     * The implicit no-argument Handler constructor binds to the calling thread's Looper. The
     * object must therefore be built on a thread that has one, such as the main thread.
     */
    public WeakCallbackHandler(Callback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, 11927208)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, 11927208);
        } else {
            this.callbackRef = new WeakReference<Callback>(callback);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, 119760)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, 119760);
            return;
        }
        super.handleMessage(msg);
        Callback callback = callbackRef.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }

    public static Handler create(Callback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, 5707564)) {
            return (Handler) PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, 5707564);
        }
        return new WeakCallbackHandler(callback);
    }
}
