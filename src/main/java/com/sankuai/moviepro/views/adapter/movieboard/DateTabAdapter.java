/*
 * Binds date-tab titles into t8 items, styling each by its distance from selectedPosition. The
 * caller sets the public selectedPosition field and refreshes the list. On each bind, convertItem
 * marks the matching item selected and picks a background for the selected item, its two
 * neighbours and every other item. Empty titles are placeholder cells that get a background but no
 * text.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

public class DateTabAdapter extends PtrBaseAdapter<String> {

    /**
     * Compared against relPosition on every bind but never changed here, so the owner must update
     * it and then rebind the list.
     */
    public int selectedPosition;
    public Context context;

    public DateTabAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.t8, parent, false);
    }

    @Override
    public void convertItem(QuickViewHolder holder, String title, int relPosition, int itemType) {
        TextView textView = holder.getView(R.id.c1y);
        textView.setText(title);
        View itemView = holder.itemView;
        textView.setTextSize(14);
        // Reset on every bind because held views are reused across positions.
        itemView.setSelected(relPosition == selectedPosition);
        if (TextUtils.isEmpty(title)) { // 占位
            // The placeholder gets fs only when the selected position is the second-to-last index
            // of mData. For example, with size 5 that means selectedPosition 3.
            if (!ListUtils.isEmpty(mData) && selectedPosition == mData.size() - 2) {
                itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.fs));
            } else {
                itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.d9));
            }
            textView.setText("");
        } else if (relPosition != selectedPosition) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.hl));
            if (Math.abs(selectedPosition - relPosition) > 1) {
                itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.d9));
            } else {
                if (relPosition - selectedPosition == 1) {
                    itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.fs));
                } else {
                    itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.db));
                }
            }
        } else {
            itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.d9));
            textView.setTextColor(ContextCompat.getColor(context, R.color.b4));
        }
    }
}
