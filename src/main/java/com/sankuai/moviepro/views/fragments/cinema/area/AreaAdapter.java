/*
 * Turns an AreaBox's item list into AreaItemView rows for a pull-to-refresh list. getItemViewType
 * gives position 0 the summary type when its cinemaId is -1, and gives every other row the cinema
 * type. createItemView builds a row with one value cell per entry in areaBox.indexItems, and
 * convertItem fills that row from either areaBox.summaryBar or the row's own item. setAreaBox must
 * be called before any row is created or bound, because both methods read the shared areaBox
 * field. Each method first offers the call to the Robust PatchProxy and runs its own body only
 * when no patch takes it.
 */
package com.sankuai.moviepro.views.fragments.cinema.area;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.cinemabox.AreaBox;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

public class AreaAdapter extends PtrBaseAdapter<AreaBox.Item> {

    /**
     * Patch hook checked at the top of each method: when PatchProxy.isSupport accepts a call,
     * accessDispatch handles it and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only cinema rows get this listener, and convertItem tags each of those rows with its
     * AreaBox.Item so the listener can tell which item was tapped.
     */
    public View.OnClickListener clickListener;
    /**
     * Null until setAreaBox is called, and createItemView and convertItem dereference it without a
     * check.
     */
    public AreaBox areaBox;

    public AreaAdapter(View.OnClickListener clickListener) {
        Object[] objArr = {clickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2283966)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2283966);
        } else {
            this.clickListener = clickListener;
        }
    }

    @Override
    public View createItemView(int itemViewType, ViewGroup parent) {
        Object[] objArr = {new Integer(itemViewType), parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2347049)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2347049);
        }
        AreaItemView areaItemView = new AreaItemView(parent.getContext());
        // Cells are added once, when the view is created, so a row holds as many cells as this box
        // has index columns; binding later finds each cell by its position.
        areaItemView.setIndexItems(areaBox.indexItems);
        // The summary row gets a null listener, so tapping it does nothing.
        if (itemViewType == 2294566) {
            areaItemView.setOnClickListener(null);
        } else {
            areaItemView.setOnClickListener(clickListener);
        }
        return areaItemView;
    }

    @Override
    public void convertItem(QuickViewHolder holder, AreaBox.Item data, int position, int viewType) {
        Object[] objArr = {holder, data, new Integer(position), new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4491230)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4491230);
            return;
        }
        // The cast holds because createItemView always returns an AreaItemView.
        AreaItemView areaItemView = (AreaItemView) holder.itemView;
        if (viewType == 2294566) {
            AreaBox areaBox2 = areaBox;
            areaItemView.bindSummary(areaBox2.summaryBar, areaBox2.indexItems);
        } else {
            areaItemView.bindItem(position, data, areaBox.indexItems);
            areaItemView.setTag(data);
        }
        // Position 0 gets a solid colour, and after that the rows alternate between two drawables:
        // position 1 uses jh, position 2 uses ua, position 3 uses jh, and so on.
        if (position == 0) {
            areaItemView.setBackgroundColor(ContextCompat.getColor(areaItemView.getContext(), R.color.kw));
        } else if (position % 2 == 0) {
            areaItemView.setBackground(ContextCompat.getDrawable(areaItemView.getContext(), R.drawable.ua));
        } else {
            areaItemView.setBackground(ContextCompat.getDrawable(areaItemView.getContext(), R.drawable.jh));
        }
    }

    @Override
    public int getItemViewType(int position, AreaBox.Item data) {
        Object[] objArr = {new Integer(position), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4318393)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4318393)).intValue();
        }
        // Only the placeholder that AreaPresenter.transformData inserts has cinemaId -1, and it
        // sits at index 0; a real item at position 0 still gets the cinema type.
        if (position == 0 && data.cinemaId == -1) {
            // 汇总行
            return 2294566;
        } else {
            // 影院行
            return 2168;
        }
    }

    public void setAreaBox(AreaBox areaBox) {
        this.areaBox = areaBox;
    }
}
