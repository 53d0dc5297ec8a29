/*
 * Supplies its monitor superclass with the app's union id, read from AppConfig.loadUuid();
 * CatReporter builds one on first use.
 */
package com.sankuai.moviepro.config.catmonitor;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.config.AppConfig;

public class AppCatMonitor extends com.dianping.monitor.impl.a_2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AppCatMonitor(Context context, int i) {
        // super runs before the PatchProxy check, so the superclass gets context and i even when
        // the rest is redirected.
        super(context, i);
        Object[] objArr = {context, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15341678)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15341678);
        }
    }

    @Override
    public String getUnionid() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The id is loaded again on every call.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 9837050) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 9837050) : AppConfig.loadUuid();
    }
}
