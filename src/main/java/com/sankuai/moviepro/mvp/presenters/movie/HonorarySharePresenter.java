/*
 * Fetches the honorary share data for movieId and passes it, or the error, to the view, doing
 * nothing if the view has detached by then.
 */
package com.sankuai.moviepro.mvp.presenters.movie;

import com.sankuai.moviepro.domain.movie.MovieDomainImpl;
import com.sankuai.moviepro.domain.movie.MovieService;
import com.sankuai.moviepro.model.entities.movie.MovieHonoraryShareData;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

public class HonorarySharePresenter extends BasePresenter<DataView<MovieHonoraryShareData>> {
    public MovieService movieUseCase = new MovieDomainImpl();
    /**
     * Must be set before setLoading, which reads it when the request is built.
     */
    public long movieId;

    private void onHonoraryDataLoaded(MovieHonoraryShareData data) {
        if (isViewAttached()) {
            getView().setData(data);
        }
    }

    private void onHonoraryError(Throwable throwable) {
        if (isViewAttached()) {
            getView().showError(throwable);
        }
    }

    @Override
    public void setLoading(boolean isPulling) {
        // isPulling is not forwarded, so a pull-to-refresh and a first load make the same request.
        subscribeTo(movieUseCase.getMovieHonoraryShareData(this.movieId)
                , data -> onHonoraryDataLoaded((MovieHonoraryShareData) data)
                , e -> onHonoraryError((Throwable) e)
        );
    }
}
