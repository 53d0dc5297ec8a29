/*
 * Pages a publisher's feeds with an offset it keeps itself, which reset returns to 0. Each
 * response is appended to items, and the whole accumulated list goes to setData every time. The
 * publisher header is sent only for a request that started at offset 0. The offset grows by
 * PAGE_SIZE only when the server reports more pages, so after the last page a further load asks
 * for the same offset again. Share cards are built like those in HeadLineDetailPresenter, but
 * failures go to showError.
 */
package com.sankuai.moviepro.mvp.presenters.headline;

import android.content.Context;

import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.domain.movie.MovieDomainImpl;
import com.sankuai.moviepro.domain.movie.MovieService;
import com.sankuai.moviepro.domain.newhost.NewHostUsecaseImpl;
import com.sankuai.moviepro.model.entities.common.ShortUrlBean;
import com.sankuai.moviepro.model.entities.headline.HeadLinePolymerize;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.headline.HeadLineView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Pages through one publisher's feeds (资讯聚合页, MovieHeadLinePolymerizeActivity). The first page
 * also carries the publisher's header; feeds are filtered by their templates as on the headline tab.
 */
public class HeadLinePolymerizePresenter extends AbstractListPresenter<HeadLineView> {
    /**
     * Serves both as the request size and as the offset step.
     */
    public static final int PAGE_SIZE = 20;
    public Context context;
    public MovieService movieService = new MovieDomainImpl();
    public NewHostUsecaseImpl shortUrlService = new NewHostUsecaseImpl();
    /**
     * Set through setPublisher before loading; left unset, both publisher fields request id 0 and
     * type 0.
     */
    public long publisherId;
    public int publisherType;
    /**
     * This offset is kept here rather than in a page base class; reset and the paging step in
     * onPageLoaded are what change it.
     */
    public int offset;

    public HeadLinePolymerizePresenter(Context context) {
        this.context = context;
    }

    public void setPublisher(long publisherId, int publisherType) {
        this.publisherId = publisherId;
        this.publisherType = publisherType;
    }

    public boolean isFirstPage() {
        return offset == 0;
    }

    @Override
    public void reset() {
        super.reset();
        offset = 0;
        // Clearing items makes the next response start a new list instead of appending to the rows
        // from before the reset.
        items = null;
    }

    @Override
    public void setLoading(boolean refresh) {
        loadData(refresh);
    }

    public void loadData(boolean refresh) {
        // Captured when the request is sent, so the header decision follows the offset this
        // request used, even if another response has moved offset by the time this one arrives.
        final boolean firstPage = isFirstPage();
        subscribeTo(movieService.getHeadLinePolymerize(refresh, publisherId, publisherType, offset, PAGE_SIZE),
                (Action1<HeadLinePolymerize>) data -> onPageLoaded(data, firstPage),
                (Action1<Throwable>) e -> {
                    if (isViewAttached()) {
                        getView().onError(e);
                    }
                });
    }

    private void onPageLoaded(HeadLinePolymerize data, boolean firstPage) {
        if (!isViewAttached()) {
            return;
        }
        if (firstPage) {
            // A response without a body still calls onHeaderLoaded, with a null header, so the
            // first page always reports a header, even when none came back.
            getView().onHeaderLoaded(data == null || data.data == null ? null : data.data.header, publisherId, publisherType);
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        List<RecommendFeed> feeds = data == null || data.data == null ? null : data.data.list;
        // A missing response or paging object counts as no more pages.
        hasMore = data != null && data.paging != null && data.paging.hasMore;
        // For example, offset 0 with hasMore true moves to 20. A following page with hasMore false
        // leaves it at 20.
        if (hasMore) {
            offset += PAGE_SIZE;
        }
        if (!ListUtils.isEmpty(feeds)) {
            // Each page creates a new HeadLinePresenter only to apply its template filter to these
            // feeds before they join items.
            new HeadLinePresenter().filterFeeds(feeds);
            items.addAll(feeds);
        }
        // The list is sent even when this page was empty, so an empty first page hands the view an
        // empty list.
        getView().setData(items);
    }

    /**
     * These share parameters are separate from the publisher fields set through setPublisher and
     * are passed to getRecommendShare in the order given.
     */
    public void loadShare(boolean refresh, String publisherType, int publisherId, int likeType, String url) {
        Observable<RecommendShare> shareObservable = movieService.getRecommendShare(refresh, publisherType, publisherId, likeType);
        // Without a short url the share keeps the plain link.
        Observable<ShortUrlBean> shortUrlObservable = shortUrlService.getShortUrl(url)
                .onErrorReturn(throwable -> HeadLinePresenter.fallbackShortUrl(throwable));
        // The zip emits only after both requests have produced a value. The short-url side never
        // fails, so only a failed share request reaches showError.
        Observable<RecommendShare> combined = zip2(shortUrlObservable, shareObservable,
                (shortUrlBean, recommendShare) -> HeadLinePresenter.fillShortUrl(url, shortUrlBean, recommendShare));
        subscribeTo(combined,
                (Action1<RecommendShare>) share -> {
                    if (isViewAttached()) {
                        share.likeType = likeType;
                        getView().shareFeed(share);
                    }
                },
                (Action1<Throwable>) e -> {
                    if (isViewAttached()) {
                        getView().showError(e);
                    }
                });
    }
}
