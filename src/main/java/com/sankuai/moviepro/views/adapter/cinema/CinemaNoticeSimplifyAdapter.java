/*
 * Shows CinemaAddress results as CinemaSearchItemBlock rows: createItemView builds the block, and
 * convertItem passes each item's name and address into it. Both methods let PatchProxy take the
 * call first when patchRedirect supports it.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.compare.CinemaAddress;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.block.cinema.CinemaSearchItemBlock;

public class CinemaNoticeSimplifyAdapter extends BaseTypeAdapter<CinemaAddress> {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13320, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13320, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // convertItem casts holder.itemView to CinemaSearchItemBlock, so returning any other view
        // here would fail on bind.
        return new CinemaSearchItemBlock(this.mContext);
    }

    /**
     * A new CinemaItemData is built on every bind. Only name and address vary, and the other
     * arguments are fixed.
     */
    @Override
    public void convertItem(BaseViewHolder holder, CinemaAddress item, int position, int viewType) {
        // Item fields are read only in the else branch, which runs when PatchProxy does not take
        // the call. The boxed position and viewType keep the Object array in line with the Class
        // array that PatchProxy uses to match the signature.
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13321, new Class[]{BaseViewHolder.class, CinemaAddress.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13321, new Class[]{BaseViewHolder.class, CinemaAddress.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            ((CinemaSearchItemBlock) holder.itemView).setData(new CinemaSearchItemBlock.CinemaItemData(2, item.cinemaName, item.address, false, ""));
        }
    }
}
