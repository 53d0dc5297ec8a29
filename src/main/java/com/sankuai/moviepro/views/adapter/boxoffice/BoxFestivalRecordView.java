/*
 * Fills a festival box-office record card from one SingleEventVO. bindData first runs the base
 * card's bindData, then writes four text views: a title made from the festival name and date, a
 * rank line colored through Html.fromHtml, the day's box office, and the event time. The view
 * fields are assigned by BoxFestivalRecordView_ViewBinding, so they must be bound before bindData
 * runs. In each method, a true PatchProxy.isSupport hands the call to accessDispatch, and the
 * method's own body is skipped.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.cinemabox.MovieInfo;
import com.sankuai.moviepro.model.entities.cinemabox.SingleEventVO;

public class BoxFestivalRecordView extends BaseBreakingNewsView<SingleEventVO> {
    /**
     * Shared static hook checked at the start of each method; when PatchProxy reports support for
     * the method's id, the call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.c5p)
    public TextView mTvSub1;
    @BindView(R.id.c5q)
    public TextView mTvSub2;
    @BindView(R.id.c6r)
    public TextView mTvTitle1;

    public BoxFestivalRecordView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 6924910)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 6924910);
        }
    }

    @Override
    public final void bindData(SingleEventVO singleEventVO, MovieInfo movieInfo, int i) {
        Object[] objArr = {singleEventVO, movieInfo, i};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1003231)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1003231);
            return;
        }
        super.bindData(singleEventVO, movieInfo, i);
        // With festivalInfo A and festivalDate B, the title reads "A (B) 当天票房". A null reference
        // in either field is printed as the text null.
        this.mTvTitle.setText(singleEventVO.festivalInfo + " (" + singleEventVO.festivalDate + ")" + " 当天票房");
        // Html.fromHtml turns &nbsp; into non-breaking spaces and colors only the rank. For rank
        // 3, the 3 shows in #FF5757.
        this.mTvTitle1.setText(Html.fromHtml("位居国内" + singleEventVO.festivalInfo + "票房纪录第&nbsp;<font color = '#FF5757'>" + singleEventVO.rank + "</font>&nbsp;位"));
        // Unlike the rank line, this uses plain concatenation, so any markup in boxInfo appears as
        // literal text.
        this.mTvSub1.setText("当日票房：" + singleEventVO.boxInfo);
        this.mTvSub2.setText(singleEventVO.eventTimeDesc);
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11845382)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11845382)).intValue();
        }
        // Gives the base class the layout to inflate, and that layout must contain the four ids
        // bound above.
        return R.layout.ty;
    }
}
