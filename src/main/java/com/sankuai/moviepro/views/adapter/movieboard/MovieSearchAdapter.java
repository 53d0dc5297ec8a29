/*
 * Binds each SearchMovie into a MovieBlockItemView and flags only the final row as last. Name,
 * release time, director, stars, score text and image URL go into ItemData positionally, so their
 * order must match the constructor's parameters.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.movie.recyclerviewlib.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.SearchMovie;
import com.sankuai.moviepro.views.adapter.BaseBlockAdapter;
import com.sankuai.moviepro.views.block.library.MovieBlockItemView;

/**
 * Rows of the old library's keyword search: poster, name, release time, director, stars and score,
 * one MovieBlockItemView each.
 */
public class MovieSearchAdapter extends BaseBlockAdapter<SearchMovie> {

    public MovieSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return new MovieBlockItemView(context);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position, int viewType) {
        SearchMovie movie = getItem(position);
        MovieBlockItemView itemView = (MovieBlockItemView) holder.getView();
        // True only at the last data index; for example, index 9 when there are 10 rows.
        itemView.setIsLast(position == getData().size() - 1);
        // A score of 0 or below means no score: both the text and its unit 分 become null. A
        // positive score becomes its String.valueOf text.
        String score = movie.score > 0 ? String.valueOf(movie.score) : null;
        itemView.setData(new MovieBlockItemView.ItemData(movie.name, movie.releaseTime, movie.director, movie.stars, score, score == null ? null : "分", movie.imageUrl, false, 0));
    }
}
