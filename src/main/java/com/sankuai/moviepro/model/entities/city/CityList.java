/*
 * Groups the tier, hot and all-city lists, which Gson reads from "cityTier", "hotCity" and
 * "allCity".
 */
package com.sankuai.moviepro.model.entities.city;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CityList {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Without SerializedName, Gson maps this untyped list only from a JSON field named
     * dataWithSection.
     */
    public List<Object> dataWithSection;

    @SerializedName(value = "cityTier")
    public List<SimpleCity> tierCityList;

    @SerializedName(value = "hotCity")
    public List<SimpleCity> hotCityList;

    @SerializedName(value = "allCity")
    public List<Cities> citiesList;
}
