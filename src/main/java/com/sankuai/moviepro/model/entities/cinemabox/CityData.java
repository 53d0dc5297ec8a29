/*
 * Holds city selection data: full and tier city lists, a primary list and an untyped
 * dataWithSection list whose elements need casting before use.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.city.Cities;
import com.sankuai.moviepro.model.entities.city.SimpleCity;

import java.util.List;

public class CityData {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Cities> cityList;
    public List<SimpleCity> tierCityList;
    public List<Object> dataWithSection;
    public List<Primary> primary;
}
