/*
 * Pairs the award and rank lists for a header. The class can only be built through its
 * two-argument constructor.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PolyHeaderInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<PolyHeaderAward> awardList;
    public List<PolyHeaderRank> rankList;

    public PolyHeaderInfo(List<PolyHeaderAward> awardList, List<PolyHeaderRank> rankList) {
        // A registered patch handles construction instead and returns before the fields are
        // assigned.
        if (PatchProxy.isSupport(
                new Object[]{awardList, rankList},
                this,
                changeQuickRedirect,
                13272571)) {
            PatchProxy.accessDispatch(
                    new Object[]{awardList, rankList},
                    this,
                    changeQuickRedirect,
                    13272571);
            return;
        }
        // The given lists are stored by reference, not copied, and null is accepted, so later
        // changes by the caller show up here.
        this.awardList = awardList;
        this.rankList = rankList;
    }
}
