/*
 * Binds each ShadowYx row to its abbreviated name and marks the row whose id equals
 * AllShadowYxActivity.investType with a highlight color and a visible marker. Which id is
 * compared, shadowId or yxId, follows the activity's static selectedPosition of 0 or 1.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.view.View;
import android.view.ViewGroup;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.cinemabox.ShadowYx;
import com.sankuai.moviepro.views.activities.cinema.AllShadowYxActivity;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

public class ShadowYxAdapter extends PtrBaseAdapter<ShadowYx> {

    /**
     * Set to the position of the last bound matching row; it keeps its old value when a bound row
     * does not match, while findSelectedPosition scans the data instead.
     */
    public int selectedPosition = 0;

    @Override
    public void convertItem(QuickViewHolder holder, ShadowYx item, int position, int itemType) {
        holder.setText(R.id.f8, item.abbrName);
        // && binds tighter than ||, so this is two whole alternatives, one per selectedPosition
        // value.
        if (AllShadowYxActivity.selectedPosition == 0 && item.shadowId > 0 && item.shadowId == AllShadowYxActivity.investType || AllShadowYxActivity.selectedPosition == 1 && item.yxId > 0 && item.yxId == AllShadowYxActivity.investType) {
            selectedPosition = position;
            holder.setTextColorRes(R.id.f8, R.color.b4);
            holder.setVisible(R.id.ny,true);
        } else {
            holder.setTextColorRes(R.id.f8, R.color.gm);
            holder.setVisible(R.id.ny,false);
        }
    }

    /**
     * This compares the id picked by the activity's selectedPosition, as convertItem does, and
     * ids of 0 or below never match. The first match wins, and 0 is returned when nothing matches.
     */
    public int findSelectedPosition() {
        int i = 0;
        while (i < this.getData().size()) {
            ShadowYx shadowYx = this.getData().get(i);
            if (AllShadowYxActivity.selectedPosition == 0 && shadowYx.shadowId > 0 && shadowYx.shadowId == AllShadowYxActivity.investType) {
                return i;
            } else if (AllShadowYxActivity.selectedPosition == 1 && shadowYx.yxId > 0 && shadowYx.yxId == AllShadowYxActivity.investType) {
                return i;
            }
            i++;
        }
        return 0;
    }

    @Override
    public View createItemView(int itemType, ViewGroup viewGroup) {
        return mLayoutInflater.inflate(R.layout.a86, viewGroup, false);
    }
}
