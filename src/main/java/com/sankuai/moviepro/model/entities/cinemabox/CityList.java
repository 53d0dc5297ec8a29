/*
 * Pairs a String key with the list of City entries filed under it.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.city.City;

import java.util.List;

public class CityList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String key;
    public List<City> value;

}
