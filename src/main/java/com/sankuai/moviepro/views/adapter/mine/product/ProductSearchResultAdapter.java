/*
 * Shows movie search results as ProductSearchItemBlock rows, each bound with the current keyword
 * and an optional confirm listener. The public keyword field and the listener are both read in
 * convertItem, so a change reaches a row only when that row is bound again.
 */
package com.sankuai.moviepro.views.adapter.mine.product;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.block.mine.ProductSearchItemBlock;

public class ProductSearchResultAdapter extends BaseTypeAdapter<Movie> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read through String.valueOf at bind time, so a null keyword reaches the block as the text
     * "null".
     */
    public CharSequence keyword;
    private ProductSearchItemBlock.SureClickListener sureClickListener;

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13293, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13293, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // Every view type gets the same block class, which convertItem relies on when it casts
        // itemView.
        return new ProductSearchItemBlock(mContext);
    }

    @Override
    public void convertItem(BaseViewHolder holder, Movie data, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{holder, data, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13294, new Class[]{BaseViewHolder.class, Movie.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, data, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13294, new Class[]{BaseViewHolder.class, Movie.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        ProductSearchItemBlock block = (ProductSearchItemBlock) holder.itemView;
        block.bindWithKeyword(data, true, String.valueOf(keyword));
        // With no listener set, the block's existing listener, if any, is left in place.
        if (sureClickListener != null) {
            block.setOnSureClickListener(sureClickListener);
        }
    }

    public void setOnSureClickListener(ProductSearchItemBlock.SureClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
    }

}
