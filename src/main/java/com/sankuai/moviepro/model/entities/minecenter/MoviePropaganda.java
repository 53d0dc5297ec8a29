/*
 * Groups per-movie promotion data: lists of praise, trailer, wish-growth, marketing-index and
 * schedule entries, a MonitorStatus summary, and trailerMaxPlayCount, an int kept beside the
 * trailer list. Wish growth comes in two lists of the same WishIncrease type.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MoviePropaganda {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<Praise> praise;
    public List<Trailer> trailer;
    public int trailerMaxPlayCount;
    public List<WishIncrease> genderWishIncrease;
    public List<WishIncrease> totalWishIncrease;
    public List<MarketingIndex> marketingIndex;
    public MonitorStatus monitorStatus;
    public List<Schedules> schedules;
}
