/*
 * Gson model of one calendar day: the JSON "key" maps to date and "value" to that day's integer
 * count.
 */
package com.sankuai.moviepro.model.entities.netcasting.calendar;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class NetCastingCalendar {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("key")
    public String date;
    @SerializedName("value")
    public int count;

}
