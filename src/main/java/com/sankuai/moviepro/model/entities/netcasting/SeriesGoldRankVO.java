/*
 * One entry of a series ranking, located by @ParseNodePath at the data and rankList nodes; the
 * rank and day counts are boxed Integers, so they can hold null.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath(path = {":data", ":rankList"})
public class SeriesGoldRankVO {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Integer currRank;
    public Integer daysAfterReleased;
    public String seriesName;
    public String marketShareDesc;
    public Integer riseRank;
    public String platformDesc;
    public String goldIndexDesc;
}
