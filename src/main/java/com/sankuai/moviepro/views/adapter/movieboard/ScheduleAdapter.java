/*
 * Binds a mixed list of ScheduleVO entries and other objects. getItemViewType, createItemView and
 * convertItem agree on two view types: 2168 for ScheduleVO, inflated from t5, and -1 for
 * everything else, inflated from t6. A schedule row shows its name, its sub-name and an optional
 * label looked up in labelMap by the entry's id, all coloured by isSelect. Any other item shows
 * its toString text followed by the asa string in a custom font.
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
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

import java.util.Map;

public class ScheduleAdapter extends PtrBaseAdapter<Object> {

    public Context context;
    /**
     * Keys are ScheduleVO ids as strings. The map may be null, and then every label is empty.
     */
    public Map<String, String> labelMap;

    public ScheduleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        View view = null;

        switch (viewType) {
            case 2168:
                view = LayoutInflater.from(context).inflate(R.layout.t5, parent, false);
                break;
            case -1:
                view = LayoutInflater.from(context).inflate(R.layout.t6, parent, false);
                break;
        }

        // Only 2168 and -1 reach this point, because getItemViewType returns nothing else.
        return view;
    }

    @Override
    public void convertItem(QuickViewHolder holder, Object datas, int relPosition, int itemType) {
        switch (itemType) {
            case 2168:
                ScheduleVO scheduleVO = (ScheduleVO) datas;
                TextView tvName = (TextView) holder.getView(R.id.c1y);
                tvName.setText(scheduleVO.name);
                if (labelMap != null && labelMap.containsKey(String.valueOf(scheduleVO.id))) {
                    holder.setText(R.id.kg, labelMap.get(String.valueOf(scheduleVO.id)));
                } else {
                    // Cleared on purpose so a reused view does not keep the label of an earlier
                    // row.
                    holder.setText(R.id.kg, "");
                }
                holder.setText(R.id.bxe, scheduleVO.subName);
                if (scheduleVO.isSelect) {
                    holder.setTextColor(R.id.bxe, Color.parseColor("#EB0029"));
                    tvName.setTextColor(context.getResources().getColor(R.color.jr));
                } else {
                    holder.setTextColor(R.id.bxe, Color.parseColor("#777777"));
                    tvName.setTextColor(context.getResources().getColor(R.color.gm));
                }
                break;
            case -1:
                // The typeface is loaded through FontUtils on every bind of this view type.
                holder.setTypeface(R.id.bz0, FontUtils.loadTypeface(context, "fonts/maoyanheiti_regular.otf"));
                holder.setText(R.id.bz0, datas.toString() + context.getString(R.string.asa));
                break;
        }
    }

    @Override
    public int getItemViewType(int position, Object datas) {
        if (datas instanceof ScheduleVO) {
            return 2168;
        }
        return -1;
    }
}
