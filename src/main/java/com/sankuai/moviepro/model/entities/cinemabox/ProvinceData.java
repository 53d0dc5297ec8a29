/*
 * Key-value holder pairing a string key with a CityValue; no methods.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class ProvinceData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String key;
    public CityValue value;
}
