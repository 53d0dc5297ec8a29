/*
 * Reuses the movie summary header in a non-interactive form for the share card. It keeps the base
 * block's three constructors and only overrides onViewInflated.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailBasicSummaryBlock;

public class MovieDetailShareHeaderBlock extends MovieDetailBasicSummaryBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MovieDetailShareHeaderBlock(Context context) {
        super(context);
    }

    public MovieDetailShareHeaderBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MovieDetailShareHeaderBlock(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Replaces the base hook without calling super, so the only work done here is turning off the
     * interactive and ellipsisEnabled flags.
     */
    @Override // com.sankuai.moviepro.views.block.moviedetail.MovieDetailBasicSummaryBlock
    public void onViewInflated() {
        this.interactive = false;
        this.ellipsisEnabled = false;
    }
}
