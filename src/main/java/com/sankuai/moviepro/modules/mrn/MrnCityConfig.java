package com.sankuai.moviepro.modules.mrn;

import com.meituan.android.mrn.config.city.CityInfo;
import com.meituan.android.mrn.config.city.CityProvider;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.account.city.CityLocator;

/**
 * Tells MRN pages the city the user has chosen, read from CityLocator on each call.
 */
public class MrnCityConfig implements CityProvider {

    @Override
    public CityInfo getCityInfo(long cityId) {
        CityLocator locator = CityLocator.getInstance(MovieProApplication.getAppContext());
        // Only the current city is known here.
        if (locator.getCityId() != cityId) {
            return null;
        }
        return new CityInfo(cityId, locator.getCityName());
    }

    @Override
    public long getCityId() {
        return CityLocator.getInstance(MovieProApplication.getAppContext()).getCityId();
    }
}
