/*
 * Renders the cinema index table as one row per CommonBoxModel: yxId -2 marks the header row, -1
 * the summary row and any other value a cinema row. Every row is a CinemaIndexRow built from
 * boxList.indexItems, so setBoxList must run before rows are created or bound.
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

/**
 * desc:常看影院
 */
public class CommonBoxAdapter2 extends PtrBaseAdapter<CommonBoxModel> implements View.OnClickListener {
    @Override
    public int getItemViewType(int position, CommonBoxModel data) {
        int yxId = data.yxId;
        if (yxId == -2) {  // 表头
            return 0;
        } else if (yxId == -1) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Columns are taken from boxList.indexItems when the row is created; convertItem only fills in
     * values.
     */
    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        return new CinemaIndexRow(parent.getContext()).configure(
                boxList.indexItems, viewType
        );
    }

    @Override
    public void convertItem(QuickViewHolder holder, CommonBoxModel item, int position, int viewType) {
        CinemaIndexRow row = (CinemaIndexRow) holder.itemView;
        switch (viewType) {
            // The header row passes R.string.i0 along with the index items to bindNames.
            case 0: {
                row.setRowBackground(position).bindNames(boxList.indexItems,
                        row.getContext().getString(R.string.i0));
                break;
            }
            case 1: {
               // The summary row reads its values from the summaryBar map, and its name from that
               // map under the key "yxName".
               row.setRowBackground(position).bindColorData(boxList.indexItems,
                        boxList.summaryBar, boxList.summaryBar.get("yxName"));
                break;
            }
            case 2: {
                row.setRowBackground(position).bindData(
                        boxList.indexItems, position,
                        item.indexItemData, item.yxName);
                break;
            }
            default:
        }
        row.setTag(item);
        row.setOnClickListener(this);
    }

    /**
     * Header rows, summary rows and any row with yxId 0 or below only clear the pressed state.
     * Other rows open jumpUrl when it is non-empty and are logged with their yxId whether or not a
     * URL exists.
     */
    @Override
    public void onClick(View v) {
        CommonBoxModel data = (CommonBoxModel) v.getTag();
        if (data.yxId <= 0) {
            v.setPressed(false);
            return;
        }
        if (!TextUtils.isEmpty(data.jumpUrl)) {
            knbModule.openUrl(mContext, data.jumpUrl);
        }

        EventTracker.writeClickWithArgs(
                "c_lvbgd5a", "b_moviepro_aqvi0dcb_mc", "item_id", data.yxId);
    }

    public CommonBoxList boxList;

    public void setBoxList(CommonBoxList boxList) {
        this.boxList = boxList;
    }
}
