/*
 * Binds each BoardMarketBox record to a row inflated from R.layout.fr, and the rows alternate
 * between two background colors. The constructor stores boardType and builds a RankViewBinder, and
 * convertItem reads both for every row. A row shows a rank, three numeric columns in a light
 * typeface, and a date area. When boardType is 1 the date area is built from year and week data;
 * otherwise the shape of the record's date string picks the layout.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.model.entities.board.BoardMarketBox;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.adapter.netcasting.RankViewBinder;

public class BoardMarketBoxAdapter extends PtrBaseAdapter<BoardMarketBox> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Chooses the date rendering in convertItem: 1 gives the year-and-week text, and any other
     * value falls through to the checks on the date string.
     */
    public int boardType;
    public RankViewBinder rankViewBinder;

    public BoardMarketBoxAdapter(int boardType, Resources resources) {
        Object[] objArr = {new Integer(boardType), resources};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this call, the patch runs in place of the body
        // below, and neither field is assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2085748)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2085748);
            return;
        }
        this.boardType = boardType;
        // A single binder is shared by all rows; convertItem passes it the layout position so it
        // can fill in the rank views.
        this.rankViewBinder = new RankViewBinder(resources, R.id.b0t, R.id.azf);
    }

    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        Object[] objArr = {new Integer(viewType), viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14738518)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14738518);
        }
        return this.mLayoutInflater.inflate(R.layout.fr, viewGroup, false);
    }

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, BoardMarketBox boardMarketBox, int position, int viewType) {
        Object[] objArr = {quickViewHolder, boardMarketBox, new Integer(position), new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3589337)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3589337);
            return;
        }
        // The stripe and the rank follow the holder's layout position, not the data index position. The
        // two can differ while adapter changes are still pending.
        int layoutPosition = quickViewHolder.getLayoutPosition();
        // Odd layout positions get kw and even ones get k9, so position 0 is k9, 1 is kw and 2 is
        // k9 again.
        if (layoutPosition % 2 != 0) {
            quickViewHolder.getRootView().setBackgroundColor(this.mContext.getResources().getColor(R.color.kw));
        } else {
            quickViewHolder.getRootView().setBackgroundColor(this.mContext.getResources().getColor(R.color.k9));
        }
        this.rankViewBinder.updateRankViaAdapter(layoutPosition, quickViewHolder);
        // The font is fetched from the assets path on every bind and applied to the three numeric
        // views before their text is set.
        Typeface typeface = FontUtils.getTypeface(this.mContext, "fonts/maoyanheiti_light.otf");
        quickViewHolder.setTypeface(R.id.k2, typeface);
        quickViewHolder.setTypeface(R.id.bhb, typeface);
        quickViewHolder.setTypeface(R.id.cb5, typeface);
        quickViewHolder.setText(R.id.k2, boardMarketBox.boxDesc);
        quickViewHolder.setText(R.id.bhb, String.valueOf(boardMarketBox.showNum));
        quickViewHolder.setText(R.id.cb5, String.valueOf(boardMarketBox.viewerNum));
        if (this.boardType == 1) {
            // The week count comes from the record's start and end strings, parsed with
            // DateUtils.DATE_FORMAT. It is placed between the year with the asa and nk strings and
            // the arn string.
            int weekCount = DateUtils.weekDiffOfStrings(boardMarketBox.getWeekStart(), boardMarketBox.getWeekEnd(), DateUtils.DATE_FORMAT);
            StringBuilder sb = new StringBuilder();
            sb.append(boardMarketBox.getShowYear());
            sb.append(this.mContext.getResources().getString(R.string.asa));
            sb.append(this.mContext.getResources().getString(R.string.nk));
            sb.append(weekCount);
            sb.append(this.mContext.getResources().getString(R.string.arn));
            quickViewHolder.setText(R.id.v1, sb.toString());
            quickViewHolder.setText(R.id.v2, boardMarketBox.getDateMonthDay());
        } else if (boardMarketBox.date.contains("周")) {
            quickViewHolder.setText(R.id.v1, String.valueOf(boardMarketBox.getShowDate()));
            quickViewHolder.setText(R.id.v2, String.valueOf(boardMarketBox.getShowDayOfWeek()));
            quickViewHolder.getView(R.id.v2).setVisibility(View.VISIBLE);
        } else if (boardMarketBox.date.length() > 15) {
            quickViewHolder.setText(R.id.v1, String.valueOf(boardMarketBox.getWeekStart()));
            quickViewHolder.setText(R.id.v2, String.valueOf(boardMarketBox.getWeekEnd()));
            quickViewHolder.getView(R.id.v2).setVisibility(View.VISIBLE);
        } else {
            // Any shorter date shows only the month, and v2 is hidden so a recycled row does not
            // keep old text there.
            quickViewHolder.setText(R.id.v1, String.valueOf(boardMarketBox.getMonth()));
            quickViewHolder.getView(R.id.v2).setVisibility(View.GONE);
        }
    }
}
