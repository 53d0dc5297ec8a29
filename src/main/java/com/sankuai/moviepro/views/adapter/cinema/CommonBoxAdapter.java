/*
 * Shows a box-office table built from one CommonBoxList: a header of column names, a summary row,
 * then one row per model, each drawn by a CinemaIndexRow configured from the list's columns.
 * getItemViewType picks the row kind from position and shadowId. convertItem binds the matching
 * data and stores the model as the view's tag, and onClick reads that tag to open the row's link.
 * setBoxList must be called before any row is created or bound.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxList;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxModel;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

public class CommonBoxAdapter extends PtrBaseAdapter<CommonBoxModel> implements View.OnClickListener {

    /**
     * Holds the column definitions and summary values that every row reads.
     */
    private CommonBoxList boxList;

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        return new CinemaIndexRow(parent.getContext()).configure(boxList.indexItems, viewType);
    }

    @Override
    public int getItemViewType(int position, CommonBoxModel item) {
        // The header needs both position 0 and shadowId -2, and the summary row needs both
        // position 1 and shadowId -1; a sentinel id at any other position falls through to type 2.
        if (position == 0 && item.shadowId == -2) {
            return 0; //头部
        }
        if (position == 1 && item.shadowId == -1) {
            return 1; //汇总行
        }
        return 2; //普通子项
    }

    @Override
    public void convertItem(QuickViewHolder holder, CommonBoxModel item, int position, int type) {
        final CinemaIndexRow view = (CinemaIndexRow) holder.itemView;
        switch (type) {
            case 0: {
                view.setRowBackground(position).bindNames(boxList.indexItems, view.getContext().getString(R.string.hu));
                break;
            }
            case 1: {
                // The summary row takes its label from the summaryBar map's shadowName entry.
                view.setRowBackground(position).bindColorData(boxList.indexItems, boxList.summaryBar, boxList.summaryBar.get("shadowName"));
                break;
            }
            case 2: {
                view.setRowBackground(position).bindData(boxList.indexItems, position, item.indexItemData, item.shadowName);
                break;
            }
            default:
                break;
        }
        // The tag lets the shared onClick find this row's model.
        view.setTag(item);
        view.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        CommonBoxModel item = (CommonBoxModel) v.getTag();
        // Rows with a non-positive shadowId, which includes the header and summary rows, do not
        // navigate, and their pressed state is cleared so they show no feedback.
        if (item.shadowId <= 0) {
            v.setPressed(false);
            return;
        }
        if (!TextUtils.isEmpty(item.jumpUrl)) {
            knbModule.openLink(mContext, item.jumpUrl);
        }
        // The click is logged even when the row has no jumpUrl.
        EventTracker.writeClickWithArgs("c_65m90nn", "b_moviepro_aqvi0dcb_mc", "item_id", item.shadowId);
    }

    public void setBoxList(CommonBoxList boxList) {
        this.boxList = boxList;
    }
}
