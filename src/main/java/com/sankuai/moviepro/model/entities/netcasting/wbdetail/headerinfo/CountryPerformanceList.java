/*
 * One performance row: a float value with its ready-made text and unit, plus the current episode
 * and its description.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class CountryPerformanceList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public float value;
    public String valueDesc;
    public String unitDesc;
    public String curEpisode;
    public String curEpisodeDesc;
}
