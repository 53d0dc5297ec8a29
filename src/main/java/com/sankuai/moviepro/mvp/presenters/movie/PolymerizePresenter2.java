/*
 * Fetches the aggregated movie data for the movie, year and sort order chosen through
 * setQueryParams, and passes the result or error to the view if it is still attached.
 */
package com.sankuai.moviepro.mvp.presenters.movie;

import com.sankuai.moviepro.domain.movie.MovieDomainImpl;
import com.sankuai.moviepro.domain.movie.MovieService;
import com.sankuai.moviepro.model.entities.movie.MoviePolymerizeVO;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

public class PolymerizePresenter2 extends BasePresenter<DataView<MoviePolymerizeVO>> {
    public MovieService movieUseCase = new MovieDomainImpl();
    public long movieId;
    public int year;
    public int sortType;

    private void onPolymerizeLoaded(MoviePolymerizeVO data) {
        if (isViewAttached()) {
            getView().setData(data);
        }
    }

    private void onPolymerizeError(Throwable throwable) {
        if (isViewAttached()) {
            getView().showError(throwable);
        }
    }

    /**
     * Only stores the values; nothing is loaded until setLoading is called.
     */
    public void setQueryParams(long movieId, int year, int sortType) {
        this.movieId = movieId;
        this.year = year;
        this.sortType = sortType;
    }

    @Override
    public void setLoading(boolean isPulling) {
        // The two zeros are fixed arguments to getMoviePolymerize. Only movieId, year, sortType
        // and the pull flag vary between loads.
        subscribeTo(movieUseCase.getMoviePolymerize(isPulling, this.movieId, this.year, 0, 0, sortType)
                , data -> onPolymerizeLoaded((MoviePolymerizeVO) data)
                , e -> onPolymerizeError((Throwable) e)
        );
    }
}
