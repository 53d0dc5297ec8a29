package com.sankuai.moviepro.views.block.detail;

import android.content.Context;
import android.view.ViewGroup;

import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PublicPraise;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.DrarevelPraise;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.block.boxoffice.DynamicAwardView;

/**
 * The score block of the movie and net-movie detail pages (猫眼综合评分), with the floating award
 * row placed inside it.
 */
public class PraiseBlockView extends PraiseScoreBlock {

    public PraiseBlockView(Context context) {
        super(context);
    }

    public void bindPublicPraise(long movieId, PublicPraise publicPraise, KnbNavigator knbNavigator) {
        setPublicPraise(movieId, publicPraise, knbNavigator);
    }

    public void bindDrarevelPraise(DrarevelPraise drarevelPraise, KnbNavigator knbNavigator, boolean showIndicator) {
        setDrarevelPraise(drarevelPraise, knbNavigator, showIndicator);
    }

    public void addBoxOfficeViewWithMargins(DynamicAwardView dynamicAwardView) {
        addAwardViewWithMargin(dynamicAwardView);
    }

    /**
     * A shown award row needs the award container to grow past the 39dp it is shrunk to when
     * there are neither other scores nor a rank.
     */
    public void updateBoxOfficeLayout() {
        awardContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        awardContainer.requestLayout();
    }
}
