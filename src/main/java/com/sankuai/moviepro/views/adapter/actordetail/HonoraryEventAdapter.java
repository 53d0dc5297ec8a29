/*
 * Lists honorary entries as one of two row views chosen per item. Items carrying a movie become
 * HonoraryMomentView rows (type 2), and all others become HonoraryEventView rows (type 1).
 * getItemViewType picks the type, createItemView builds the matching view, and convertItem casts
 * to that view and binds it with flags for the first and last positions.
 */
package com.sankuai.moviepro.views.adapter.actordetail;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.actordetail.HonoraryEvent;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.block.actordetail.HonoraryEventView;
import com.sankuai.moviepro.views.block.actordetail.HonoraryMomentView;

public class HonoraryEventAdapter extends PtrBaseAdapter<HonoraryEvent.Item> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View createItemView(int viewType, ViewGroup viewGroups) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), viewGroups}, this, changeQuickRedirect, 8839014)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), viewGroups}, this, changeQuickRedirect, 8839014);
        }
        // Any type other than 1 builds the moment view, so these branches have to stay in step
        // with the two values getItemViewType returns.
        if (viewType == 1) {
            return new HonoraryEventView(viewGroups.getContext());
        }
        return new HonoraryMomentView(viewGroups.getContext());
    }


    @Override
    public void convertItem(QuickViewHolder quickViewHolder, final HonoraryEvent.Item item, final int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{quickViewHolder, item, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, 11435390)) {
            PatchProxy.accessDispatch(new Object[]{quickViewHolder, item, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, 11435390);
            return;
        }
        // The first and last flags come from the position and the current data size. The moment
        // view also receives knbModule, which comes from the base adapter.
        if (viewType == 1) {
            ((HonoraryEventView)(quickViewHolder.itemView)).bind(item, position == 0, position == this.getData().size() - 1);
        } else {
            ((HonoraryMomentView)(quickViewHolder.itemView)).bind(item, knbModule, position == 0, position == this.getData().size() - 1);
        }
    }

    @Override
    public int getItemViewType(int position, HonoraryEvent.Item item) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), item}, this, changeQuickRedirect, 6681055)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position), item}, this, changeQuickRedirect, 6681055)).intValue();
        }
        // A non-null movie alone selects the moment row, whatever else the item holds.
        if (item.movie != null) {
            return 2;
        }
        return 1;
    }

}
