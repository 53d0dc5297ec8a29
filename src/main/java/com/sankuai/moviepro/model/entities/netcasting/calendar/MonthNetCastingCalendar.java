/*
 * Gson model of one calendar month: the JSON "key" fills month and "value" fills its list of
 * per-day NetCastingCalendar entries.
 */
package com.sankuai.moviepro.model.entities.netcasting.calendar;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MonthNetCastingCalendar {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("key")
    public String month;
    @SerializedName("value")
    public List<NetCastingCalendar> calendars;


}
