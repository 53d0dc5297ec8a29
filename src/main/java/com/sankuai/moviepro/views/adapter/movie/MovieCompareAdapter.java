package com.sankuai.moviepro.views.adapter.movie;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.movie.recyclerviewlib.adapter.BaseViewHolder;
import com.sankuai.movie.recyclerviewlib.adapter.RcBaseAdapter;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.views.block.library.MovieSearchBlock;

import java.util.ArrayList;

/**
 * Rows of the older compare picker: one MovieSearchBlock per movie, marked when its id is in
 * selectedIds (held by reference, so the picker's changes show at the next refreshItems).
 */
public class MovieCompareAdapter extends RcBaseAdapter<Movie> {
    private final ArrayList<Long> selectedIds;
    /** The picker's reload, run when the list is asked to load again. */
    public final View.OnClickListener reloadListener;

    public MovieCompareAdapter(Context context, ArrayList<Long> selectedIds, View.OnClickListener reloadListener) {
        super(context);
        this.selectedIds = selectedIds;
        this.reloadListener = reloadListener;
    }

    /** Binds every row again, after the selection changed. */
    public void refreshItems() {
        notifyDataSetChanged();
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return new MovieSearchBlock(context);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position, int viewType) {
        // the last row goes without a divider
        ((MovieSearchBlock) holder.getView()).bindMovie(getItem(position), selectedIds, position != getData().size() - 1);
    }
}
