/*
 * Adapts the application to a push configuration base class, answering its callbacks with app
 * values. b() returns the device UUID through AppConfig.getUuid, which can block for up to 4000 ms
 * while the UUID is not ready. f() returns the current user id as a decimal string. i() hooks the
 * application's foreground monitor so each change of foreground state is passed on, and n()
 * delegates to the inherited h().
 */
package com.sankuai.moviepro.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.utils.AppForegroundMonitor;

public class MedusaPushConfig extends com.dianping.base.push.medusa.d_2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored by the constructor and dereferenced by f() and i(), so those callbacks need a
     * non-null application.
     */
    public MovieProApplication application;

    public MedusaPushConfig(MovieProApplication application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, 15685354)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, 15685354);
            return;
        }
        this.application = application;
    }

    @Override
    public String b() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1854576)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1854576);
        }
        return AppConfig.getUuid();
    }

    @Override
    public String f() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6043699)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6043699);
        }
        // Reads the account service on each call, unlike the AppConfig.userId snapshot, so a login
        // change shows up at once.
        return Long.toString(application.accountService.getUserId());
    }

    @Override
    public void l() {
    }

    @Override
    public void i() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11364394)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11364394);
            return;
        }
        // Each call registers a new listener, so calling i() twice forwards every transition
        // twice.
        application.registerObserver(new AppForegroundMonitor.ForegroundListener() {
            @Override
            public void onEnterForeground() {
                com.dianping.base.push.medusa.c_2.a().c();
            }

            @Override
            public void onEnterBackground() {
                com.dianping.base.push.medusa.c_2.a().b();
            }
        });
    }

    @Override
    public void n() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8163468)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8163468);
            return;
        }
        h();
    }
}
