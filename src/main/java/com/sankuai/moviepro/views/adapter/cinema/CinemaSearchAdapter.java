/*
 * Shows cinema search results as a list with a single row type. Each CinemaSearched item gets a
 * new CinemaSearchItemBlock. Binding turns the result into CinemaSearchItemData and looks up the
 * cinema's code through the CinemaCodeProvider passed to the constructor.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.utils.CinemaCodeProvider;
import com.sankuai.moviepro.model.entities.cinema.CinemaSearched;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.block.cinema.CinemaSearchItemBlock;

public class CinemaSearchAdapter extends BaseTypeAdapter<CinemaSearched> {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Maps a cinema id string to the code shown in each row.
     */
    CinemaCodeProvider cinemaCodeProvider;

    public CinemaSearchAdapter(CinemaCodeProvider cinemaCodeProvider) {
        this.cinemaCodeProvider = cinemaCodeProvider;
    }

    /**
     * Every view type gets the same block because every item is a CinemaSearched.
     */
    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13341, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13341, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        return new CinemaSearchItemBlock(context);
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder, CinemaSearched data, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, data, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13342, new Class[]{BaseViewHolder.class, CinemaSearched.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseViewHolder, data, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13342, new Class[]{BaseViewHolder.class, CinemaSearched.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

        // The convert view is the block created in createItemView, so the cast below holds.
        View itemView = baseViewHolder.getConvertView();
        // The id becomes a String before the lookup, so cinemaId 1024 is queried as "1024". The
        // first argument 1 and the empty last argument are fixed for every row.
        CinemaSearchItemBlock.CinemaSearchItemData itemData = new CinemaSearchItemBlock.CinemaSearchItemData(1, data.cinemaName, data.address, cinemaCodeProvider.getCinemaCode(String.valueOf(data.cinemaId)), "");
        CinemaSearchItemBlock itemBlock = (CinemaSearchItemBlock) itemView;
        itemBlock.setData(itemData);
    }
}
