/*
 * Initializes MTGuard with the Application in asyncInit rather than init, so it runs in whatever
 * phase the AbstractSdkInitializer runner uses for asyncInit. tag() returns the simple class name
 * unless a Robust patch handles it.
 */
package com.sankuai.moviepro.lauch.sdks.init;

import android.app.Application;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;

public class MTGuardInit extends AbstractSdkInitializer {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String tag() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5916051) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5916051) : MTGuardInit.class.getSimpleName();
    }

    /**
     * Only asyncInit is overridden here; init is inherited unchanged.
     */
    @Override
    public void asyncInit(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, 7008249)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, 7008249);
            return;
        }
        super.asyncInit(application);
        MTGuard.init(application);
    }

}
