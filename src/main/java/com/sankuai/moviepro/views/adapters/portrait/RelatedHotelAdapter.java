package com.sankuai.moviepro.views.adapters.portrait;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.movie.recyclerviewlib.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.chart.ProPoint;
import com.sankuai.moviepro.views.adapter.BaseBlockAdapter;
import com.sankuai.moviepro.views.custom_views.chart.MultilineBarChartItemComponent;

/**
 * The rows of the related-hotel list: one bar row per point, every bar scaled against maxValue,
 * rows striped #FCFCFC / #FFFFFF.
 */
public class RelatedHotelAdapter extends BaseBlockAdapter<ProPoint> {

    /** The one scale of every bar; the list sets it from the first chart before the rows bind. */
    public float maxValue;

    public RelatedHotelAdapter(Context context, BlockListener blockListener) {
        super(context);
        setBlockListener(blockListener);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        MultilineBarChartItemComponent itemComponent = new MultilineBarChartItemComponent(context);
        int padding = DensityUtils.dpToPx(15.0F);
        itemComponent.setPadding(padding, padding, padding, padding);
        itemComponent.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return itemComponent;
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position, int viewType) {
        MultilineBarChartItemComponent itemComponent = (MultilineBarChartItemComponent) holder.getView();
        itemComponent.setData(getItem(position), maxValue);
        itemComponent.setBackgroundColor(Color.parseColor(position % 2 == 0 ? "#FCFCFC" : "#FFFFFF"));
    }
}
