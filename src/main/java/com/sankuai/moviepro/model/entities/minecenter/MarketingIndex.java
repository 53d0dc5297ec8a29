/*
 * One movie's marketing figures: id, name, release info, a release-day flag and a list of Indexes
 * entries.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MarketingIndex {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int movieId;
    public String movieName;
    public String releaseInfo;
    public boolean releaseDayFlag;
    public List<Indexes> indexes;
}
