/*
 * Builds each row in code as a vertical LinearLayout with a 15 sp name over a 12 sp address, and
 * convertItem fills the two children by index, so their order in createItemView must match. No
 * click handling is set here.
 */
package com.sankuai.moviepro.views.adapter.workbench;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.workbench.WorkCinema;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

/**
 * The picked cinemas in the bottom sheet of the workbench's cinema picker; the screen removes a
 * cinema when its row is tapped.
 */
public class CinemaSelectedAdapter extends BaseTypeAdapter<WorkCinema> {

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Vertical padding is half the horizontal: for 15 dp converted to p pixels, the row gets p
        // on the left and right and p / 2 on the top and bottom, the integer division rounding
        // down.
        int padding = DensityUtils.dp2px(15);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        TextView name = new TextView(parent.getContext());
        name.setTextSize(15);
        row.addView(name);
        TextView address = new TextView(parent.getContext());
        address.setTextSize(12);
        row.addView(address);
        return row;
    }

    @Override
    public void convertItem(BaseViewHolder holder, WorkCinema cinema, int position, int viewType) {
        // The address is set as the model holds it, with no distance appended.
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(cinema.name);
        ((TextView) row.getChildAt(1)).setText(cinema.address);
    }
}
