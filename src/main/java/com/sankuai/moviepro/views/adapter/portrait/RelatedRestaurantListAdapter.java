/*
 * Shows a list of ProPoint values as bar chart rows, each drawn by a
 * MultilineBarChartItemComponent created in code. On every bind the item and the shared
 * barMaxValue go to the row's setData, so all rows are given one common maximum. That field is
 * read at bind time, so callers assign it before the list binds for it to take effect. Row
 * backgrounds alternate by position.
 */
package com.sankuai.moviepro.views.adapter.portrait;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.chart.ProPoint;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.custom_views.chart.MultilineBarChartItemComponent;

public class RelatedRestaurantListAdapter extends BaseTypeAdapter<ProPoint> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all rows and read on each bind; it defaults to 0, and changing it affects only
     * rows bound afterwards.
     */
    public float barMaxValue = 0;

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13144, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13144, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        MultilineBarChartItemComponent itemComponent = new MultilineBarChartItemComponent(mContext);
        // Equal 15dp padding on all four sides, converted to pixels for the screen density.
        itemComponent.setPadding(DensityUtils.dpToPx(15.0F), DensityUtils.dpToPx(15.0F), DensityUtils.dpToPx(15.0F),
                DensityUtils.dpToPx(15.0F));
        // Width matches the list and height wraps the chart content; RecyclerView.LayoutParams
        // suit the list that hosts these rows.
        itemComponent.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return itemComponent;
    }

    @Override
    public void convertItem(BaseViewHolder viewHolder, ProPoint data, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, data, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13145, new Class[]{BaseViewHolder.class, ProPoint.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, data, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13145, new Class[]{BaseViewHolder.class, ProPoint.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        bindItem(viewHolder, position, data);
    }

    private void bindItem(BaseViewHolder viewHolder, int position, ProPoint item) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position), item}, this, changeQuickRedirect, false, 13146, new Class[]{BaseViewHolder.class, Integer.TYPE, ProPoint.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(position), item}, this, changeQuickRedirect, false, 13146, new Class[]{BaseViewHolder.class, Integer.TYPE, ProPoint.class}, Void.TYPE);
            return;
        }
        // If the data is empty or the position falls outside 0..size-1, the method returns early
        // and the view keeps its previous content.
        if (CollectionUtils.isEmpty(getData()) || position < 0 || position >= getData().size()) {
            return;
        }
        // Safe to cast, since createItemView returns nothing but this component.
        MultilineBarChartItemComponent itemComponent = (MultilineBarChartItemComponent) viewHolder.itemView;
        itemComponent.setData(item, barMaxValue);
        // Stripes alternate by parity: position 2 gives 2 % 2 = 0 and #FCFCFC, while position 5
        // gives 1 and #FFFFFF.
        itemComponent.setBackgroundColor(Color.parseColor(position % 2 == 0 ? "#FCFCFC" : "#FFFFFF"));
    }


}
