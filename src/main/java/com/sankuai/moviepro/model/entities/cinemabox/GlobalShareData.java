/*
 * Share inputs: a date type and an area type as ints, plus area name, date text and title text.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class GlobalShareData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int dateType;
    public String areaName;
    public int areaType;
    public String shareDateStr;
    public String shareTitleStr;
}
