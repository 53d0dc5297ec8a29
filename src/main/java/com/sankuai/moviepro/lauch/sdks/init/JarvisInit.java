/*
 * Configures the Jarvis library during startup by passing Jarvis.init a new DefaultJarvisConfig
 * after the base-class init; tag() names the initializer by its simple class name unless a Robust
 * patch handles the call.
 */
package com.sankuai.moviepro.lauch.sdks.init;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.moviepro.DefaultJarvisConfig;
import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;

public class JarvisInit extends AbstractSdkInitializer {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String tag() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4144888) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4144888) : JarvisInit.class.getSimpleName();
    }

    @Override
    public void init(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, 4372462)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, 4372462);
            return;
        }
        super.init(application);
        // A fresh config object is created each time init runs.
        Jarvis.init(new DefaultJarvisConfig());
    }

}
