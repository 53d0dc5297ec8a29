/*
 * Summary holding an optional TopInfo and a list of CommonSummaryModel items. Each constructor
 * first offers its call to PatchProxy. When a patch handles the call, the assignments below are
 * skipped and the fields keep their defaults.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SummaryModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TopInfo topInfo;
    public List<CommonSummaryModel> summaryItemModels;

    /**
     * Leaves topInfo null; the two-argument constructor is the one that supplies it.
     */
    public SummaryModel(List<CommonSummaryModel> summaryItemModels) {
        if (PatchProxy.isSupport(new Object[] {summaryItemModels}, this, changeQuickRedirect, 13925572)) {
            PatchProxy.accessDispatch(new Object[] {summaryItemModels}, this, changeQuickRedirect, 13925572);
            return;
        }
        this.summaryItemModels = summaryItemModels;
    }

    public SummaryModel(TopInfo topInfo, List<CommonSummaryModel> summaryItemModels) {
        if (PatchProxy.isSupport(new Object[] {topInfo, summaryItemModels}, this, changeQuickRedirect, 8166423)) {
            PatchProxy.accessDispatch(new Object[] {topInfo, summaryItemModels}, this, changeQuickRedirect, 8166423);
            return;
        }
        this.topInfo = topInfo;
        this.summaryItemModels = summaryItemModels;
    }

    /**
     * Rank number and its description, both kept as strings.
     */
    public static class TopInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String rankNum;
        public String rankDesc;
    }
}
