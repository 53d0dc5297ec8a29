package com.sankuai.moviepro.views.block.boxoffice;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailBasicSummaryBlock;

public class BoxOfficeSummaryBlock extends MovieDetailBasicSummaryBlock {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Turns off the base block's click handling and title overflow popups. This override does not call the
     * base onViewInflated.
     */
    @Override
    public void onViewInflated() {
        interactive = false;
        ellipsisEnabled = false;
    }

    public BoxOfficeSummaryBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 1366699)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 1366699);
        }
    }
}
