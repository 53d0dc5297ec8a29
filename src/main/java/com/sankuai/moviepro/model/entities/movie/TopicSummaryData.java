/*
 * Topic summary with a movie type, a hot-search summary, a share URL, a list of Rank entries and
 * two default-choice types.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class TopicSummaryData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int movieType;
    public HotSearchSummary hotSearchSummary;
    public int defaultChooseSubRankType;
    public int defaultChooseType;
    public String shareUrl;
    public List<Rank> rankList;

    public TopicSummaryData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15541960)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15541960);
            return;
        }
        // Both default-choice fields start at -1 rather than Java's 0, so a value the response
        // leaves unset stays -1.
        this.defaultChooseSubRankType = -1;
        this.defaultChooseType = -1;
    }
}
