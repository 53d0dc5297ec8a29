/*
 * Carries a list of bottom text lines and one jumperUrl for the bottom part of PreSalePerformance.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PerformanceBottomVO {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<String> bottomList;
    public String jumperUrl;
}
