/*
 * Binds a list of ScheduleVO date entries into sd items, showing each name and its sub-name. The
 * sub-name is hidden when hideSubName was set at construction. Both texts are coloured by isSelect
 * the same way as in ScheduleAdapter.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

public class ScheduleSimpleAdapter extends PtrBaseAdapter<Object> {

    public Context context;
    /**
     * When set, the sub-name is made INVISIBLE rather than GONE, so it still takes up its layout
     * space.
     */
    public boolean hideSubName;

    public ScheduleSimpleAdapter(Context context, boolean hideSubName) {
        this.context = context;
        this.hideSubName = hideSubName;
    }

    @Override
    public int getItemViewType(int position, Object item) {
        // Every item reports the single type 2168, and convertItem casts each item to ScheduleVO,
        // so any other object throws ClassCastException.
        return 2168;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.sd, parent, false);
    }

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, Object data, int position, int viewType) {
        ScheduleVO scheduleVO = (ScheduleVO) data;
        TextView tvDate = (TextView) quickViewHolder.getView(R.id.c1y);
        TextView tvWeek = (TextView) quickViewHolder.getView(R.id.bxe);
        tvDate.setText(scheduleVO.name);
        if (hideSubName) {
            tvWeek.setVisibility(View.INVISIBLE);
        } else {
            tvWeek.setVisibility(View.VISIBLE);
            tvWeek.setText(scheduleVO.subName);
        }
        // Colours are set in both branches so that reused views lose the previous selection state.
        if (scheduleVO.isSelect) {
            tvWeek.setTextColor(Color.parseColor("#EB0029"));
            tvDate.setTextColor(context.getResources().getColor(R.color.jr));
        } else {
            tvWeek.setTextColor(Color.parseColor("#777777"));
            tvDate.setTextColor(context.getResources().getColor(R.color.gm));
        }
    }


}
