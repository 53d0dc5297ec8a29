/*
 * Binds YearlyBox items into inflated board_year_item rows, one view type for all. The rank comes
 * from the position, not from the model. Each bind resets the alternating background and all six
 * text views, so a recycled row shows only its new item.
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
import com.sankuai.moviepro.model.entities.cinemabox.YearlyBox;

/**
 * Rows of the older yearly box-office board (the board_year_item row of NewYearAdapter): rank,
 * movie, release, total box, average price and average audience.
 */
public class YearBoardAdapter extends LoadableRecyclerAdapter<YearlyBox> {

    public YearBoardAdapter(Context context) {
        super(context);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.board_year_item, parent, false);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position, int viewType) {
        YearlyBox box = getItem(position);
        // The numeric fields go through String.valueOf, because TextView.setText given a bare int
        // would look it up as a string resource id.
        View row = holder.itemView;
        // Even positions get the gray pressed background and odd ones the white; for example,
        // position 3 is white and shows rank 4.
        row.setBackgroundResource(position % 2 == 0 ? R.drawable.gray_item_press : R.drawable.white_item_press);
        ((TextView) row.findViewById(R.id.order_num)).setText(String.valueOf(position + 1));
        ((TextView) row.findViewById(R.id.movie_name)).setText(box.movieName);
        ((TextView) row.findViewById(R.id.movie_show)).setText(box.releaseInfo);
        ((TextView) row.findViewById(R.id.box)).setText(String.valueOf(box.yearBox));
        ((TextView) row.findViewById(R.id.avager)).setText(String.valueOf(box.avgPrice));
        ((TextView) row.findViewById(R.id.pre_num)).setText(String.valueOf(box.avgPeople));
    }
}
