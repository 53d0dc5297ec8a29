package com.sankuai.moviepro.mvp.presenters.movie;

import com.sankuai.moviepro.model.entities.movie.MovieSearchResult;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.MovieAPI;
import com.sankuai.moviepro.mvp.presenters.AbstractPagePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

/**
 * Pages the movies now showing (the "热映中" tab of the monitoring workbench's movie picker), 20
 * at a time from the server's hot movie list.
 */
public class HotMoviePresenter extends AbstractPagePresenter<Movie, MovieSearchResult, DataView<List<Movie>>> {
    public MovieAPI service = ApiServiceProvider.create(MovieAPI.class);

    @Override
    public void setLoading(boolean refresh) {
        subscribeDefault(service.getMonitorHotingMovie(refresh, getPageSize(), offset));
    }
}
