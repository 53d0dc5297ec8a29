/*
 * Runs a keyword search for a BigSearchView where the response may carry several result lists. All
 * but the last are shown as fixed sections, and the last is paged into the inherited items list.
 * setLoading sends currentKeyword with exactMatch, searchType, offset and pageSize. The callback
 * then updates searchType, hasMore and offset from the response and reports the correction with
 * both keywords. reset clears items, offset and searchType, so a new search starts at the first
 * page with type 0.
 */
package com.sankuai.moviepro.mvp.presenters.search;

import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.domain.cinema.CinemaDataRepository;
import com.sankuai.moviepro.domain.cinema.CinemaUseCase;
import android.text.TextUtils;

import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.bigsearch.BigSearchResult;
import com.sankuai.moviepro.model.entities.bigsearch.SearchItem;
import com.sankuai.moviepro.model.entities.bigsearch.SearchList;
import com.sankuai.moviepro.model.enumtype.DocumentType;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.modules.analyse.SearchReporter;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.search.BigSearchView;

import rx.Subscription;
import rx.functions.Action1;

public class KeywordSearchPresenter extends AbstractListPresenter<BigSearchView> {
    public CinemaUseCase bigSearchApi = new CinemaDataRepository();

    public String currentKeyword;
    public String initialKeyword;
    public boolean exactMatch = true;
    public int offset = 0;
    public int pageSize = 10;
    @DocumentType.Enum
    public int searchType = 0;
    public Subscription subscription;

    /**
     * The argument is kept as initialKeyword, while currentKeyword starts empty.
     */
    public KeywordSearchPresenter(String currentKeyword) {
        this.currentKeyword = "";
        initialKeyword = currentKeyword;
    }

    @Override
    public void setLoading(boolean loading) {
        Action1<BigSearchResult> action = new Action1<BigSearchResult>() {

            @Override
            public void call(BigSearchResult result) {
                if (!isViewAttached()) {
                    return;
                }
                // A null result shows the empty state only when nothing is loaded, and hasMore is
                // left unchanged.
                if (result == null) {
                    if (ListUtils.isEmpty(items)) {
                        getView().showError(new EmptyDataException());
                    }
                    return;
                }

                int len = result.searchList == null ? 0 : result.searchList.size();


                String correction = "";
                // The view formats the suggestion and returns the text that is later reported as
                // the correction.
                if (result.suggestion != null) {
                    correction = getView().formatSuggest(result.suggestion);
                }

                if (len <= 0) {
                    if (ListUtils.isEmpty(items)) {
                        getView().showError(new EmptyDataException());
                    } else {
                        getView().setData(items);
                    }
                    hasMore = false;
                    return;
                } else if (len > 1) {
                    getView().showSearchEmpty();
                    for (int i = 0; i < len - 1; i++) {
                        getView().showSearchList(result.searchList.get(i));
                    }
                }

                SearchList searchList = result.searchList.get(len - 1);

                // Later requests ask for the paged list's type.
                searchType = searchList.type;
                // hasMore takes the server flag, and offset advances by pageSize only when more
                // pages follow.
                if (hasMore = result.hasMore) {
                    offset += pageSize;
                }
                for (SearchItem searchItem : searchList.list) {
                    searchItem.type = searchList.type;
                }
                if (items == null) {
                    items = searchList.list;
                } else {
                    items.addAll(searchList.list);
                }

                getView().setData(items);

                // Defaults to level 0 when no suggestion came back.
                int correctionLevel = result.suggestion == null ? 0 : result.suggestion.correctionLevel;
                if (result.buriedPoint != null) {     //搜索建议上报
                    // The page number is offset / pageSize after the advance above. A first page
                    // with more to follow reports 1, and a final page loaded at offset 10 also
                    // reports 1.
                    SearchReporter.reportSearchCorrection("c_kx7bade", "b_8ebhj5b5", currentKeyword, initialKeyword,  //上报原keyword
                            TextUtils.isEmpty(correction) ? "" : correction, String.valueOf(correctionLevel), result.buriedPoint.requestStypes, result.buriedPoint.returnList,
                            offset / pageSize);
                }

                if (ListUtils.isEmpty(result.searchList)) {
                    getView().showError(new EmptyDataException());
                }
            }

        };
        // Only the latest request's subscription is kept in subscription.
        removeSubscription(subscription);
        subscription = subscribeWithDefaults(
                bigSearchApi.searchBigCinema(loading, currentKeyword, exactMatch, searchType, offset, pageSize, String.valueOf(AppConfig.screenWidth), String.valueOf(AppConfig.screenHeight), String.valueOf(AppConfig.screenDensity != 0 ? AppConfig.screenDensity : 1)),
                action, createErrorAction());

    }

    @Override
    public void reset() {
        super.reset();
        items = null;
        offset = 0;
        // Unlike in the other search presenter, searchType also goes back to 0, so the next search
        // sends type 0 rather than the last returned type.
        searchType = 0;
    }

}
