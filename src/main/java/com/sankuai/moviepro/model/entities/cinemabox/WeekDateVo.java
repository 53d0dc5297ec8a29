/*
 * Plain holder pairing a weekly label string with an int week number.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class WeekDateVo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String weekly;
    public int weekNum;
}
