/*
 * Groups three ProChart charts for a cinema persona's behaviour side, covering rival cinema, hotel
 * and restaurant data.
 */
package com.sankuai.moviepro.model.entities.portrait;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.chart.ProChart;

public class CinemaPersonaBehaviorVO {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ProChart cinemaRivalInfoChart;
    public ProChart hotelInfoChart;
    public ProChart restaurantInfoChart;
}
