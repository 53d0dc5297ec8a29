/*
 * Composes the header, middle entrance and bottom value objects of a pre-sale performance into one
 * @ParseNodePath-marked object.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class PreSalePerformance {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PerformanceHeaderVO performanceHeaderVO;
    public PerformanceMidEntranceVO performanceMidEntranceVO;
    public PerformanceBottomVO performanceBottomVO;
}
