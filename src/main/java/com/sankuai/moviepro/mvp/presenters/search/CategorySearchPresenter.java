/*
 * Loads search hits for keyword in one category, one page at a time, and collects them in items.
 * Each setLoading cancels the request held in subscription and then asks for the page at the
 * current offset. The callback appends that page, moves offset forward only while the server
 * reports more, and stores the category total. reset clears the collected rows and the offset, so
 * the next load starts a fresh list.
 */
package com.sankuai.moviepro.mvp.presenters.search;

import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.domain.cinema.CinemaDataRepository;
import com.sankuai.moviepro.domain.cinema.CinemaUseCase;
import com.sankuai.moviepro.model.entities.bigsearch.BigSearchResult;
import com.sankuai.moviepro.model.entities.bigsearch.SearchItem;
import com.sankuai.moviepro.model.entities.bigsearch.SearchList;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Search results of one category (1 movies, 2 celebrities, 3 companies) for a keyword, loaded
 * page by page from the big search endpoint. totalCount is the category's whole hit count.
 */
public class CategorySearchPresenter extends AbstractListPresenter<DataView> {
    public CinemaUseCase bigSearchApi = new CinemaDataRepository();

    public String keyword;
    public int category;
    /** The search id the category page was opened with; reported with item clicks. */
    public String source;
    /** Whether the search runs with the keyword as typed (no correction). */
    public boolean isFiltered;
    public int totalCount;
    public int offset = 0;
    public int pageSize = 10;
    public Subscription subscription;

    @Override
    public void setLoading(boolean loading) {
        Action1<BigSearchResult> action = new Action1<BigSearchResult>() {
            @Override
            public void call(BigSearchResult result) {
                if (!isViewAttached()) {
                    return;
                }
                // A missing or empty page ends paging. If nothing has been loaded yet, the view
                // gets an EmptyDataException; otherwise it is shown the rows already held.
                if (result == null || ListUtils.isEmpty(result.searchList)) {
                    if (ListUtils.isEmpty(items)) {
                        getView().showError(new EmptyDataException());
                    } else {
                        getView().setData(items);
                    }
                    hasMore = false;
                    return;
                }
                // Only the first search list is read, since each request is for a single category.
                SearchList searchList = result.searchList.get(0);
                // hasMore takes the server's flag inside the condition. offset moves by pageSize
                // only when more pages exist, for example from 0 to 10 with the default size.
                if (hasMore = result.hasMore) {
                    offset += pageSize;
                }
                totalCount = searchList.total;
                for (SearchItem searchItem : searchList.list) {
                    // Each item is tagged with the type of its list.
                    searchItem.type = searchList.type;
                }
                if (items == null) {
                    // The first page's own list object becomes items, so later pages are appended
                    // into that same list.
                    items = searchList.list;
                } else {
                    items.addAll(searchList.list);
                }
                getView().setData(items);
            }
        };
        // Any earlier request is cancelled first, so its late reply cannot append a page out of
        // order.
        removeSubscription(subscription);
        // The screen size and density are sent as strings, and a density of 0 is sent as 1.
        subscription = subscribeWithDefaults(
                bigSearchApi.searchBigCinema(loading, keyword, isFiltered, category, offset, pageSize, String.valueOf(AppConfig.screenWidth), String.valueOf(AppConfig.screenHeight), String.valueOf(AppConfig.screenDensity != 0 ? AppConfig.screenDensity : 1)),
                action, createErrorAction());
    }

    @Override
    public void reset() {
        super.reset();
        items = null;
        offset = 0;
    }
}
