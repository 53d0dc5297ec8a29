/*
 * Binds CurrentDayBox items into inflated board_day_item rows, alternating two pressed backgrounds
 * by position and numbering the rows from 1. The type field defaults to 5 and decides on each bind
 * whether the days-since-release column shows; setType refreshes every row, so a switch also
 * applies to rows already on screen.
 */
package com.sankuai.moviepro.views.adapters.movieboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.movie.recyclerviewlib.adapter.BaseViewHolder;
import com.sankuai.movie.recyclerviewlib.adapter.LoadableRecyclerAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.board.CurrentDayBox;

/**
 * Rows of the older daily box-office board (the board_day_item row of NewDayAdapter): rank, movie,
 * box, show date and weekday. Type 5, the single-day ranking, also shows the days since release;
 * type 6, the opening-day ranking, hides it.
 */
public class DayBoardAdapter extends LoadableRecyclerAdapter<CurrentDayBox> {
    private int type = 5;

    public DayBoardAdapter(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.board_day_item, parent, false);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position, int viewType) {
        CurrentDayBox box = getItem(position);
        View row = holder.itemView;
        // Even positions get the gray background and odd ones the white, so positions 0, 1, 2 read
        // gray, white, gray; it is set on every bind because a recycled row keeps its old
        // background.
        row.setBackgroundResource(position % 2 == 0 ? R.drawable.gray_item_press : R.drawable.white_item_press);
        ((TextView) row.findViewById(R.id.order_num)).setText(String.valueOf(position + 1));
        ((TextView) row.findViewById(R.id.movie_name)).setText(box.movieName);
        ((TextView) row.findViewById(R.id.box)).setText(String.valueOf(box.dailyBox));
        ((TextView) row.findViewById(R.id.showDate)).setText(box.getShowDate());
        ((TextView) row.findViewById(R.id.dayOfWeek)).setText(box.getShowDayOfWeek());
        TextView showDays = (TextView) row.findViewById(R.id.showDays);
        // Any type other than 5 hides the column, not only 6.
        if (type == 5) {
            // Visibility is set in both branches because a recycled row may still carry the other
            // type's state.
            showDays.setVisibility(View.VISIBLE);
            showDays.setText(String.valueOf(box.showDays));
        } else {
            showDays.setVisibility(View.GONE);
        }
    }
}
