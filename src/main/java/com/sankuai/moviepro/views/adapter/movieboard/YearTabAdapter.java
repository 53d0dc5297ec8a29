/*
 * Renders a row of year tabs from Integer items, each shown as the year followed by 年 in a light
 * typeface. Each tab's background is chosen by its distance from selectedIndex. The item -100 gets
 * no text and has its background decided separately. selectedIndex is a public field that starts
 * at 0 and is read on every bind, so tabs pick up a new value only when they are bound again.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

public class YearTabAdapter extends PtrBaseAdapter<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public int selectedIndex;

    public YearTabAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 2504825)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 2504825);
        } else {
            this.context = context;
        }
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{position, parent}, this, changeQuickRedirect, 13077084)) {
            return (View) PatchProxy.accessDispatch(new Object[]{position, parent}, this, changeQuickRedirect, 13077084);
        } else {
            return LayoutInflater.from(context).inflate(R.layout.t8, parent, false);
        }
    }

    @Override
    public void convertItem(QuickViewHolder holder, Integer item, int position, int itemType) {
        if (PatchProxy.isSupport(new Object[]{holder, item, position, itemType}, this, changeQuickRedirect, 6014127)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, position, itemType}, this, changeQuickRedirect, 6014127);
            return;
        }
        TextView year = (TextView) holder.getView(R.id.c1y);
        year.setText(String.format("%d年",item));
        //设置字体
        year.setTypeface(FontUtils.getTypeface(this.context, "fonts/maoyanheiti_light.otf"));
        View rootView = holder.getRootView();
        // The -100 entry shows no text and takes fs only when selectedIndex equals
        // mData.size() - 2, d9 otherwise; the year text set above is cleared.
        if (item == -100){
            // mData.size() - 2 is the index just before the last one, so when this entry sits last
            // it gets fs exactly as any tab right after the selection does.
            if (!ListUtils.isEmpty(mData) && selectedIndex == mData.size() - 2){
                rootView.setBackground(AppCompatResources.getDrawable(context, R.drawable.fs));
            }else {
                rootView.setBackground(AppCompatResources.getDrawable(context, R.drawable.d9));
            }
            // Clearing the text set above keeps this entry blank, and the early return skips the
            // neighbour rules below.
            year.setText("");
            return;
        }
        // With selectedIndex 2, position 2 is selected and gets d9, position 3 gets fs, position 1
        // gets db, and positions 0 and 4 onward get d9.
        rootView.setSelected(position == selectedIndex);
        if (position != selectedIndex){
            // A tab more than one step from the selection in either direction falls back to d9.
            if (Math.abs(selectedIndex - position) > 1){
                rootView.setBackground(AppCompatResources.getDrawable(context, R.drawable.d9));
            }else if (position - selectedIndex == 1){
                rootView.setBackground(AppCompatResources.getDrawable(context, R.drawable.fs));
            }else {
                rootView.setBackground(AppCompatResources.getDrawable(context, R.drawable.db));
            }
        }else {
            rootView.setBackground(AppCompatResources.getDrawable(context, R.drawable.d9));
        }
    }
}
