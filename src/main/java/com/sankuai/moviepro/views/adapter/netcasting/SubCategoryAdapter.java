/*
 * Lists program subcategories for an AdapterView; each row shows a name and an icon whose selected
 * state follows the item's isSelect flag. The list is given once in the constructor and held by
 * reference, so the caller's later edits to it show after a notifyDataSetChanged issued from
 * outside. getView reuses rows through the CategoryViewHolder stored in the view tag. getCount
 * treats a null list as empty.
 */
package com.sankuai.moviepro.views.adapter.netcasting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.netcasting.ProgramsCategory;

import java.util.List;

public class SubCategoryAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public List<ProgramsCategory.SubListBean> items;

    /**
     * Stores the context, which getView uses for its LayoutInflater, and the list as passed.
     */
    public SubCategoryAdapter(Context context, List<ProgramsCategory.SubListBean> items) {
        Object[] objArr = {context, items};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 13140706)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 13140706);
            return;
        }
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Object[] objArr = {new Integer(i), view, viewGroup};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 1941959)) {
            return (View) PatchProxy.accessDispatch(objArr, this, redirect, 1941959);
        }
        CategoryViewHolder categoryViewHolder;
        // A new row is inflated with a null root, so it gets no layout params from the list; its
        // two views are looked up once and cached in the tag.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.qu, (ViewGroup) null);
            categoryViewHolder = new CategoryViewHolder();
            categoryViewHolder.selectIcon = (ImageView) view.findViewById(R.id.aei);
            categoryViewHolder.nameView = (TextView) view.findViewById(R.id.c7_);
            view.setTag(categoryViewHolder);
        } else {
            categoryViewHolder = (CategoryViewHolder) view.getTag();
        }
        ProgramsCategory.SubListBean subListBean = this.items.get(i);
        categoryViewHolder.nameView.setText(subListBean.name);
        // Name and icon selection are set on every bind from isSelect, so a recycled row never
        // keeps the previous item's state.
        categoryViewHolder.nameView.setSelected(subListBean.isSelect);
        categoryViewHolder.selectIcon.setSelected(subListBean.isSelect);
        return view;
    }

    /**
     * Plain holder filled by getView; it has no constructor body.
     */
    public static class CategoryViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView nameView;
        public ImageView selectIcon;
    }

    @Override
    public int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 2621371)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, 2621371)).intValue();
        } else if (this.items != null) {
            return this.items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 1111243)) {
            return PatchProxy.accessDispatch(objArr, this, redirect, 1111243);
        }
        // Indexes the list directly; callers reach it for positions below getCount.
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself is the id, so an item's id changes whenever earlier items are added
        // or removed.
        return (long) i;
    }
}
