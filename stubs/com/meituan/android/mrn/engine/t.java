package com.meituan.android.mrn.engine;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.meituan.android.mrn.PackageProvider;
import com.meituan.android.mrn.config.AppEnvironment;
import com.meituan.android.mrn.config.city.CityProvider;

import java.util.Collections;
import java.util.List;

// Stand-in for the built MRN engine (the React Native runtime is absent here): it keeps the host's
// configuration; f() finishes start-up off the main thread by collecting the native packages once.
public final class t {
    private final Context context;
    private final AppEnvironment appEnvironment;
    private final CityProvider cityProvider;
    private final PackageProvider packageProvider;
    private volatile List<ReactPackage> packages;

    t(Context context, AppEnvironment appEnvironment, CityProvider cityProvider, PackageProvider packageProvider) {
        this.context = context;
        MRNEnvironment.init(context);
        this.appEnvironment = appEnvironment;
        this.cityProvider = cityProvider;
        this.packageProvider = packageProvider;
    }

    public synchronized void f() {
        if (packages == null) {
            packages = packageProvider == null ? Collections.<ReactPackage>emptyList()
                    : Collections.unmodifiableList(packageProvider.getPackages());
        }
    }

    /** The native packages, once f() has run; empty before. */
    public List<ReactPackage> getPackages() {
        List<ReactPackage> p = packages;
        return p == null ? Collections.<ReactPackage>emptyList() : p;
    }

    public boolean isStarted() {
        return packages != null;
    }

    public Context getContext() {
        return context;
    }

    public AppEnvironment getAppEnvironment() {
        return appEnvironment;
    }

    public CityProvider getCityProvider() {
        return cityProvider;
    }
}
