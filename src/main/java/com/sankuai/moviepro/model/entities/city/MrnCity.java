/*
 * Pairs a city name with its numeric id and has no behavior of its own.
 */
package com.sankuai.moviepro.model.entities.city;

import com.meituan.robust.ChangeQuickRedirect;

public class MrnCity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String cityName;
    public int cityId;
}
