/*
 * Configures two plugin hooks during asyncInit, both through the object returned by
 * com.meituan.android.yoda.plugins.d_2.g(): one passes an object whose a() supplies a string, the
 * other reports a network environment chosen from the host-mapping test setting. tag() returns the
 * simple class name unless a Robust patch replaces it.
 */
package com.sankuai.moviepro.lauch.sdks.init;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;
import com.sankuai.moviepro.test.host.HostMappingConfigFragment;

public class YodaInit extends AbstractSdkInitializer {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String tag() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11515121) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11515121) : YodaInit.class.getSimpleName();
    }

    @Override
    public void asyncInit(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, 15619394)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, 15619394);
            return;
        }
        super.asyncInit(application);
        com.meituan.android.yoda.plugins.d_2.g().l(new com.meituan.android.yoda.plugins.a_2() {
            @Override
            public String a() {
                return "";
            }
        });

        com.meituan.android.yoda.plugins.d_2.g().n(new com.meituan.android.yoda.plugins.c_2() {
            @Override
            public int getNetEnv() {
                // Maps HostMappingConfigFragment.envIndex 0 to 1 and any other value to 2, e.g.
                // envIndex 3 gives 2; the field is read on every call, so later changes to it are
                // seen.
                return HostMappingConfigFragment.envIndex == 0 ? 1 : 2;
            }
        });
    }
}
