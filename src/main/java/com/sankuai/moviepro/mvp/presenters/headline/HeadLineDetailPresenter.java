/*
 * Keeps the feed id and type given at construction and attaches the view right away, so loadFeed
 * can run without a separate attach step. The feed comes from the inherited movieUseCase. Sharing
 * zips a short-url request with the share request and merges them with HeadLinePresenter's static
 * helpers, so the card is delivered only after both have emitted. Short-url errors are replaced by
 * a fallback value, so only share-request failures reach showNetworkError.
 */
package com.sankuai.moviepro.mvp.presenters.headline;

import com.sankuai.moviepro.domain.newhost.NewHostUsecaseImpl;
import com.sankuai.moviepro.model.entities.common.ShortUrlBean;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.headline.HeadLineView;

import rx.Observable;
import rx.functions.Action1;

/**
 * Loads one headline feed (头条详情, HeadLineDetailActivity) by its id and type, and its share card.
 */
public class HeadLineDetailPresenter extends BasePresenter<HeadLineView> {
    public long feedId;
    public int feedType;
    public NewHostUsecaseImpl shortUrlService = new NewHostUsecaseImpl();

    public HeadLineDetailPresenter(HeadLineView view, long feedId, int feedType) {
        this.feedId = feedId;
        this.feedType = feedType;
        attachView(view);
    }

    @Override
    public void setLoading(boolean refresh) {
        loadFeed(refresh);
    }

    /** The feed reaches the view through setData; a failure through showError. */
    public void loadFeed(boolean refresh) {
        subscribeTo(movieUseCase.getRecommendFeed(refresh, feedId, feedType),
                (Action1<RecommendFeed>) feed -> {
                    // Responses that arrive after the view has detached are dropped. The same
                    // holds for errors below.
                    if (isViewAttached()) {
                        getView().setData(feed);
                    }
                },
                (Action1<Throwable>) e -> {
                    if (isViewAttached()) {
                        getView().showError(e);
                    }
                });
    }

    /**
     * The share card with the link shortened; a failed shortening keeps the plain link, a failed
     * share request is shown as a network error.
     */
    public void requestShare(boolean newAccount, String newsId, int newsType, int likeType, String url) {
        Observable<RecommendShare> shareObservable = movieUseCase.getRecommendShare(newAccount, newsId, newsType, likeType);
        // onErrorReturn turns a failed shortening into fallbackShortUrl's value, so the zip below
        // still gets a value from this side.
        Observable<ShortUrlBean> shortUrlObservable = shortUrlService.getShortUrl(url)
                .onErrorReturn(HeadLinePresenter::fallbackShortUrl);
        // fillShortUrl also receives the original url, so it has the plain link to fall back on
        // when the short url is missing.
        subscribeTo(zip2(shortUrlObservable, shareObservable,
                        (shortUrlBean, share) -> HeadLinePresenter.fillShortUrl(url, shortUrlBean, share)),
                (Action1<RecommendShare>) share -> {
                    if (isViewAttached()) {
                        // The request's likeType is written onto the share object before the view
                        // gets it, so the card carries the like type that was asked for.
                        share.likeType = likeType;
                        getView().share(share);
                    }
                },
                (Action1<Throwable>) e -> {
                    if (isViewAttached()) {
                        getView().showNetworkError(e);
                    }
                });
    }
}
