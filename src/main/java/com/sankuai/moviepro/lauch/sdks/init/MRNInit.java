/*
 * Creates the MRN engine in init and then calls it in asyncInit. init builds the engine through
 * com.meituan.android.mrn.engine.h0.a(application) and the chained calls g, i and h, handing over
 * app and city config objects plus a PackageProvider, and keeps the result in mrnEngine. asyncInit
 * calls f() on that stored engine, so it depends on init having run first on the same instance;
 * while mrnEngine is null the call is skipped. The provider's list combines one inline package of
 * view managers and native modules, a lottie package and the packages from MovieBridgePackage.
 */
package com.sankuai.moviepro.lauch.sdks.init;

import android.app.Application;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.drarevel.android.mrn.bridge.MovieBridgePackage;
import com.meituan.android.mrn.PackageProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.config.mrn.MRNCloudDialogModule;
import com.sankuai.moviepro.config.mrn.MRNSaveImageModule;
import com.sankuai.moviepro.config.mrn.MRNScreenShotModule;
import com.sankuai.moviepro.config.mrn.MRNTooltipsShareModule;
import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;
import com.sankuai.moviepro.modules.mrn.MYPMRNEmptyManager;
import com.sankuai.moviepro.modules.mrn.MYPMRNRefreshManager;
import com.sankuai.moviepro.modules.mrn.MrnAppConfig;
import com.sankuai.moviepro.modules.mrn.MrnCityConfig;
import com.sankuai.moviepro.modules.mrn.viewpager.ReactViewPagerManager;
import com.sankuai.moviepro.views.customviews.rn.picker.MYPRNPickerViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MRNInit extends AbstractSdkInitializer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written by init and read by asyncInit; stays null until init has run, and also when a Robust
     * patch handles init instead of the body below.
     */
    public com.meituan.android.mrn.engine.t mrnEngine;

    @Override
    public String tag() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13755848) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13755848) : MRNInit.class.getSimpleName();
    }

    @Override
    public void asyncInit(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, 12310795)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, 12310795);
            return;
        }
        super.asyncInit(application);
        try {
            // The null check covers asyncInit running before init; exceptions from f() are printed
            // and do not propagate out of asyncInit.
            if (mrnEngine != null) {
                mrnEngine.f();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, 14544485)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, 14544485);
            return;
        }
        super.init(application);
        // The object returned at the end of the chain becomes the engine that asyncInit later
        // uses.
        mrnEngine = com.meituan.android.mrn.engine.h0.a(application)
                .g(new MrnAppConfig())
                .i(new MrnCityConfig())
                .h(new PackageProvider() {
                    // Created once per provider and reused by every getPackages call.
                    private final MovieBridgePackage bridgePackage = new MovieBridgePackage();

                    @Override
                    public List<ReactPackage> getPackages() {
                        // A new list is built on each call, ordered as the inline package, the
                        // lottie package, then the bridge packages.
                        List<ReactPackage> packages = new ArrayList<>();
                        packages.add(new ReactPackage() {
                            @Override
                            public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
                                // New instances of the four view managers are created for each
                                // call with a React context.
                                List<ViewManager> res = new ArrayList<>();
                                res.add(new MYPMRNRefreshManager());
                                res.add(new MYPMRNEmptyManager());
                                res.add(new ReactViewPagerManager());
                                res.add(new MYPRNPickerViewManager());
                                return res;
                            }

                            @Override
                            public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
                                // Arrays.asList returns a fixed-size list, so a caller cannot add
                                // modules to it; each module is built with the given context.
                                return Arrays.asList(new MRNTooltipsShareModule(reactContext),
                                        new MRNCloudDialogModule(reactContext),
                                        new MRNScreenShotModule(reactContext),
                                        new MRNSaveImageModule(reactContext));
                            }
                        });
                        //lottie包
                        packages.add(new com.sankuai.rn.component.lottie.d_2());
                        packages.addAll(bridgePackage.getPackages());
                        return packages;
                    }
                });
    }
}
