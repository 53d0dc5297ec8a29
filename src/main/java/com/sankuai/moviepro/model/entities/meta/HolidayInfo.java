/*
 * One entry holding a date string, a description and the colour string for it.
 */
package com.sankuai.moviepro.model.entities.meta;

import com.meituan.robust.ChangeQuickRedirect;

public class HolidayInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String date;
    public String desc;
    public String descColor;
}
