/*
 * Holds one bucket of a score distribution: its score level, comment count and percent value.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class ScoreDistribution {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int commentCount;
    public long percent;
    public int scoreLevel;

}
