/*
 * Pages a movie list by type or by region. setSearchParams fixes the query. setLoading picks the
 * endpoint from referType and asks for LIMIT rows at offset. onPage merges the reply and moves
 * offset forward. loadNextPage is just a setLoading call that does not refresh.
 */
package com.sankuai.moviepro.mvp.presenters.search;

import com.sankuai.moviepro.model.entities.MYSearchResult;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.MovieBoardAPI;
import com.sankuai.moviepro.mvp.presenters.PagePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * The old library's "find movies" list (MYSeachResultFragment): movies of one type (refer type 4)
 * or one region (refer type 5), 20 at a time. The view gets the rows loaded so far.
 */
public class MYSearchPresenter extends PagePresenter<DataView> {
    private static final String CATEGORY_URL = "http://api.moviedata.example/mmdb/search/movie/category/list.json";
    private static final String AREA_URL = "http://api.moviedata.example/mmdb/search/movie/source/list.json";
    private static final int LIMIT = 20;

    public MovieBoardAPI service = ApiServiceProvider.create(MovieBoardAPI.class);
    private int referType;
    private int searchType;
    private int category;
    private int offset;

    public void setSearchParams(int referType, int searchType, int category) {
        this.referType = referType;
        this.searchType = searchType;
        this.category = category;
    }

    @Override
    public void reset() {
        super.reset();
        // Also rewinds offset, so the next load starts again at the first row.
        offset = 0;
    }

    @Override
    public void setLoading(boolean refresh) {
        if (refresh) {
            offset = 0;
        }
        // The offset is captured here, so each reply is merged at the position it asked for even
        // if offset changes in between.
        final int pageOffset = offset;
        // Only referType 5 uses the region endpoint; any other value uses the type endpoint.
        Observable<MYSearchResult> request = referType == 5
                ? service.getMYAreaSearch(refresh, AREA_URL, searchType, category, pageOffset, LIMIT)
                : service.getMYCatSearch(refresh, CATEGORY_URL, searchType, category, pageOffset, LIMIT);
        subscribeTo(request, (Action1<MYSearchResult>) result -> onPage(result, pageOffset), (Action1<Throwable>) error -> {
            if (isViewAttached()) {
                getView().showError(error);
            }
        });
    }

    private void onPage(MYSearchResult result, int pageOffset) {
        List rows = result == null || result.list == null ? new ArrayList() : result.list;
        // offset moves by the rows actually returned; for example, offset 0 plus 20 rows gives 20.
        offset = pageOffset + rows.size();
        // More pages remain only while the new offset is below the server's total and this page
        // was not empty. For example, with a total of 45 the offset goes 20, then 40, then 45, and
        // paging stops.
        hasMore = result != null && offset < result.total && !rows.isEmpty();
        // A page at offset 0 replaces the list, so a refresh drops the old rows.
        if (pageOffset == 0 || items == null) {
            items = new ArrayList(rows);
        } else {
            items.addAll(rows);
        }
        if (isViewAttached()) {
            // The view gets a copy, so later appends do not change the list it holds.
            getView().setData(new ArrayList(items));
        }
    }

    @Override
    public void loadNextPage(boolean footerShowing) {
        setLoading(false);
    }
}
