/*
 * Supplies the list rows for followed cinemas. createItemView builds a FocusCinemaView that fills
 * the width, wraps its height and has 15dp left, right and bottom margins. convertItem binds each
 * FocusCinema to that view by casting the holder's itemView back to FocusCinemaView.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.block.cinema.FocusCinemaView;

public class FocusCinemaListAdapter extends PtrBaseAdapter<FocusCinema> {

    /**
     * Hot-patch hook checked at the start of both methods below; when PatchProxy reports support
     * for a call, accessDispatch handles it and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        Object[] objArr = {new Integer(viewType), viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14797599)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14797599);
        }
        FocusCinemaView focusCinemaView = new FocusCinemaView(this.mContext);
        // A freshly built view may have no layout params, so a null falls back to new RecyclerView
        // params; width and height are then set again so both paths end as MATCH_PARENT by
        // WRAP_CONTENT.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) focusCinemaView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Margins go left, top, right, bottom: 15dp on both sides and below, none on top, so only
        // the bottom margin spaces one row from the next.
        layoutParams.setMargins(DensityUtils.dp2px(15.0F), 0, DensityUtils.dp2px(15.0F), DensityUtils.dp2px(15.0F));
        focusCinemaView.setLayoutParams(layoutParams);
        return focusCinemaView;
    }

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, FocusCinema focusCinema, int position, int itemType) {
        Object[] objArr = {quickViewHolder, focusCinema, new Integer(position), new Integer(itemType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7448649)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7448649);
            return;
        }
        ((FocusCinemaView) quickViewHolder.itemView).setData(focusCinema);
    }
}
