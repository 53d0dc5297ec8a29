/*
 * Collects cache settings through chained setters and then, in wrap, turns them into a caching
 * proxy: wrap fills in defaults for the serializer, policy and persister, passes them with the
 * target object to a CacheProxyHandler, and newProxy exposes that handler as a JDK dynamic proxy
 * of the requested interface. A storage must be set before wrap is called; the other settings are
 * optional. The defaults are written back into the builder's public fields, so a later wrap on the
 * same builder reuses them. Every method except setPolicy first asks PatchProxy.isSupport whether
 * PatchProxy.accessDispatch should handle the call; when it does, that result is returned and the
 * body is skipped.
 */
package com.meituan.android.movie.cache;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import rx.functions.Func1;

// Builds a caching proxy around an interface implementation.
// Note: It's not thread safe.
public class CacheBuilder {
    /**
     * Static, so it is shared by every builder; each PatchProxy check reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as the identity mapper set in the constructor; setErrorMapper ignores null, so only a
     * direct field write can clear it.
     */
    public Func1<Throwable, Throwable> errorMapper;
    public Persister persister;
    public CachePolicy policy;
    public Serializer serializer;
    public Storage storage;
    /**
     * Stays 0 until setTimeout is called, and is handed to the handler unchanged.
     */
    public long timeoutMillis;

    public CacheBuilder() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the call is dispatched, the constructor returns before the default mapper below is
        // assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15727256)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15727256);
            return;
        }
        // Returns the same throwable it receives, so errors pass through unmapped unless a mapper
        // is supplied.
        this.errorMapper = new Func1<Throwable, Throwable>() {
            @Override
            public Throwable call(Throwable th) {
                return th;
            }
        };
    }

    /**
     * Static helper that needs no builder state; a null handler fails with NullPointerException,
     * and a class that is not an interface fails with IllegalArgumentException.
     */
    public static <T> T newProxy(Class<T> cls, InvocationHandler invocationHandler) {
        Object[] objArr = {cls, invocationHandler};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3832922)) {
            return (T) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3832922);
        }
        Preconditions.checkNotNull(invocationHandler);
        // Proxy.newProxyInstance accepts only interfaces, so for a concrete class such as
        // ArrayList this fails earlier with a message like "class java.util.ArrayList is not an
        // interface".
        Preconditions.checkArgument(cls.isInterface(), "%s is not an interface", cls);
        // cls.cast gives the caller a typed result; every call on the returned object goes to the
        // handler.
        return cls.cast(Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, invocationHandler));
    }

    public <T> T wrap(Class<T> cls, T t) {
        Object[] objArr = {cls, t};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8918236)) {
            return (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8918236);
        }
        // Storage is the only setting without a default.
        if (this.storage == null) {
            throw new IllegalStateException("Cache is not set.");
        }
        if (this.serializer == null) {
            this.serializer = new DefaultSerializer();
        }
        if (this.policy == null) {
            this.policy = CachePolicy.UNSPECIFIED;
        }
        if (this.persister == null) {
            this.persister = new CacheProxyHandler.DefaultPersister();
        }
        // The handler receives the wrapped object t together with the settings as they stand now;
        // changing the builder afterwards does not touch this proxy's arguments.
        return newProxy(cls, new CacheProxyHandler(t, this.policy, this.timeoutMillis, this.errorMapper, this.storage, this.persister, this.serializer));
    }

    /**
     * Has no PatchProxy check and accepts null; wrap replaces null with UNSPECIFIED.
     */
    public CacheBuilder setPolicy(CachePolicy cachePolicy) {
        this.policy = cachePolicy;
        return this;
    }

    public CacheBuilder setTimeout(long j, TimeUnit timeUnit) {
        Object[] objArr = {new Long(j), timeUnit};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10197956)) {
            return (CacheBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10197956);
        }
        // For example, setTimeout(2, TimeUnit.SECONDS) stores 2000; TimeUnit.toMillis saturates at
        // Long.MAX_VALUE instead of overflowing, and a null unit throws NullPointerException.
        this.timeoutMillis = timeUnit.toMillis(j);
        return this;
    }

    public CacheBuilder setStorage(Storage storage) {
        Object[] objArr = {storage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11951971)) {
            return (CacheBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11951971);
        }
        // Rejecting null here means the missing storage is reported at the setter, not later in
        // wrap.
        this.storage = Preconditions.checkNotNull(storage);
        return this;
    }

    public CacheBuilder setSerializer(Serializer serializer) {
        Object[] objArr = {serializer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14264021)) {
            return (CacheBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14264021);
        }
        this.serializer = Preconditions.checkNotNull(serializer);
        return this;
    }

    public CacheBuilder setErrorMapper(Func1<Throwable, Throwable> func1) {
        Object[] objArr = {func1};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15366412)) {
            return (CacheBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15366412);
        }
        // A null mapper is ignored, so the previous mapper stays in place.
        if (func1 != null) {
            this.errorMapper = func1;
        }
        return this;
    }

    public CacheBuilder setPersister(Persister persister) {
        Object[] objArr = {persister};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15773002)) {
            return (CacheBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15773002);
        }
        this.persister = Preconditions.checkNotNull(persister);
        return this;
    }
}
