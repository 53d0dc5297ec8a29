/*
 * Binds CinemaAddress entries to rows inflated from layout ib, showing each cinema's name and
 * address and marking those whose cinemaId appears in selectedIds. The constructor fixes the
 * highlight flag and the selection list once. createItemView supplies the empty row, and
 * convertItem then reads both values on every bind.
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
import com.sankuai.moviepro.model.entities.compare.CinemaAddress;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

import java.util.ArrayList;

public class CinemaAddressAdapter extends PtrBaseAdapter<CinemaAddress> {
    /**
     * Static hook read by every PatchProxy check below. When isSupport reports a redirect for a
     * method's id, the call goes to accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean highlighted;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up the next
     * time a row is bound.
     */
    public ArrayList<Integer> selectedIds;

    public CinemaAddressAdapter(boolean highlighted, ArrayList<Integer> selectedIds) {
        if (PatchProxy.isSupport(new Object[]{new Byte(highlighted ? (byte) 1 : (byte) 0), selectedIds}, this, changeQuickRedirect, 14359636)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(highlighted ? (byte) 1 : (byte) 0), selectedIds}, this, changeQuickRedirect, 14359636);
            return;
        }
        this.highlighted = highlighted;
        this.selectedIds = selectedIds;
    }

    @Override
    public void convertItem(QuickViewHolder holder, CinemaAddress item, int position, int type) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position), new Integer(type)}, this, changeQuickRedirect, 7677749)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position), new Integer(type)}, this, changeQuickRedirect, 7677749);
            return;
        }
        View itemView = holder.itemView;
        // Only ever applies the un background; when highlighted is false the row keeps the
        // background it already has.
        if (highlighted)
            itemView.setBackgroundColor(mContext.getResources().getColor(R.color.un));
        TextView mTvName = itemView.findViewById(R.id.op);
        TextView mTvAddress = itemView.findViewById(R.id.oi);
        ImageView mIvChecked = itemView.findViewById(R.id.aa2);
        mTvName.setText(item.cinemaName);
        mTvAddress.setText(item.address);
        // The view yj is hidden only on the final row. With three items, position 2 hides it and
        // positions 0 and 1 show it.
        if (position == getData().size() - 1) {
            itemView.findViewById(R.id.yj).setVisibility(View.GONE);
        } else {
            itemView.findViewById(R.id.yj).setVisibility(View.VISIBLE);
        }
        // Selected rows colour both texts b4 and show the aa2 check. Other rows use gn and i4 and
        // make the check INVISIBLE, which keeps its space so the text does not shift between
        // states.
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
    public View createItemView(int type, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), parent}, this, changeQuickRedirect, 8120595)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(type), parent}, this, changeQuickRedirect, 8120595);
        }
        // Passing parent with attachToRoot false lets the inflater apply the parent's layout
        // params while leaving attachment to the list.
        return mLayoutInflater.inflate(R.layout.ib, parent, false);
    }
}
