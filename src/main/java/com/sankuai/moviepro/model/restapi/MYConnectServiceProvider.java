/*
 * Same build-once, create-many provider as ApiServiceProvider, but based at
 * MY_CONNECTX_ONLINE_URL.
 */
package com.sankuai.moviepro.model.restapi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;

public class MYConnectServiceProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Being volatile, together with the synchronized init, means a thread calling create sees the
     * fully built instance once init has assigned it.
     */
    public static volatile Retrofit retrofit;

    public static <T> T create(Class<T> tClass) {
        if (PatchProxy.isSupport(new Object[]{tClass}, null, changeQuickRedirect, 14114748)) {
            return (T) PatchProxy.accessDispatch(new Object[]{tClass}, null, changeQuickRedirect, 14114748);
        }
        try {
            return retrofit.create(tClass);
        } catch (Exception e) {
            throw new RuntimeException("Create service Exception by class!", e);
        }
    }

    /**
     * Synchronized, so concurrent first calls cannot both see null and build two instances; a
     * later caller's builder is left untouched.
     */
    public static synchronized void init(Retrofit.Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, null, changeQuickRedirect, 8848235)) {
            PatchProxy.accessDispatch(new Object[]{builder}, null, changeQuickRedirect, 8848235);
            return;
        }
        if (retrofit == null) {
            builder.baseUrl(ApiConsts.MY_CONNECTX_ONLINE_URL);
            retrofit = builder.build();
        }
    }


}
