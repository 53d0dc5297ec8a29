/*
 * Plain holder of six int fields, one per period name (day, userDefined, schedule, week, month,
 * year), each 0 until assigned.
 */
package com.sankuai.moviepro.model.entities.frquency;

import com.meituan.robust.ChangeQuickRedirect;

public class SecondMap {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int day;
    public int userDefined;
    public int schedule;
    public int week;
    public int month;
    public int year;
}
