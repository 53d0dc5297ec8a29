/*
 * Starts the Logan logging library at launch with the Application, the number 53, the AppConfig
 * channel and a fixed version string, plus a callback object whose a() returns the stored uuid.
 * tag() gives the simple class name unless a Robust patch replaces it.
 */
package com.sankuai.moviepro.lauch.sdks.init;

import android.app.Application;

import com.dianping.networklog.Logan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;

public class LoganInit extends AbstractSdkInitializer {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String tag() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4905165) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4905165) : LoganInit.class.getSimpleName();
    }

    @Override
    public void init(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, 3868542)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, 3868542);
            return;
        }
        super.init(application);
        Logan.init(application, 53, AppConfig.channel, "8.14.0", new dianping.com.nvlinker.d_2.b_2() {
            @Override
            public String a() {
                // Read through AppConfig.loadUuid each time a() is called, not captured when init
                // runs.
                return AppConfig.loadUuid();
            }
        });
    }
}
