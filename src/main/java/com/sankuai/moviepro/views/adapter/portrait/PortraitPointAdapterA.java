/*
 * Shows a list of ProPoint entries, each in a BarTextItemView that is built in code rather than
 * inflated from a layout. The base adapter calls createItemView to build a row and convertItem to
 * fill it, and convertItem hands off to bindPoint. bindPoint checks the position, then passes the
 * point and the shared pointOffset to the view. Rows alternate between two background shades by
 * position parity.
 */
package com.sankuai.moviepro.views.adapter.portrait;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.chart.ProPoint;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.customviews.chart.BarTextItemView;

public class PortraitPointAdapterA extends PtrBaseAdapter<ProPoint> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Offset given to every BarTextItemView on bind. It is public and read at bind time, so a new
     * value only appears on rows bound after it is set.
     */
    public float pointOffset;

    public PortraitPointAdapterA() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method id, the call is forwarded and the
        // body below, including the field setup, is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 813454)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 813454);
            return;
        }
        this.pointOffset = 0.0f;
    }

    @Override // com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter
    public View createItemView(int viewType, ViewGroup parent) {
        Object[] objArr = {new Integer(viewType), parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5420370)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5420370);
        }
        BarTextItemView barTextItemView = new BarTextItemView(this.mContext);
        // 15dp of padding on all four sides, converted to pixels for the current screen density.
        barTextItemView.setPadding(DensityUtils.dpToPx(15.0f), DensityUtils.dpToPx(15.0f), DensityUtils.dpToPx(15.0f), DensityUtils.dpToPx(15.0f));
        // RecyclerView.LayoutParams make the row span the list width and size its height to its
        // content.
        barTextItemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return barTextItemView;
    }

    @Override // com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter
    public void convertItem(QuickViewHolder quickViewHolder, ProPoint proPoint, int position, int viewType) {
        Object[] objArr = {quickViewHolder, proPoint, new Integer(position), new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13264327)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13264327);
        } else {
            // The viewType argument is not passed on, because every row here is the same kind of
            // view.
            bindPoint(quickViewHolder, position, proPoint);
        }
    }

    public final void bindPoint(QuickViewHolder quickViewHolder, int position, ProPoint proPoint) {
        Object[] objArr = {quickViewHolder, new Integer(position), proPoint};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3585791)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3585791);
        } else if (!ListUtils.isEmpty(getData()) && position >= 0 && position < getData().size()) {
            BarTextItemView barTextItemView = (BarTextItemView) quickViewHolder.itemView;
            barTextItemView.bindPoint(proPoint, this.pointOffset);
            // Even positions get #FCFCFC and odd ones #FFFFFF, so position 0 is the tinted row and
            // position 1 the plain one.
            barTextItemView.setBackgroundColor(Color.parseColor(position % 2 == 0 ? "#FCFCFC" : "#FFFFFF"));
        }
    }
}
