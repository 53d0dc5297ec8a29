/*
 * Keeps a list of idle reusable objects that an ObjectPoolCallback creates, copies and recycles.
 * Construction pre-fills the pool with coreSize objects. acquire hands out an idle object, or a
 * freshly created one, and then tops the idle list back up to coreSize. release puts an object
 * back after calling copy on it, or passes it to recycle once the list holds maxSize. populate,
 * acquire and release all synchronize on the pool instance.
 */
package com.sankuai.moviepro.modules.analyse;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;

public class ObjectPool<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ObjectPoolCallback<T> factory;
    public LinkedList<T> idleObjects;
    public int coreSize;
    public int maxSize;

    public ObjectPool(ObjectPoolCallback<T> factory) {
        // The defaults are core 1 and max 5. The delegated constructor finishes before this patch
        // check, so the pool is fully built before any redirect is dispatched.
        this(factory, 1, 5);
        if (PatchProxy.isSupport(new Object[]{factory}, this, changeQuickRedirect, 6505873)) {
            PatchProxy.accessDispatch(new Object[]{factory}, this, changeQuickRedirect, 6505873);
        }
    }

    public ObjectPool(ObjectPoolCallback<T> factory, int coreSize, int maxSize) {
        if (PatchProxy.isSupport(new Object[]{factory, coreSize, maxSize}, this, changeQuickRedirect, 6238106)) {
            PatchProxy.accessDispatch(new Object[]{factory, coreSize, maxSize}, this, changeQuickRedirect, 6238106);
            return;
        }
        if (factory == null) throw new IllegalArgumentException("ObjectFactory can not be NULL!");
        this.factory = factory;
        // Negative sizes are clamped to 0 before the core-versus-max check; for example, (-3, 2)
        // becomes core 0 and max 2.
        this.coreSize = coreSize < 0 ? 0 : coreSize;
        this.maxSize = maxSize < 0 ? 0 : maxSize;
        if (this.coreSize > this.maxSize)
            throw new IllegalArgumentException("coreSize can not be more than maxSize!");
        this.idleObjects = new LinkedList<T>();
        // This passes the raw argument, not the clamped field. A negative value still adds
        // nothing, because populate returns when count <= 0.
        populate(coreSize);
    }

    public final synchronized void populate(int count) {
        if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, 6496616)) {
            PatchProxy.accessDispatch(new Object[]{count}, this, changeQuickRedirect, 6496616);
            return;
        }
        // A zero or negative count is a no-op, which is what makes acquire's refill harmless when
        // the idle list already meets coreSize.
        if (count <= 0) return;
        for (int i = 0; i < count; i++)
            idleObjects.add(factory.create());
    }

    public synchronized T acquire() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16218940)) {
            return (T) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16218940);
        }
        T object = null;
        try {
            object = idleObjects.size() > 0 ? idleObjects.poll() : factory.create();
            // For example, with coreSize 1 and one idle object, the poll leaves 0 idle and
            // populate(1) creates a replacement; with 3 idle, populate(-1) does nothing.
            populate(coreSize - idleObjects.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public synchronized void release(T object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, 13167377)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, 13167377);
            return;
        }
        // Release never grows the idle list past maxSize; surplus objects go to recycle instead of
        // being kept.
        if (idleObjects.size() < maxSize) {
            factory.copy(object);
            idleObjects.add(object);
        } else {
            factory.recycle(object);
        }
    }
}
