package com.sankuai.moviepro.account.location;

import com.sankuai.moviepro.account.city.CityLocation;

/**
 * One located place as the developer page shows it: city, province, district and coordinates,
 * taken from a fix of the city locator.
 */
public class LocationInfo {
    private final CityLocation location;

    public LocationInfo(CityLocation location) {
        this.location = location;
    }

    public String getCityName() {
        return location.cityName;
    }

    public int getCityId() {
        return location.cityId;
    }

    public String getProvince() {
        return location.province;
    }

    public String getDistrict() {
        return location.district;
    }

    public double getLongitude() {
        return location.longitude;
    }

    public double getLatitude() {
        return location.latitude;
    }
}
