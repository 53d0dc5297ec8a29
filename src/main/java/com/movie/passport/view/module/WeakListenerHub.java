/*
 * Stores StateListeners through weak references and sends a readiness flag to each one that is
 * still reachable, so registering does not keep a listener alive. addListener creates the list on
 * first use. notifyListeners walks the list, calling each live listener and pruning cleared
 * references in the same pass. One shared instance is handed out by getInstance.
 */
package com.movie.passport.view.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 基本监听容器
 */
public class WeakListenerHub implements ListenerSource {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final WeakListenerHub INSTANCE = new WeakListenerHub();
    /**
     * Null until the first addListener call. Duplicates are kept, so adding the same listener
     * twice means it is notified twice.
     */
    public List<WeakReference<StateListener>> listeners;

    @Override
    public void addListener(StateListener listener) {
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9004571)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9004571);
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(new WeakReference<>(listener));
    }

    public void notifyListeners(boolean isReady) {
        // The boolean is boxed as a Byte, 1 or 0, for the PatchProxy argument array.
        Object[] objArr = {new Byte(isReady ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10027554)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10027554);
        } else if (listeners != null) {
            Iterator<WeakReference<StateListener>> it = listeners.iterator();
            while (it.hasNext()) {
                StateListener listener = it.next().get();
                if (listener != null) {
                    listener.onStateChanged(isReady);
                } else {
                    // Removing through the iterator drops the cleared reference during iteration
                    // without a ConcurrentModificationException.
                    it.remove();
                }
            }
        }
    }

    public static WeakListenerHub getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, 15987856)) {
            return (WeakListenerHub) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, 15987856);
        }
        // Every caller shares the one hub, so listeners added through it are the ones notified.
        return INSTANCE;
    }
}
