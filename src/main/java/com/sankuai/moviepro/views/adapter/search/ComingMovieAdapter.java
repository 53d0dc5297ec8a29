/*
 * Supplies coming-movie rows to a quick adapter list. Each item is shown in a ComingMovieView
 * built in code, and each bind passes that view the item, the current search keyword and the
 * selected ids.
 */
package com.sankuai.moviepro.views.adapter.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.views.block.library.ComingMovieView;

public class ComingMovieAdapter extends BaseQuickAdapter<MYComingMovie, QuickViewHolder> {
    /**
     * Read on each bind, so a new value from setKeyword shows only on rows bound after it is set.
     */
    public String keyword;
    public Long[] selectedIds;

    public ComingMovieAdapter(int itemId) {
        super(itemId);
    }

    @Override
    public void convert(QuickViewHolder holder, MYComingMovie data) {
        ComingMovieView comingMovieView = (ComingMovieView) holder.getRootView();
        comingMovieView.updateSelected(2, data);
        comingMovieView.bindMovie(data, keyword);
        comingMovieView.updateTagVisibility(selectedIds, data.id);
    }

    @Override
    public View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        // Only the default list layout goes to the base class's inflation; any other layout id
        // gets a ComingMovieView built in code.
        if (layoutResId == R.layout.default_list_item) {
            return super.getItemView(layoutResId, parent);
        }
        return new ComingMovieView(mContext);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
