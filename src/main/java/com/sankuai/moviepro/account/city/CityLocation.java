package com.sankuai.moviepro.account.city;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * Result of one location fix. The text fields stay null when the bundle lacks them.
 */
public class CityLocation {
    public double latitude;
    public double longitude;
    @Nullable
    public String name;
    @Nullable
    public String id;

    public String province;
    public String district;
    public String cityName;
    public String detail;
    /** The place's name as shown, and its street address. */
    public String displayName;
    public String address;

    public String country;
    public int cityId;
    /** Kind of place; CityListUtils treats entries of different kinds as different places. */
    public int type;

    public CityLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * True only when every text part is empty and cityId is 0. Coordinates, name and id are not
     * checked.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(country)
                && TextUtils.isEmpty(cityName)
                && TextUtils.isEmpty(district)
                && TextUtils.isEmpty(detail)
                && cityId == 0;
    }

    public boolean hasNoCityId() {
        return cityId == 0;
    }

}
