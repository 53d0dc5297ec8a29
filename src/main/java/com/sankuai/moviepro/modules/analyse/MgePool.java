/*
 * Keeps one shared pool of Mge events for EventTracker: obtain takes an Mge from the ObjectPool
 * and recycle hands it back. The pool makes new items with new Mge() and copies them with
 * Mge.copy().
 */
package com.sankuai.moviepro.modules.analyse;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MgePool {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * EventTracker reads this instance, so every event it writes shares this pool.
     */
    public static final MgePool instance = new MgePool();
    public ObjectPool<Mge> pool;

    public MgePool() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9469102)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9469102);
            return;
        }
        pool = new ObjectPool<Mge>(new ObjectPoolCallback<Mge>() {

            @Override
            public Mge create() {
                return new Mge();
            }

            // This hook is empty, so nothing in this class resets an Mge's fields when it is
            // handed back.
            @Override
            public void recycle(Mge item) {

            }

            @Override
            public Mge copy(Mge mge) {
                return mge.copy();
            }
        });
    }

    public Mge obtain() {
        // The caller fills the returned Mge before writing it.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15284630) ? (Mge) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15284630) : pool.acquire();
    }

    public void recycle(Mge mgeEvent) {
        if (PatchProxy.isSupport(new Object[]{mgeEvent}, this, changeQuickRedirect, 3040627)) {
            PatchProxy.accessDispatch(new Object[]{mgeEvent}, this, changeQuickRedirect, 3040627);
            return;
        }
        // Hands the event back to the pool once it has been written.
        pool.release(mgeEvent);
    }
}
