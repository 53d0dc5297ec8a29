package com.sankuai.moviepro.mvp.presenters.movie;

import com.sankuai.moviepro.domain.newhost.NewHostUsecaseImpl;
import com.sankuai.moviepro.model.entities.common.ShortUrlBean;
import com.sankuai.moviepro.model.entities.movie.PolymerizeInfo;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.SeriesView;

/**
 * Header failures go to showHeaderError. Short-URL failures go to showSeriesError.
 */
public class HotSearchHeaderPresenter extends BasePresenter<SeriesView> {
    public long movieId;

    private void onHotSearchLoaded(PolymerizeInfo info) {
        if (isViewAttached()) {
            getView().showHeaderInfo(info);
            // The extra-info request starts only after header info arrives while the view is still
            // attached.
            refreshHeader();
        }
    }

    private void onHotSearchError(Throwable throwable) {
        if (isViewAttached()) {
            getView().showHeaderError(throwable);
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
        subscribeTo(MovieDataApi.getHotSearchHeaderInfo(this.movieId)
                , info -> onHotSearchLoaded(info)
                , e -> onHotSearchError(e)
        );
    }

    public void refreshHeader() {
        subscribeDefault(MovieDataApi.getMovieExtraInfo(movieId));
    }

    public void requestShortUrl(String url) {
        // A new use-case instance is built for every call.
        subscribeTo(new NewHostUsecaseImpl().getShortUrl(url)
                , shortUrlBean -> onShortUrlLoaded(shortUrlBean)
                , e -> onShortUrlError(e)
        );
    }
}
