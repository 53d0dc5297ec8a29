// Stand-in for the maker's MRN city model: a city's id and name.
package com.meituan.android.mrn.config.city;

public class CityInfo {
    public long id;
    public String name;

    public CityInfo() {
    }

    public CityInfo(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
