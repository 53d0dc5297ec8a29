/*
 * Shows a list of company celebrities as artist cells. createItemView makes a fresh ArtistCell for
 * every row, and convertItem fills it from the CompanyCelebrity at the bound position by copying
 * its fields into an ArtistData. Each method first asks PatchProxy whether a replacement is
 * registered under its numeric id; if so, the call is forwarded and the body is skipped.
 */
package com.sankuai.moviepro.views.adapter.company;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.components.company.ArtistCell;
import com.sankuai.moviepro.model.entities.company.CompanyCelebrity;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

public class CompanyCelebrityAdapter extends PtrBaseAdapter<Object> {
    /**
     * Shared by every instance and passed to PatchProxy at the top of each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        Object[] objArr = {new Integer(viewType), viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6698554)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6698554);
        }
        // All rows get the same cell class, because viewType is never consulted.
        return new ArtistCell(mContext);
    }

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, Object item, int position, int viewType) {
        Object[] objArr = {quickViewHolder, item, new Integer(position), new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2879158)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2879158);
            return;
        }
        // The item is read from getData() by position, not from the item argument. Every item must be a
        // CompanyCelebrity, or the cast throws ClassCastException.
        CompanyCelebrity companyCelebrity = (CompanyCelebrity) getData().get(position);
        ((ArtistCell) quickViewHolder.itemView).setData(new ArtistCell.ArtistData(companyCelebrity.id, companyCelebrity.name, companyCelebrity.enName, companyCelebrity.avatar, companyCelebrity.position, companyCelebrity.representative, companyCelebrity.authIconV3, companyCelebrity.authTextV3));
    }
}
