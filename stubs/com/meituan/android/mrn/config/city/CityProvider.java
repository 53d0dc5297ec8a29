// Stand-in for the maker's MRN city interface: the host app tells React Native pages its current city.
package com.meituan.android.mrn.config.city;

public interface CityProvider {
    /** The city with this id, or null when the host does not know it. */
    CityInfo getCityInfo(long cityId);

    long getCityId();
}
