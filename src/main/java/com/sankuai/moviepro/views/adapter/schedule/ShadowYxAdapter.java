/*
 * Binds a selectable list of ShadowYx entries by their short name, using the same row layout as
 * the city rows. yxStatusMap decides for each entry whether its check view is selected or
 * disabled.
 */
package com.sankuai.moviepro.views.adapter.schedule;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.cinemabox.ShadowYx;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

import java.util.HashMap;
import java.util.Map;

public class ShadowYxAdapter extends PtrBaseAdapter<ShadowYx> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Status per entry: 1 selects the check view, 2 disables it, and any other value or a missing
     * entry leaves it enabled and unselected.
     */
    public HashMap<ShadowYx, Integer> yxStatusMap;

    public ShadowYxAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9634261)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9634261);
            return;
        }
        yxStatusMap = new HashMap<>();
    }

    @Override
    public View createItemView(int i, ViewGroup viewGroup) {

        if (PatchProxy.isSupport(new Object[]{i, viewGroup}, this, changeQuickRedirect, 10870497)) {
            return (View) PatchProxy.accessDispatch(new Object[]{i, viewGroup}, this, changeQuickRedirect, 10870497);
        }
        return mLayoutInflater.inflate(R.layout.se, viewGroup, false);
    }

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, ShadowYx item, int position, int itemType) {
        if (PatchProxy.isSupport(new Object[]{quickViewHolder, item, Integer.valueOf(position), Integer.valueOf(itemType)}, this, changeQuickRedirect, 12341744)) {
            PatchProxy.accessDispatch(new Object[]{quickViewHolder, item, Integer.valueOf(position), Integer.valueOf(itemType)}, this, changeQuickRedirect, 12341744);
            return;
        }
        // The item is read again with getItem(position). If it is null, the row keeps the text it
        // already had.
        ShadowYx currentItem = getItem(position);
        if (currentItem != null) {
            quickViewHolder.setText(R.id.we, currentItem.abbrName);
        }
        // Both states are reset first because rows are recycled; without the reset, a row could
        // show the status of the entry it held before.
        quickViewHolder.getView(R.id.l3).setSelected(false);
        quickViewHolder.getView(R.id.l3).setEnabled(true);
        if (yxStatusMap.size() > 0) {
            // Every entry is compared with equals; with {X=2}, the row for X is disabled while all
            // other rows stay enabled and unselected.
            for (Map.Entry<ShadowYx, Integer> entry : yxStatusMap.entrySet()) {
                if (entry.getKey().equals(currentItem)) {
                    if (entry.getValue() == 1) {
                        quickViewHolder.getView(R.id.l3).setSelected(true);
                    } else if (entry.getValue() == 2) {
                        quickViewHolder.getView(R.id.l3).setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Swaps the map by reference without calling notifyDataSetChanged, so rows already bound
     * change only when they are bound again.
     */
    public void setYxStatusMap(HashMap<ShadowYx, Integer> yxStatusMap) {
        this.yxStatusMap = yxStatusMap;
    }
}
