/*
 * Holds one city name and that city's summed box office, kept as a display string in units of 亿.
 */
package com.sankuai.moviepro.model.entities.moviedetail.midentrance;

import com.meituan.robust.ChangeQuickRedirect;

public class TopCityBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 城市名称
     */
    public String commonName;
    /**
     * 票房数据，单位：亿
     */
    public String sumBoxInfo;
}
