/*
 * Supplies the host with one anonymous ReactPackage that registers three native modules and two
 * view managers. New instances are built each time the framework asks for a
 * ReactApplicationContext.
 */
package com.drarevel.android.mrn.bridge;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.drarevel.android.mrn.component.blurview.RCTBlurImageManager;
import com.drarevel.android.mrn.component.player.MRNMovieVideoPlayerManager;
import com.meituan.android.mrn.PackageProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MovieBridgePackage implements PackageProvider {
    @Override
    public List<ReactPackage> getPackages() {
        List<ReactPackage> list = new ArrayList<>();
        list.add(new ReactPackage() {
            @Override
            public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
                // Each module receives the context it is created for; MRNMovieUtilsModule keeps it
                // for provider lookups.
                return Arrays.<NativeModule>asList(
                        new MRNMovieShareModule(reactContext),
                        new MRNMovieNetworkModule(reactContext),
                        new MRNMovieUtilsModule(reactContext)
                );
            }

            @Override
            public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
                // Arrays.asList returns a fixed-size list, so callers cannot add managers to it.
                return Arrays.<ViewManager>asList(new RCTBlurImageManager(),
                        new MRNMovieVideoPlayerManager());
            }
        });
        return list;
    }
}
