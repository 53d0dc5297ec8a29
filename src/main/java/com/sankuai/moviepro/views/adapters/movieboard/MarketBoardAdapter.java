/*
 * Binds BoardMarketBox items into board_market_item rows, alternating two background colours by
 * position and numbering the rows from 1. It then picks one of three period layouts from the date
 * string alone. Each branch sets both the second date's and the divider's visibility, so a
 * recycled row never keeps the layout of the item it showed before.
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
import com.sankuai.moviepro.model.entities.board.BoardMarketBox;

/**
 * Rows of the older market box-office board (the board_market_item row of BoardNewAdapter): rank,
 * period, box, shows and viewers. A day ("周" in the date) shows the date and weekday, a week (a
 * long date range) its first and last day, a month the month alone.
 */
public class MarketBoardAdapter extends LoadableRecyclerAdapter<BoardMarketBox> {

    public MarketBoardAdapter(Context context) {
        super(context);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.board_market_item, parent, false);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position, int viewType) {
        BoardMarketBox box = getItem(position);
        View row = holder.itemView;
        // Even positions take one colour resource and odd positions the other, looked up through
        // the context's resources on every bind.
        row.setBackgroundColor(context.getResources().getColor(position % 2 == 0 ? R.color.hex_fafafa : R.color.hex_ffffff));
        ((TextView) row.findViewById(R.id.order_num)).setText(String.valueOf(position + 1));
        ((TextView) row.findViewById(R.id.box)).setText(String.valueOf(box.box));
        ((TextView) row.findViewById(R.id.showNum)).setText(String.valueOf(box.showNum));
        ((TextView) row.findViewById(R.id.viewNum)).setText(String.valueOf(box.viewerNum));
        TextView firstDate = (TextView) row.findViewById(R.id.date_01);
        TextView secondDate = (TextView) row.findViewById(R.id.date_02);
        View divider = row.findViewById(R.id.date_div);
        // The 周 test runs first, so a date containing it is treated as a day even when it is
        // longer than 15 characters; box.date must not be null here.
        if (box.date.contains("周")) {
            firstDate.setText(box.getShowDate());
            secondDate.setText(box.getShowDayOfWeek());
            divider.setVisibility(View.GONE);
            secondDate.setVisibility(View.VISIBLE);
        } else if (box.date.length() > 15) {
            firstDate.setText(box.getWeekStart());
            secondDate.setText(box.getWeekEnd());
            divider.setVisibility(View.VISIBLE);
            secondDate.setVisibility(View.VISIBLE);
        } else {
            // The month layout leaves secondDate's old text in place but hides the view, so it
            // never shows.
            firstDate.setText(box.getMonth());
            divider.setVisibility(View.GONE);
            secondDate.setVisibility(View.GONE);
        }
    }
}
