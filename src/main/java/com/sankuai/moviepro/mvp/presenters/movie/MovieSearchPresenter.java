/*
 * Loads movie lists in pages of 20 starting at the inherited offset. When keyword is set it runs a
 * keyword search through MovieAPI; otherwise it uses the movieUseCase list and passes loadMore
 * through to it.
 */
package com.sankuai.moviepro.mvp.presenters.movie;

import com.sankuai.moviepro.model.entities.movie.MovieSearchResult;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.MovieAPI;
import com.sankuai.moviepro.mvp.presenters.AbstractPagePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public class MovieSearchPresenter extends AbstractPagePresenter<Movie, MovieSearchResult, DataView<List< Movie >>> {
    public boolean loadMore;
    // Keyword of the movie search (the monitoring workbench's movie search); null lists hot movies.
    public String keyword;
    public boolean searchStarted;
    public MovieAPI service = ApiServiceProvider.create(MovieAPI.class);

    @Override
    public void setLoading(boolean fromHome) {
        if (keyword != null) {
            // Records that a keyword search has run; nothing here ever resets it.
            searchStarted = true;
            subscribeDefault(service.getMonitorSearchMovies(keyword, 20, offset));
            return;
        }
        //订阅
        subscribeDefault(movieUseCase.searchMovieResult(true, offset, 20, loadMore));
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
