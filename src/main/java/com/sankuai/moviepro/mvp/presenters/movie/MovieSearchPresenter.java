package com.sankuai.moviepro.mvp.presenters.movie;

import com.sankuai.moviepro.model.entities.movie.MovieSearchResult;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.mvp.presenters.AbstractPagePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public class MovieSearchPresenter extends AbstractPagePresenter<Movie, MovieSearchResult, DataView<List< Movie >>> {
    public boolean loadMore;

    @Override
    public void setLoading(boolean fromHome) {
        //订阅
        subscribeDefault(movieUseCase.searchMovieResult(true, offset, 20, loadMore));
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
