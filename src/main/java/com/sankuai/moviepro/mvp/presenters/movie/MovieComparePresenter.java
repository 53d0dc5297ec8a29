/*
 * Each load remembers the offset it asked for, so onPage can tell the first page from a later one:
 * a page at offset 0 replaces items, and a later page is appended. offset then moves on by the
 * number of rows that actually came back. hasMore and items are shared with PagePresenter, and
 * loadNextPage simply runs a non-refresh load from the saved offset.
 */
package com.sankuai.moviepro.mvp.presenters.movie;

import com.sankuai.moviepro.model.entities.movie.MovieSearchResult;
import com.sankuai.moviepro.mvp.presenters.PagePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The movies offered for comparison in the older compare picker (MovieCompareListFragment): the hot
 * movies, 20 at a time. The view gets the rows loaded so far.
 */
public class MovieComparePresenter extends PagePresenter<DataView> {
    private static final int LIMIT = 20;
    /**
     * Index of the next row to request; reset() and every refreshing load set it back to 0.
     */
    private int offset;

    @Override
    public void reset() {
        super.reset();
        offset = 0;
    }

    @Override
    public void setLoading(boolean refresh) {
        if (refresh) {
            offset = 0;
        }
        // Captured so that the callback sees the offset this request used, even if offset changes
        // before the answer arrives.
        final int pageOffset = offset;
        subscribeTo(movieUseCase.searchMovieResult(refresh, pageOffset, LIMIT, false), (Action1<MovieSearchResult>) result -> onPage(result, pageOffset), (Action1<Throwable>) error -> {
            if (isViewAttached()) {
                getView().showError(error);
            }
        });
    }

    private void onPage(MovieSearchResult result, int pageOffset) {
        // A null result or null data is treated as an empty page.
        List rows = result == null || result.getData() == null ? new ArrayList() : result.getData();
        // For example, a page asked at offset 20 that returns 20 rows moves offset to 40, while an
        // empty page leaves it at 20.
        offset = pageOffset + rows.size();
        // An empty page ends paging even if the server still reports more.
        hasMore = result != null && result.paging != null && result.hasMore() && !rows.isEmpty();
        if (pageOffset == 0 || items == null) {
            items = new ArrayList(rows);
        } else {
            items.addAll(rows);
        }
        if (isViewAttached()) {
            // The view gets a copy, so changes on its side do not touch items.
            getView().setData(new ArrayList(items));
        }
    }

    @Override
    public void loadNextPage(boolean footerShowing) {
        setLoading(false);
    }
}
