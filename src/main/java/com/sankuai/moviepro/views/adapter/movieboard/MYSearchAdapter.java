/*
 * Binds each MYSearchMovie into a MovieBlockItemView, flagging only the final row as last. The
 * movie's fields go into ItemData positionally in the constructor's order, so that order must
 * match ItemData's parameters.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.movie.recyclerviewlib.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.MYSearchMovie;
import com.sankuai.moviepro.views.adapter.BaseBlockAdapter;
import com.sankuai.moviepro.views.block.library.MovieBlockItemView;

/**
 * Rows of the old library's find-movies list: poster, name, category, English name, release and
 * score, one MovieBlockItemView each.
 */
public class MYSearchAdapter extends BaseBlockAdapter<MYSearchMovie> {

    public MYSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return new MovieBlockItemView(context);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position, int viewType) {
        MYSearchMovie movie = getItem(position);
        MovieBlockItemView itemView = (MovieBlockItemView) holder.getView();
        // True only at the last data index; for example, index 4 of 5 rows.
        itemView.setIsLast(position == getData().size() - 1);
        // Only a positive sc gives score text, as its String.valueOf, with the unit 分. A value of
        // 0 or less leaves both score and unit null.
        String score = movie.sc > 0 ? String.valueOf(movie.sc) : null;
        itemView.setData(new MovieBlockItemView.ItemData(movie.nm, movie.cat, movie.enm, movie.rt, score, score == null ? null : "分", movie.img, false, 0));
    }
}
