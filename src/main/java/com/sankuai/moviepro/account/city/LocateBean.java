/*
 * Extends an Android Location with a city id, name, pinyin and district, all read and written
 * through plain accessors.
 */
package com.sankuai.moviepro.account.city;

import android.location.Location;

import com.meituan.robust.ChangeQuickRedirect;

public class LocateBean extends Location {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int cityId;
    public String cityName;
    public String cityPinyin;
    public String district;

    public String getCityName() {
        return this.cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCityId() {
        return this.cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityPinyin() {
        return this.cityPinyin;
    }

    public void setCityPinyin(String cityPinyin) {
        this.cityPinyin = cityPinyin;
    }

    public String getDistrict() {
        return this.district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Copies the platform Location fields from location. The city fields are not copied and stay 0
     * or null until their setters are called.
     */
    public LocateBean(Location location) {
        super(location);
    }
}
