/*
 * Sets up crash reporting at launch by passing the Application and an anonymous callback object to
 * com.meituan.crashreporter.c_2.d().f after the base-class init. The callback reports the current
 * process name from p() and returns true from x(); tag() gives the simple class name unless a
 * Robust patch takes over.
 */
package com.sankuai.moviepro.lauch.sdks.init;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;

public class CrashReporterInit extends AbstractSdkInitializer {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String tag() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10936068) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10936068) : CrashReporterInit.class.getSimpleName();
    }

    @Override
    public void init(final Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, 5619626)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, 5619626);
            return;
        }
        super.init(application);
        com.meituan.crashreporter.c_2.d().f(application, new com.meituan.crashreporter.d_2() {
            @Override
            public String p() {
                // Looked up through ProcessUtils on every call rather than stored once.
                return ProcessUtils.getCurrentProcessName();
            }

            @Override
            public boolean x() {
                return true;
            }
        });
    }
}
