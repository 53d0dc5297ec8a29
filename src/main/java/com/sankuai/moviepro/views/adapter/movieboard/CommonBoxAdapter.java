/*
 * Shows a CommonBoxList as rows of CinemaIndexRow views. The row with cinemaId -1 is a summary
 * bar, and every other row is a numbered cinema. setBoxList must run before any row is created or
 * bound, since createItemView and convertItem both read boxList for the column layout. Each row
 * carries its model as a tag. The adapter listens for clicks itself and, for cinemas with a
 * positive id, logs an event and opens the row's jumpUrl.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxList;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxModel;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.adapter.cinema.CinemaIndexRow;

public class CommonBoxAdapter extends PtrBaseAdapter<CommonBoxModel> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the column definitions and summaryBar shared by every row; it is null until setBoxList
     * is called.
     */
    public CommonBoxList boxList;

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, CommonBoxModel commonBoxModel, int position, int itemType) {
        Object[] objArr = {quickViewHolder, commonBoxModel, new Integer(position), new Integer(itemType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5315196)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5315196);
            return;
        }
        // The item view is the CinemaIndexRow built in createItemView, so the cast holds for views
        // made by this adapter.
        CinemaIndexRow cinemaIndexRow = (CinemaIndexRow) quickViewHolder.itemView;
        // Type 1 is the summary row (cinemaId -1), filled from summaryBar and its "cinemaName"
        // entry. Data rows are numbered from 1 as position + 1.
        if (itemType == 1) {
            CommonBoxList commonBoxList = this.boxList;
            cinemaIndexRow.bindColorData(commonBoxList.indexItems, commonBoxList.summaryBar, commonBoxList.summaryBar.get("cinemaName"));
        } else if (itemType == 2) {
            cinemaIndexRow.bindData(this.boxList.indexItems, position + 1, commonBoxModel.indexItemData, commonBoxModel.cinemaName);
        }
        // Position 0 gets a solid kw color, other even positions the ua drawable and odd ones jh,
        // so positions 0 to 3 show kw, jh, ua, jh.
        if (position == 0) {
            cinemaIndexRow.setBackgroundColor(ContextCompat.getColor(cinemaIndexRow.getContext(), R.color.kw));
        } else if (position % 2 == 0) {
            cinemaIndexRow.setBackground(ContextCompat.getDrawable(cinemaIndexRow.getContext(), R.drawable.ua));
        } else {
            cinemaIndexRow.setBackground(ContextCompat.getDrawable(cinemaIndexRow.getContext(), R.drawable.jh));
        }
        // The tag gives onClick the model for this row, because the same listener serves every
        // row.
        cinemaIndexRow.setTag(commonBoxModel);
        cinemaIndexRow.setOnClickListener(this);
    }

    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        Object[] objArr = {new Integer(viewType), viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11992389)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11992389);
        }
        // Each row is configured with the shared columns and its view type, so summary and cinema
        // rows can be built differently.
        return new CinemaIndexRow(viewGroup.getContext()).configure(this.boxList.indexItems, viewType);
    }

    @Override
    public int getItemViewType(int position, CommonBoxModel commonBoxModel) {
        Object[] objArr = {new Integer(position), commonBoxModel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3344759)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3344759)).intValue();
        }
        // cinemaId -1 marks the summary row as type 1; every other id is a cinema row of type 2.
        if (commonBoxModel.cinemaId == -1) {
            return 1;
        }
        return 2;
    }

    public void setBoxList(CommonBoxList commonBoxList) {
        this.boxList = commonBoxList;
    }

    @Override
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2525248)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2525248);
            return;
        }
        CommonBoxModel commonBoxModel = (CommonBoxModel) view.getTag();
        int i = commonBoxModel.cinemaId;
        // Ids of zero or below, which include the summary row's -1, only clear the pressed state;
        // there is no tracking and no navigation.
        if (i <= 0) {
            view.setPressed(false);
            return;
        }
        EventTracker.writeClickWithArgs("c_vjywotl", "b_moviepro_aqvi0dcb_mc", "item_id", i);
        // The click is logged with the cinema id, but navigation happens only when jumpUrl is
        // non-empty.
        if (!TextUtils.isEmpty(commonBoxModel.jumpUrl)) {
            // knbModule is inherited and opens the URL with the adapter's context.
            knbModule.openUrl(this.mContext, commonBoxModel.jumpUrl);
        }
    }
}
