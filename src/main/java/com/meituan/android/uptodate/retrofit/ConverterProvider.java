/*
 * Lazily creates one shared converter factory from a default Gson. It uses double-checked locking
 * on the class so that concurrent first calls create it only once.
 */
package com.meituan.android.uptodate.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.j_2;

public class ConverterProvider {
    /**
     * volatile makes a reference published by one thread visible to others that skip the lock.
     */
    public static volatile j_2.a_2 converterFactory;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Gson createGson() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 13933574)) {
            return (Gson) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 13933574);
        }
        // Each call returns a new Gson with default settings and no custom adapters.
        return new GsonBuilder().create();
    }

    public static j_2.a_2 getConverterFactory() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 4178725)) {
            return (j_2.a_2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 4178725);
        }
        if (converterFactory == null) {
            synchronized (ConverterProvider.class) {
                // The second check inside the lock stops a thread that waited on it from replacing
                // a factory another thread has just built.
                if (converterFactory == null) {
                    converterFactory = com.sankuai.meituan.retrofit2.converter.gson.a_2.b(createGson());
                }
            }
        }
        return converterFactory;
    }
}
