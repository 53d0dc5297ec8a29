/*
 * Binds FocusCinema entries to rows from layout ib, filling in name and address. Rows whose
 * cinemaId is in selectedIds get b4 text and a visible aa2 check. The constructor stores the
 * selection list and highlight flag once, and convertItem reads both on each bind. Unlike
 * CinemaAddressAdapter, which uses the same layout, it hides no view on the last row.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

import java.util.ArrayList;

public class FocusCinemaAdapter3 extends PtrBaseAdapter<FocusCinema> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored by reference, so the caller can change the selection and rebind to update the checks.
     */
    public ArrayList<Integer> selectedIds;
    public boolean highlighted;

    public FocusCinemaAdapter3(ArrayList<Integer> selectedIds, boolean highlighted) {
        if (PatchProxy.isSupport(new Object[]{selectedIds, new Byte(highlighted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5237168)) {
            PatchProxy.accessDispatch(new Object[]{selectedIds, new Byte(highlighted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5237168);
            return;
        }
        this.selectedIds = selectedIds;
        this.highlighted = highlighted;
    }

    @Override
    public void convertItem(QuickViewHolder holder, final FocusCinema item, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, 1944468)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, 1944468);
            return;
        }
        // Looks the views up from the holder's root view on every bind rather than caching them.
        View contentView=holder.getRootView();
        TextView mTvName = contentView.findViewById(R.id.op);
        TextView mTvAddress = contentView.findViewById(R.id.oi);
        ImageView mIvChecked = contentView.findViewById(R.id.aa2);
        mTvName.setText(item.cinemaName);
        mTvAddress.setText(item.address);
        // The un background is only applied, never cleared, so highlighted acts as one fixed
        // setting for every row this adapter binds.
        if (highlighted) {
            contentView.setBackgroundColor(mContext.getResources().getColor(R.color.un));
        }
        // Unselected rows use gn and i4 text and an INVISIBLE check, which keeps the check's space
        // so the text does not shift between states.
        if (selectedIds.contains(item.cinemaId)) {
            mTvName.setTextColor(mContext.getResources().getColor(R.color.b4));
            mTvAddress.setTextColor(mContext.getResources().getColor(R.color.b4));
            mIvChecked.setVisibility(View.VISIBLE);
        } else {
            mTvName.setTextColor(mContext.getResources().getColor(R.color.gn));
            mTvAddress.setTextColor(mContext.getResources().getColor(R.color.i4));
            mIvChecked.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, 10683055)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, 10683055);
        }
        // Uses the same ib layout as CinemaAddressAdapter, with attachToRoot false so the list
        // attaches the row itself.
        return mLayoutInflater.inflate(R.layout.ib, parent, false);
    }
}
