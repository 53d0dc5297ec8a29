/*
 * Lists FocusCinema entries, each drawn by a FavCinemaItemBlock that createItemView builds and
 * sizes and convertItem fills through setData.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.block.cinema.FavCinemaItemBlock;

public class CinemaNoticeAdapter extends BaseTypeAdapter<FocusCinema> {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13354, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13354, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        FavCinemaItemBlock item = new FavCinemaItemBlock(this.mContext);
        // A new block may have no layout params yet, so some are created when getLayoutParams
        // returns null. The cast requires any existing params to be RecyclerView.LayoutParams.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) item.getLayoutParams();
        if (lp == null) {
            lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Width and height are set again so that any params the block supplied are forced to full
        // width and content height.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Rows are spaced only by a 7dp bottom margin, converted to pixels through DensityUtils.
        // setLayoutParams then applies the changed params to the view.
        lp.setMargins(0, 0, 0, DensityUtils.dp2px(7.0f));
        item.setLayoutParams(lp);
        return item;
    }

    @Override
    public void convertItem(BaseViewHolder holder, FocusCinema item, int position, int viewType) {
        // Binding assumes holder.itemView is the FavCinemaItemBlock created above.
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13355, new Class[]{BaseViewHolder.class, FocusCinema.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13355, new Class[]{BaseViewHolder.class, FocusCinema.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            ((FavCinemaItemBlock) holder.itemView).setData(item);
        }
    }
}
