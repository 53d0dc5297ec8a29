/*
 * Provides a Handler that holds its owner through a soft or weak reference instead of a strong
 * one. Each message reaches the subclass, together with the owner, only while the owner can still
 * be reached. The constructor picks the kind of reference, and handleMessage resolves it again for
 * every message.
 */
package com.sankuai.moviepro.common.function;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

public abstract class WeakReferenceHandler<T> extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Reference<T> reference;

    public abstract void handleReferencedMessage(Message message, T ownerObject);

    public WeakReferenceHandler(T t, boolean z) {
        Object[] objArr = {t, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15862217)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15862217);
        } else if (z) {
            this.reference = new SoftReference<>(t);
        } else {
            this.reference = new WeakReference<>(t);
        }
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        Object[] objArr = {message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13472069)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13472069);
            return;
        }
        Reference<T> reference = this.reference;
        T t = reference != null ? reference.get() : null;
        // Messages that arrive after the owner has been collected are dropped without any call.
        if (t != null) {
            handleReferencedMessage(message, t);
        }
    }
}
