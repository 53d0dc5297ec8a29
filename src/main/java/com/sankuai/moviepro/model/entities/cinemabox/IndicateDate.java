/*
 * Marks a date range with int start and end values, a color string and a tag label.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class IndicateDate {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int startDate;
    public int endDate;
    public String dateColor;
    public String tag;

}
