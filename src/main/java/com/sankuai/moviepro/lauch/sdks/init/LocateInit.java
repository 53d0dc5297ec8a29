/*
 * Prepares the location SDK at startup: after the base init it sets the LocationUtils channel and,
 * depending on MovieProUtils.isDisabled(), turns on the SDK's logging. tag() returns the simple
 * class name unless a Robust patch handles it.
 */
package com.sankuai.moviepro.lauch.sdks.init;

import android.app.Application;

import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;
import com.sankuai.moviepro.utils.MovieProUtils;

public class LocateInit extends AbstractSdkInitializer {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String tag() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10573871) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10573871) : LocateInit.class.getSimpleName();
    }

    @Override
    public void init(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, 7233864)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, 7233864);
            return;
        }
        super.init(application);
        // The channel is set on every run, independent of the check below.
        LocationUtils.setChannel(LocationUtils.CHANNEL.MEITUAN);
        // Logging is only switched on here, never off; when isDisabled() is false the LogUtils
        // setting is left as it was.
        if (MovieProUtils.isDisabled()) {
            LogUtils.setLogEnabled(true);
        }
    }
}
