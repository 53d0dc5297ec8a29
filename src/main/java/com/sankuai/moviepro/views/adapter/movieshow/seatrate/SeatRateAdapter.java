/*
 * Extends the text label adapter so that view type 1 items use their own layout, get a 5dp top
 * margin on one image and report clicks to a SeatRateListener. A click passes the item's index as
 * a string to onSeatRateSelected and then calls onReset. Every item's selected state is copied
 * from its LabelItem before the parent's binding runs.
 */
package com.sankuai.moviepro.views.adapter.movieshow.seatrate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.TextLabelAdapter;

public class SeatRateAdapter extends TextLabelAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SeatRateListener listener;

    public SeatRateAdapter(SeatRateListener seatRateListener) {
        Object[] objArr = {seatRateListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10434745)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10434745);
        } else {
            this.listener = seatRateListener;
        }
    }

    /**
     * The listener is called without a null check, so a listener must have been passed to the
     * constructor. The selection is always reported before the reset.
     */
    private void onItemClicked(TextLabelAdapter.LabelItem labelItem, View view) {
        Object[] objArr = {labelItem, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15600666)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15600666);
            return;
        }
        // The index is turned into a string key, so an index of 3 is sent as "3".
        this.listener.onSeatRateSelected(String.valueOf(labelItem.index));
        this.listener.onReset();
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        Object[] objArr = {new Integer(viewType), parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11423809)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11423809);
        }
        // Only type 1 gets the sv layout, and all other types use the parent's item view.
        if (viewType == 1) {
            return this.mLayoutInflater.inflate(R.layout.sv, parent, false);
        }
        return super.createItemView(viewType, parent);
    }

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, TextLabelAdapter.LabelItem labelItem, int position, int viewType) {
        Object[] objArr = {quickViewHolder, labelItem, new Integer(position), new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9249769)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9249769);
            return;
        }
        if (viewType == 1) {
            ((ConstraintLayout.LayoutParams) ((ImageView) quickViewHolder.getView(R.id.ac9)).getLayoutParams()).topMargin = DensityUtils.dipToPx(5.0f);
            // Only type 1 items get a click listener here, and it captures the LabelItem bound at
            // this position.
            quickViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    SeatRateAdapter.this.onItemClicked(labelItem, view);
                }
            });
        }
        // This runs for every view type, before the parent's convertItem.
        quickViewHolder.itemView.setSelected(labelItem.selected);
        super.convertItem(quickViewHolder, labelItem, position, viewType);
    }

    /**
     * Called in order: onSeatRateSelected with the index key, then onReset.
     */
    public interface SeatRateListener {
        void onReset();

        void onSeatRateSelected(String key);
    }
}
