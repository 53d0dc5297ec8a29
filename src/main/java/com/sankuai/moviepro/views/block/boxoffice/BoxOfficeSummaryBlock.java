package com.sankuai.moviepro.views.block.boxoffice;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailBasicSummaryBlock;

public class BoxOfficeSummaryBlock extends MovieDetailBasicSummaryBlock {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Hides the optional section and header of the base block. This override does not call the
     * base onViewInflated.
     */
    @Override
    public void onViewInflated() {
        optionalSectionVisible = false;
        optionalHeaderVisible = false;
    }

    public BoxOfficeSummaryBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 1366699)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 1366699);
        }
    }
}
