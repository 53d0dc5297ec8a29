/*
 * Groups area choices: region and province lists of Cities, plus city lists nested in CityData.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.city.Cities;

import java.util.List;

public class AreaData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Cities> regionData;
    public CityData cityData;
    public List<Cities> provinceData;
}
