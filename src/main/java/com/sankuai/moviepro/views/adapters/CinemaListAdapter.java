/*
 * Fills one BoxComponent per CommonBoxModel from the base adapter's list. The rank shown is
 * derived from the row position rather than read from the model, so it numbers rows in the list's
 * own order. setDateType stores the day kind and refreshes every row.
 */
package com.sankuai.moviepro.views.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.movie.recyclerviewlib.adapter.BaseViewHolder;
import com.sankuai.moviepro.components.BoxComponent;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxModel;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaListAllPresenter;
import com.sankuai.moviepro.views.adapter.BaseBlockAdapter;

/**
 * The rows of the older cinema ranking list: rank, cinema name and its box, viewers, shows and
 * viewers per show for the list's day.
 */
public class CinemaListAdapter extends BaseBlockAdapter<CommonBoxModel> {
    private final CinemaListAllPresenter presenter;
    /** 1 today, 2 presell, 3 a past day. */
    private int dateType;

    public CinemaListAdapter(Context context, CinemaListAllPresenter presenter, BlockListener blockListener) {
        super(context);
        this.presenter = presenter;
        // The block listener passed in is handed to the base adapter during construction.
        setBlockListener(blockListener);
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
        notifyDataSetChanged();
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        BoxComponent row = new BoxComponent(context);
        // Full-width, wrap-height RecyclerView.LayoutParams are set in code because the component
        // is created directly rather than inflated against a parent.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position, int viewType) {
        CommonBoxModel item = getItem(position);
        BoxComponent row = (BoxComponent) holder.getView();
        // Rank is position plus one, so position 0 shows "1"; the four box figures are passed to
        // the component as the model holds them.
        row.setData(new BoxComponent.RowData(String.valueOf(position + 1), item.cinemaName, item.boxInfo, item.viewInfo, item.showInfo, item.avgShowView, false));
    }
}
