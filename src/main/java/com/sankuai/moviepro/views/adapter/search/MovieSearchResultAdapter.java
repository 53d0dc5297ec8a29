/*
 * Lists movie search results by binding each Movie to a MovieSearchBlock, together with the ids of
 * movies already selected. The load-more footer view comes from the base adapter, and every other
 * row is a block built in code. convert then fills each block and flags every row except the last.
 */
package com.sankuai.moviepro.views.adapter.search;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.views.block.library.MovieSearchBlock;

import java.util.ArrayList;

/**
 * @Description 搜索结果中电影搜索结果页adapter
 */

public class MovieSearchResultAdapter extends BaseQuickAdapter<Movie, BaseViewHolder> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stored by reference, not copied, so changes the caller makes to this list show up on the
     * next bind.
     */
    public ArrayList<Long> selectedMovieIds;

    public MovieSearchResultAdapter(@LayoutRes int layoutResId, ArrayList<Long> selectedMovieIds) {
        super(layoutResId);
        this.selectedMovieIds = selectedMovieIds;
    }

    @Override
    public View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(layoutResId), parent}, this, patchRedirect, false, 13183, new Class[]{int.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(layoutResId), parent}, this, patchRedirect, false, 13183, new Class[]{int.class, ViewGroup.class}, View.class);
        } else if (layoutResId == R.layout.footer_load_more) {
            return super.getItemView(layoutResId, parent);
        } else {
            return new MovieSearchBlock(mContext);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Movie item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, patchRedirect, false, 13184, new Class[]{BaseViewHolder.class, Movie.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{helper, item}, this, patchRedirect, false, 13184, new Class[]{BaseViewHolder.class, Movie.class}, void.class);
        } else {
            // The cast holds because getItemView returns a block for every non-footer layout.
            MovieSearchBlock block = (MovieSearchBlock) helper.getConvertView();
            // The last argument is false only at the last data position: with 5 movies, positions
            // 0 to 3 pass true and position 4 passes false.
            block.bindMovie(item, selectedMovieIds, helper.getLayoutPosition() != getData().size() - 1);
        }

    }
}
