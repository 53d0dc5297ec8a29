/*
 * Paging is tracked as a row offset, but the server is asked for a page number, pageOffset / SIZE:
 * offset 0 asks page 0, and offset 40 asks page 2. As in the other paged lists, the answer to a
 * page at offset 0 replaces items and a later page is appended. offset then advances by the rows
 * returned.
 */
package com.sankuai.moviepro.mvp.presenters.movieboard;

import com.sankuai.moviepro.model.entities.SearchMovieList;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.MovieBoardAPI;
import com.sankuai.moviepro.mvp.presenters.PagePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * The old library's keyword search (MovieSearchResultFragment): movies matching the keyword, a
 * page of 20 at a time (page 0 first). The view gets the rows loaded so far.
 */
public class MovieSearchPresenter extends PagePresenter<DataView> {
    /**
     * Passed as an argument on every search request.
     */
    private static final String SEARCH_URL = "http://api.example/movie/key/search.json";
    private static final int SIZE = 20;

    public MovieBoardAPI service = ApiServiceProvider.create(MovieBoardAPI.class);
    /**
     * Sent unchanged with every page; a new keyword starts from page 0 only through a refreshing
     * load or reset().
     */
    private String keyword;
    private int offset;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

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
        // Captured so that the callback works from the offset this request was built with.
        final int pageOffset = offset;
        Observable<SearchMovieList> request = service.getSearchMovies(refresh, SEARCH_URL, keyword, pageOffset / SIZE, SIZE);
        subscribeTo(request, (Action1<SearchMovieList>) result -> onPage(result, pageOffset), (Action1<Throwable>) error -> {
            if (isViewAttached()) {
                getView().showError(error);
            }
        });
    }

    private void onPage(SearchMovieList result, int pageOffset) {
        // A null result or null movieList counts as an empty page.
        List rows = result == null || result.movieList == null ? new ArrayList() : result.movieList;
        offset = pageOffset + rows.size();
        // The server's hasMore flag is honoured only while pages keep bringing rows; an empty page
        // stops paging.
        hasMore = result != null && result.hasMore && !rows.isEmpty();
        if (pageOffset == 0 || items == null) {
            items = new ArrayList(rows);
        } else {
            items.addAll(rows);
        }
        if (isViewAttached()) {
            getView().setData(new ArrayList(items));
        }
    }

    @Override
    public void loadNextPage(boolean footerShowing) {
        // The next page is a non-refresh load from the saved offset.
        setLoading(false);
    }
}
