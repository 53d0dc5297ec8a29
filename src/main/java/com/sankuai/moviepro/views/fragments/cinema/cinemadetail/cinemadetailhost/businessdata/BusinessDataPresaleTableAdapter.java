/*
 * Renders a row of presale title labels from PresaleTitleItem data and tracks which one is
 * selected. convertItem paints a label red on one background when its item is selected, and dark
 * grey on another otherwise. It also records the selected position in selectedIndex as items are
 * bound. A tap reports the title and position to the optional OnTitleSelectListener, then calls
 * selectItem, which moves the selected flag and refreshes the old and new rows.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.businessdata;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class BusinessDataPresaleTableAdapter extends PtrBaseAdapter<BusinessDataPresaleTableHeaderView.PresaleTitleItem> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int selectedIndex;
    public BusinessDataPresaleTableHeaderView.OnTitleSelectListener listener;

    @Override
    public void convertItem(final QuickViewHolder holderSlave, final BusinessDataPresaleTableHeaderView.PresaleTitleItem item, final int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{holderSlave, item, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, 16250499)) {
            PatchProxy.accessDispatch(new Object[]{holderSlave, item, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, 16250499);
            return;
        }
        // Outer items get wider edge padding: the first has 15dp on the left instead of 10, and
        // the last has 15dp on the right instead of 0. With three items, positions 0, 1 and 2 get
        // left padding 15, 10, 10 and right padding 0, 0, 15. A single item gets 15 on both sides.
        // Vertical padding is 10dp throughout.
        holderSlave.itemView.setPadding(
                DensityUtils.dpToPx(position == 0 ? 15 : 10),
                DensityUtils.dpToPx(10),
                DensityUtils.dpToPx(position == getData().size() - 1 ? 15 : 0),
                DensityUtils.dpToPx(10)
        );
        APTextView tv = holderSlave.itemView.findViewById(R.id.bxe);
        tv.setText(item.title);
        if (item.selected) {
            // selectedIndex is learned while binding, so it holds the position of the last bound
            // selected item. selectItem relies on it to find the previous selection to clear.
            selectedIndex = position;
        }
        tv.setTextColor(Color.parseColor(item.selected ? "#eb0029" : "#222222"));
        tv.setBackgroundResource(item.selected ? R.drawable.fq :R.drawable.fp);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the selection below moves whether or not one is set.
                if(listener != null){
                    listener.onTitleSelected(item.title,position);
                }
                selectItem(position);
            }
        });

    }

    public void selectItem(int position){
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, 16261578)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, 16261578);
            return;
        }
        // The old flag is cleared before the new one is set, so selecting the already selected
        // position leaves it selected. Both rows are rebound through notifyItemChanged, which
        // repaints their colors and backgrounds in convertItem.
        getData().get(selectedIndex).selected = false;
        notifyItemChanged(selectedIndex);
        getData().get(position).selected = true;
        selectedIndex = position;
        notifyItemChanged(position);
    }

    public void setListener(BusinessDataPresaleTableHeaderView.OnTitleSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, 10012650)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, 10012650);
        }
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return mLayoutInflater.inflate(R.layout.gf, parent, false);
    }
}
