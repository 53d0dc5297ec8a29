/*
 * Loads the hot-search header for movieId and, once it arrives and the view is still attached,
 * chains a series-movie request through refreshHeader. A separate short-URL request reports to its
 * own view callbacks. Header and short-URL failures go to different view methods, showFailure and
 * showSeriesError.
 */
package com.sankuai.moviepro.mvp.presenters.movie;

import com.sankuai.moviepro.domain.movie.MovieDomainImpl;
import com.sankuai.moviepro.domain.movie.MovieService;
import com.sankuai.moviepro.domain.newhost.NewHostUsecaseImpl;
import com.sankuai.moviepro.model.entities.common.ShortUrlBean;
import com.sankuai.moviepro.model.entities.movie.PolymerizeInfo;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.SeriesView;

public class HotSearchHeaderPresenter extends BasePresenter<SeriesView> {
    public long movieId;
    public MovieService movieUseCase = new MovieDomainImpl();

    private void onHotSearchLoaded(PolymerizeInfo info) {
        if (isViewAttached()) {
            getView().showResult(info);
            // The series request starts only after a successful header load, so a header failure
            // leaves the series data unrequested.
            refreshHeader();
        }
    }

    private void onHotSearchError(Throwable throwable) {
        if (isViewAttached()) {
            getView().showFailure(throwable);
        }
    }

    private void onShortUrlLoaded(ShortUrlBean shortUrlBean) {
        if (isViewAttached()) {
            getView().showShortUrl(shortUrlBean);
        }
    }

    private void onShortUrlError(Throwable throwable) {
        if (isViewAttached()) {
            getView().showSeriesError(throwable);
        }
    }

    @Override
    public void setLoading(boolean isPulling) {
        subscribeTo(movieUseCase.getHotSearchHeaderInfo(this.movieId)
                , info -> onHotSearchLoaded((PolymerizeInfo) info)
                , e -> onHotSearchError((Throwable) e)
        );
    }

    public void refreshHeader() {
        // No callbacks are given here; the result is handled by the base class's default
        // subscription.
        subscribeDefault(movieUseCase.getSeriesMovieData(movieId));
    }

    public void requestShortUrl(String url) {
        // A new use-case instance is created on each call, and the url is passed through
        // unchanged.
        subscribeTo(new NewHostUsecaseImpl().getShortUrl(url)
                , shortUrlBean -> onShortUrlLoaded((ShortUrlBean) shortUrlBean)
                , e -> onShortUrlError((Throwable) e)
        );
    }
}
