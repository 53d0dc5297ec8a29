package com.meituan.android.mrn.engine;

import android.content.Context;

import com.meituan.android.mrn.PackageProvider;
import com.meituan.android.mrn.config.AppEnvironment;
import com.meituan.android.mrn.config.CityConfig;
import com.meituan.android.mrn.config.EnvironmentProvider;
import com.meituan.android.mrn.config.city.CityProvider;

// Stand-in for the MRN engine builder (the React Native runtime is absent here): a(context) starts
// it, g sets the app description, i the city source, h the native packages and builds the engine.
public final class h0 {
    private final Context context;
    private AppEnvironment appEnvironment;
    private CityProvider cityProvider;

    private h0(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static h0 a(Context context) {
        return new h0(context);
    }

    public h0 g(AppEnvironment environment) {
        this.appEnvironment = environment;
        EnvironmentProvider.setEnvironment(environment);
        return this;
    }

    public h0 i(CityProvider provider) {
        this.cityProvider = provider;
        CityConfig.set(provider);
        return this;
    }

    public t h(PackageProvider packageProvider) {
        return new t(context, appEnvironment, cityProvider, packageProvider);
    }
}
