/*
 * Sets up KNBWebManager at startup. init fetches the LoginStore once and gives that one instance
 * to both KnbJsPerformer and KnbEnvironment, the latter also getting the CityLocator, then passes
 * the package name and the number 53 to KNBWebManager.init. Afterwards it installs a listener that
 * asks for URL wrapping.
 */
package com.sankuai.moviepro.lauch.sdks.init;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebManager;
import com.sankuai.meituan.android.knb.listener.NeedWrapUrlListener;
import com.sankuai.moviepro.account.city.CityLocator;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;
import com.sankuai.moviepro.modules.knb.KnbEnvironment;
import com.sankuai.moviepro.modules.knb.KnbJsPerformer;

public class JsBridgeInit extends AbstractSdkInitializer {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String tag() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14408596) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14408596) : JsBridgeInit.class.getSimpleName();
    }

    @Override
    public void init(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, 2370476)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, 2370476);
            return;
        }
        super.init(application);
        // One store instance is shared so the JS performer and the environment read the same login
        // state.
        LoginStore store = LoginStore.getInstance(application);
        KNBWebManager.init(application, new KnbJsPerformer(store), "com.sankuai.moviepro", 53,
                new KnbEnvironment(store, CityLocator.getInstance(application))
        );
        // Installed after KNBWebManager.init; the listener returns true for every string, null
        // included, so wrapping is requested for all URLs.
        KNBWebManager.setNeedWrapUrlListener(new NeedWrapUrlListener() {
            @Override
            public boolean needWrapUrl(String s) {
                return true;
            }
        });
    }

}
