/*
 * Binds each list item, cast to CompanyMainMovieBean, onto a CompanyMainWorkComponent row.
 */
package com.sankuai.moviepro.views.adapter.company;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.components.company.CompanyMainWorkComponent;
import com.sankuai.moviepro.model.entities.company.CompanyMainMovieBean;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

public class CompanyMainWorkAdapter extends BaseTypeAdapter<Object> {
    public static ChangeQuickRedirect changeQuickRedirect8;

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        // When PatchProxy reports a registered patch, the patch supplies the view instead of the
        // body below; convertItem has the same guard.
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect8, false, 13160, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect8, false, 13160, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // A new component is returned whatever viewType is, so every row uses this one view class.
        return new CompanyMainWorkComponent(mContext);
    }

    @Override
    public void convertItem(BaseViewHolder holder, Object item, int viewPosition, int itemViewType) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(viewPosition), new Integer(itemViewType)}, this, changeQuickRedirect8, false, 13161, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(viewPosition), new Integer(itemViewType)}, this, changeQuickRedirect8, false, 13161, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Both casts assume every item is a CompanyMainMovieBean and every item view was built by
        // createItemView.
        CompanyMainWorkComponent component = (CompanyMainWorkComponent) holder.itemView;
        CompanyMainMovieBean movieBean = (CompanyMainMovieBean) item;
        // Builds a new MainWorkInfo on every bind from six bean fields: movieId, movieName,
        // releaseTimeInfo, boxInfo, image and boxUnit, in that order.
        component.setData(new CompanyMainWorkComponent.MainWorkInfo((int) movieBean.movieId, movieBean.movieName,
                movieBean.releaseTimeInfo, movieBean.boxInfo, movieBean.image, movieBean.boxUnit));
    }
}
