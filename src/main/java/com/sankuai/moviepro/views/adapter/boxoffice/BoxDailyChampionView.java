/*
 * Breaking-news row that uses its own layout. On bindData it writes three text views: a title made
 * of fixed text with the event's day count in red, the date range and a time description. Sharing,
 * the divider and the stored event all come from the base class.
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

public class BoxDailyChampionView extends BaseBreakingNewsView<SingleEventVO> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.c5p)
    public TextView mTvSub1;
    @BindView(R.id.c5q)
    public TextView mTvSub2;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    /**
     * By the time this body runs, the base constructor has already inflated R.layout.qn and bound
     * every field, so a redirect here skips none of that.
     */
    public BoxDailyChampionView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11397338)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11397338);
        }
    }

    @Override // com.sankuai.moviepro.views.adapter.boxoffice.BaseBreakingNewsView
    public final void bindData(SingleEventVO singleEventVO, MovieInfo movieInfo, int eventCount) {
        Object[] objArr = {singleEventVO, movieInfo, new Integer(eventCount)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8573210)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8573210);
            return;
        }
        super.bindData(singleEventVO, movieInfo, eventCount);
        // Builds HTML. With days = 3, the number shows as a red "3" between non-breaking spaces,
        // followed by fixed red text. Html.fromHtml applies the font colour and turns &nbsp; into
        // a non-breaking space.
        this.mTvTitle.setText(Html.fromHtml("\u8fde\u7eed&nbsp;" + "<font color = '#FF5757'>" + singleEventVO.days + "</font>" + "&nbsp;\u5929\u83b7\u5f97" + "<font color = '#FF5757'>\u5355\u65e5\u7968\u623f\u51a0\u519b</font>"));
        // startDate and endDate joined by a hyphen: with "X" and "Y" the text is "X-Y". A null
        // date shows as "null" through string concatenation.
        this.mTvSub1.setText(singleEventVO.startDate + "-" + singleEventVO.endDate);
        // eventTimeDesc is shown as given, with no formatting.
        this.mTvSub2.setText(singleEventVO.eventTimeDesc);
    }

    @Override // com.sankuai.moviepro.views.adapter.boxoffice.BaseBreakingNewsView
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15208061)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15208061)).intValue();
        }
        return R.layout.qn;
    }
}
