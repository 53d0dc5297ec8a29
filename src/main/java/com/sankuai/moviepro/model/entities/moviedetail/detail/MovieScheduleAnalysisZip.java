/*
 * Pairs two results, polymerized movie info and a response of situation summary items, in one
 * object so both can be passed on together.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.movie.PolymerizeInfo;
import com.sankuai.moviepro.model.entities.notification.BaseResponse;

public class MovieScheduleAnalysisZip {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PolymerizeInfo polymerizeInfo;
    public BaseResponse<SituationSummaryItem> situationSummaryResponse;

    public MovieScheduleAnalysisZip(PolymerizeInfo polymerizeInfo, BaseResponse<SituationSummaryItem> baseResponse) {
        // If a Robust patch is registered for this constructor, the patch gets both arguments and
        // the fields are not assigned here. Otherwise both arguments are stored as given, null
        // included, by reference.
        if (PatchProxy.isSupport(new Object[]{polymerizeInfo, baseResponse}, this, changeQuickRedirect, 12059170)) {
            PatchProxy.accessDispatch(new Object[]{polymerizeInfo, baseResponse}, this, changeQuickRedirect, 12059170);
            return;
        }
        this.polymerizeInfo = polymerizeInfo;
        this.situationSummaryResponse = baseResponse;
    }
}
