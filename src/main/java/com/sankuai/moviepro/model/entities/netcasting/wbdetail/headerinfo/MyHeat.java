/*
 * Heat figures for a series: a rank, a float hot value, description texts for real-time and
 * historical peak heat, and a string array hotarr.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class MyHeat {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int rank;
    public float hotValue;
    public String realTimeHeatDesc;
    public String historyMaxHeatDesc;
    public String[] hotarr;
}
