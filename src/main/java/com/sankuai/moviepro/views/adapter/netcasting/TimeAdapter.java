/*
 * Renders program time slots through PtrBaseAdapter, using the same row layout and view ids as the
 * subcategory list. createItemView inflates the row with the base class's mLayoutInflater.
 * convertItem fills the row for one ProgramsTime: the label followed by its start and end in
 * parentheses, with text and icon marked selected from isSelect.
 */
package com.sankuai.moviepro.views.adapter.netcasting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.netcasting.ProgramsTime;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

public class TimeAdapter extends PtrBaseAdapter<ProgramsTime> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        Object[] objArr = {new Integer(viewType), viewGroup};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 11707827)) {
            return (View) PatchProxy.accessDispatch(objArr, this, redirect, 11707827);
        }
        return this.mLayoutInflater.inflate(R.layout.qu, viewGroup, false);
    }

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, ProgramsTime programsTime, int position, int viewType) {
        Object[] objArr = {quickViewHolder, programsTime, new Integer(position), new Integer(viewType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 15125228)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 15125228);
            return;
        }
        // The root, the text and the icon all get the same k9 background colour, so every layer of
        // the row shows it whatever the shared layout sets.
        quickViewHolder.getRootView().setBackgroundResource(R.color.k9);
        TextView textView = (TextView) quickViewHolder.getView(R.id.c7_);
        // For example, txt "A", startTime "S" and endTime "E" give "A(S-E)"; the fields are joined
        // by string concatenation, so a null field appears as "null".
        textView.setText(programsTime.txt + "(" + programsTime.startTime + "-" + programsTime.endTime + ")");
        textView.setSelected(programsTime.isSelect);
        ImageView imageView = (ImageView) quickViewHolder.getView(R.id.aei);
        imageView.setSelected(programsTime.isSelect);
        textView.setBackgroundResource(R.color.k9);
        imageView.setBackgroundResource(R.color.k9);
    }
}
