package com.sankuai.moviepro.account.city;

import android.location.Location;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * A Location that also carries the resolved city and district.
 */
public class LocateBean extends Location {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int cityId;
    public String cityName;
    public String cityPinyin;
    public String district;

    public String getCityName() {
        return this.cityName;
    }

    public void setCityName(String str) {
        this.cityName = str;
    }

    public int getCityId() {
        return this.cityId;
    }

    public void setCityId(int i) {
        this.cityId = i;
    }

    public String getCityPinyin() {
        return this.cityPinyin;
    }

    public void setCityPinyin(String str) {
        this.cityPinyin = str;
    }

    public String getDistrict() {
        return this.district;
    }

    public void setDistrict(String str) {
        this.district = str;
    }

    /**
     * Copies all Location fields from location. The city fields stay at cityId 0 and null strings
     * until their setters are called.
     */
    public LocateBean(Location location) {
        super(location);
    }
}
