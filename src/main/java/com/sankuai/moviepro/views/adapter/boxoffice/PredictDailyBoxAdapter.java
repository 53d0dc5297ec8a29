/*
 * Feeds PredictDailyBox entries into a list in which every row is a PredictDailyBlock:
 * createItemView builds the block, and convertItem fills it through bindData with the item and its
 * position. Each method first asks PatchProxy whether patchRedirect supports the call. If it does,
 * the call is handed over and the method's own body is skipped.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.movie.PredictDailyBox;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.block.boxoffice.PredictDailyBlock;

public class PredictDailyBoxAdapter extends BaseTypeAdapter<PredictDailyBox> {

    /**
     * Passed to PatchProxy on every call. The else branches below run only when
     * PatchProxy.isSupport returns false for this object and signature.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void convertItem(BaseViewHolder holder, PredictDailyBox item, int position, int viewType) {
        // The arguments are boxed into an Object array next to a matching Class array, so
        // PatchProxy can match the call by signature. accessDispatch repeats the same shape.
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13358, new Class[]{BaseViewHolder.class, PredictDailyBox.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13358, new Class[]{BaseViewHolder.class, PredictDailyBox.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            ((PredictDailyBlock) holder.getConvertView()).bindData(item, position);
        }
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13359, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13359, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        } else {
            // convertItem casts the convert view back to PredictDailyBlock, so this must stay the
            // only view created here.
            return new PredictDailyBlock(parent.getContext());
        }
    }
}
