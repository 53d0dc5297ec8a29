/*
 * Binds one TicketBoxTrend per row from the base adapter's loaded list into the
 * item_ticket_box_trend layout; every row shares one view type, so any inflated row can be reused
 * for any position.
 */
package com.sankuai.moviepro.views.adapter.ticketbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.movie.recyclerviewlib.adapter.BaseViewHolder;
import com.sankuai.movie.recyclerviewlib.adapter.LoadableRecyclerAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.movie.TicketBoxTrend;
import com.sankuai.moviepro.mvp.presenters.ticketbox.TicketBoxTrendPresenter;

/**
 * Rows of the older box office trend page: each day with its box, shows, viewers and average price.
 */
public class TrendAdapter extends LoadableRecyclerAdapter<TicketBoxTrend> {
    /** The page's presenter is passed by the caller; the rows need nothing of it. */
    public TrendAdapter(Context context, TicketBoxTrendPresenter presenter) {
        super(context);
    }

    @Override
    protected int getDataItemViewType(int position) {
        // A single constant type for all data rows; createItemView ignores viewType, so the value
        // only has to stay the same.
        return 1;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_ticket_box_trend, parent, false);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position, int viewType) {
        // Each bind sets all five text views, so a recycled row keeps nothing from the day it
        // showed before.
        TicketBoxTrend trend = getItem(position);
        // box goes through String.valueOf because passing an int straight to TextView.setText
        // would be read as a string resource id.
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_date)).setText(trend.date);
        ((TextView) row.findViewById(R.id.tv_box)).setText(String.valueOf(trend.box));
        ((TextView) row.findViewById(R.id.tv_show_num)).setText(trend.showNum);
        ((TextView) row.findViewById(R.id.tv_viewer_num)).setText(trend.viewerNum);
        ((TextView) row.findViewById(R.id.tv_avg_price)).setText(trend.avgPrice);
    }
}
