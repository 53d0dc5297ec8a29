/*
 * Binds movie items to MovieBoardItemBlock rows built in code. Each row gets its movie, the shared
 * list of selected ids, and a flag saying whether another row follows it.
 */
package com.sankuai.moviepro.views.adapter.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.views.block.library.MovieBoardItemBlock;

import java.util.ArrayList;

public class MovieAdapter extends BaseQuickAdapter<Movie, QuickViewHolder> {
    /**
     * Holds the list reference passed in, so ids the caller adds or removes show on the next bind.
     */
    public ArrayList<Long> selectedIds;

    public MovieAdapter(int itemId, ArrayList<Long> selectedIds) {
        super(itemId);
        this.selectedIds = selectedIds;
    }

    @Override
    public void convert(final QuickViewHolder holder, Movie data) {
        MovieBoardItemBlock boardItemBlock = (MovieBoardItemBlock) holder.getRootView();
        // The flag is false only for the last item: with 5 items, positions 0 to 3 get true and
        // position 4 gets false.
        boardItemBlock.bindMovie(data, selectedIds, holder.getLayoutPosition() != getData().size() - 1);
    }

    @Override
    public View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        if (layoutResId == R.layout.default_list_item) {
            return super.getItemView(layoutResId, parent);
        }
        return new MovieBoardItemBlock(mContext);
    }

}
