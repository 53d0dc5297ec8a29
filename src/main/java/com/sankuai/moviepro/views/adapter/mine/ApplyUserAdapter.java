/*
 * Binds each ApplyRecord to an ApplyUserBlock and gives every block the click listener stored
 * through setListener. There is a single view type, so createItemView ignores viewType and builds
 * a new block from the inherited mContext.
 */
package com.sankuai.moviepro.views.adapter.mine;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.cooperation.ApplyRecord;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.block.cooperation.ApplyUserBlock;

public class ApplyUserAdapter extends BaseTypeAdapter<ApplyRecord> {

    public static ChangeQuickRedirect changeQuickRedirect10;

    /**
     * Null until setListener is called, and passed to blocks exactly as it is at bind time.
     */
    private ApplyUserBlock.OnApplyClickListener listener;

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{viewType, parent}, this, changeQuickRedirect10, false, 13251, new Class[]{int.class, ViewGroup.class},View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewType, parent}, this, changeQuickRedirect10, false, 13251, new Class[]{int.class, ViewGroup.class},View.class);
        } else {
            // Every view type gets the same block, built from mContext inherited from the base
            // adapter.
            return new ApplyUserBlock(mContext);
        }
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, ApplyRecord data, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, data, position, viewType}, this, changeQuickRedirect10, false, 13252, new Class[]{BaseViewHolder.class,ApplyRecord.class,Integer.TYPE,Integer.TYPE},Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseViewHolder, data, position, viewType}, this, changeQuickRedirect10, false, 13252, new Class[]{BaseViewHolder.class,ApplyRecord.class,Integer.TYPE,Integer.TYPE},Void.TYPE);
        } else {
            ApplyUserBlock applyUserBlock = (ApplyUserBlock) baseViewHolder.getConvertView();
            // The listener is reapplied on every bind so that recycled blocks pick up the current
            // one.
            applyUserBlock.setListener(listener);
            applyUserBlock.setData(data);
        }
    }

    /**
     * Only stores the field and triggers no refresh, so rows that are already bound keep the
     * earlier listener until they are bound again.
     */
    public void setListener(ApplyUserBlock.OnApplyClickListener listener) {
        this.listener = listener;
    }
}
