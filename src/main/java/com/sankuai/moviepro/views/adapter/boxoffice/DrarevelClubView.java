/*
 * Fills a ranking card from a SingleEventVO: a title from one format string and yiCount, a
 * subtitle from a second format string with clubRank and yiCount rendered as HTML, and the
 * event-time line. The base bindData runs first. The format strings live in string resources read
 * through MovieProApplication, so their placeholders must match the order and integer types of the
 * arguments passed here.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.cinemabox.MovieInfo;
import com.sankuai.moviepro.model.entities.cinemabox.SingleEventVO;

public class DrarevelClubView extends BaseBreakingNewsView<SingleEventVO> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.c5p)
    public TextView mTvSub1;
    @BindView(R.id.c5q)
    public TextView mTvSub2;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    public DrarevelClubView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 14793846)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 14793846);
        }
    }

    @Override
    public final void bindData(SingleEventVO singleEventVO, MovieInfo movieInfo, int i) {
        Object[] objArr = {singleEventVO, movieInfo, i};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2039434)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2039434);
            return;
        }
        super.bindData(singleEventVO, movieInfo, i);
        // The value is boxed with Integer.valueOf for String.format, and the resource's
        // placeholder must accept an integer, or the call throws.
        this.mTvTitle.setText(String.format(MovieProApplication.getInstance().getString(R.string.wa), Integer.valueOf(singleEventVO.yiCount)));
        // Arguments go in as clubRank then yiCount, so the resource's placeholders must expect
        // that order. With clubRank 3 and yiCount 5, the first placeholder gets 3 and the second
        // gets 5. Html.fromHtml then turns any markup in the resource into styled text.
        this.mTvSub1.setText(Html.fromHtml(String.format(MovieProApplication.getInstance().getString(R.string.w_), Integer.valueOf(singleEventVO.clubRank), Integer.valueOf(singleEventVO.yiCount))));
        // The event time is set as plain text without HTML parsing.
        this.mTvSub2.setText(singleEventVO.eventTimeDesc);
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11200532)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11200532)).intValue();
        }
        return R.layout.rh;
    }
}
