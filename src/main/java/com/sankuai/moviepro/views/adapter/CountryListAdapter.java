/*
 * Shows a list of Country entries as rows in a BaseTypeAdapter list. createItemView builds each
 * row from one layout, and convertItem writes the country's name into that row's text view. Each
 * method first asks PatchProxy whether a patch handles it and runs its own body only when none
 * does.
 */
package com.sankuai.moviepro.views.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.meta.Country;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

public class CountryListAdapter extends BaseTypeAdapter<Country>{
    // Hot-patch redirect; when a patch supports a method, the call is dispatched to it
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        // The arguments are boxed into an Object array, and their parameter classes are passed
        // alongside, so PatchProxy can match this method's signature; when it reports support, the
        // patched View is returned instead.
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13139, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13139, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        } else {
            // Passing parent with attachToRoot false applies the parent's layout params without
            // adding the row, and viewType is ignored, so every row uses the same layout.
            return LayoutInflater.from(mContext).inflate(R.layout.layout_country_name,parent,false);
        }
    }

    @Override
    public void convertItem(BaseViewHolder holder, Country item, int originalPos, int type) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(originalPos), new Integer(type)}, this, changeQuickRedirect, false, 13140, new Class[]{BaseViewHolder.class, Country.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(originalPos), new Integer(type)}, this, changeQuickRedirect, false, 13140, new Class[]{BaseViewHolder.class, Country.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Only the name field is shown; originalPos and type are not used here.
            holder.setText(R.id.tv_country,item.name);
        }
    }
}
