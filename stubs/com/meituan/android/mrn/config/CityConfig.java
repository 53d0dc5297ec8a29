package com.meituan.android.mrn.config;

import android.content.Context;

import com.meituan.android.mrn.config.city.CityInfo;
import com.meituan.android.mrn.config.city.CityProvider;

// Stand-in for the MRN engine's city access: the host's CityProvider set when the engine is built;
// before that, a provider that knows no city (id 0).
public final class CityConfig {
    private static volatile CityProvider provider;
    private static final CityProvider NONE = new CityProvider() {
        @Override
        public CityInfo getCityInfo(long cityId) {
            return null;
        }

        @Override
        public long getCityId() {
            return 0;
        }
    };

    private CityConfig() {
    }

    public static CityProvider get(Context context) {
        CityProvider p = provider;
        return p == null ? NONE : p;
    }

    public static void set(CityProvider cityProvider) {
        provider = cityProvider;
    }
}
