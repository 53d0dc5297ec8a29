/*
 * Runs the paged search for one keyword and feeds the growing result list to a BigSearchView.
 * setLoading builds each request from keyword, exactMatch, searchType, offset and pageSize. Its
 * callback appends the page to the inherited items list and updates hasMore, offset, total and
 * searchType from the response. trackSearch logs a view event for each non-empty page. reset
 * clears items and offset so the next setLoading starts from the first page. loadActorAuthStatus
 * is a separate request that passes the first status of type 0 to the view.
 */
package com.sankuai.moviepro.mvp.presenters.search;

import android.text.TextUtils;

import com.sankuai.moviepro.actordetail.ActorDetailRepository;
import com.sankuai.moviepro.common.utils.DateUtils2;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.domain.cinema.CinemaDataRepository;
import com.sankuai.moviepro.domain.cinema.CinemaUseCase;
import com.sankuai.moviepro.model.entities.actordetail.ActorAuthStatus;
import com.sankuai.moviepro.model.entities.bigsearch.BigSearchResult;
import com.sankuai.moviepro.model.entities.bigsearch.BuriedPoint;
import com.sankuai.moviepro.model.entities.bigsearch.SearchItem;
import com.sankuai.moviepro.model.entities.bigsearch.SearchList;
import com.sankuai.moviepro.model.entities.bigsearch.Suggest;
import com.sankuai.moviepro.model.enumtype.DocumentType;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.search.BigSearchView;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class BigSearchPresenter extends AbstractListPresenter<BigSearchView> {
    public CinemaUseCase bigSearchApi = new CinemaDataRepository();

    public String keyword;
    public boolean exactMatch;
    public int offset = 0;
    public int pageSize = 10;
    public int total;
    /**
     * Sent with each request and then replaced by the type of the first returned list, so later
     * pages ask for that type; reset does not clear it.
     */
    @DocumentType.Enum
    public int searchType = 0;
    public Subscription subscription;

    /**
     * Regenerated on every setLoading and sent by trackSearch, so each page load is logged under
     * its own id.
     */
    public String searchId;

    public ActorDetailRepository actorDetailService = new ActorDetailRepository();

    @Override
    public void setLoading(boolean loading) {
        // Built by DateUtils2.format from the current time and the loaded uuid.
        searchId = DateUtils2.format(System.currentTimeMillis(), AppConfig.loadUuid());

        Action1<BigSearchResult> action = new Action1<BigSearchResult>() {
            @Override
            public void call(BigSearchResult bigSearchResult) {
                // The response can arrive after the view is detached, and then the view is not
                // touched.
                if (!isViewAttached()) {
                    return;
                }
                // On a null or empty response with nothing loaded yet, it shows the empty state,
                // plus the create entrance when the result object exists. Otherwise it shows the
                // items already loaded again. Either way paging stops.
                if (bigSearchResult == null || ListUtils.isEmpty(bigSearchResult.searchList)) {
                    if (ListUtils.isEmpty(items)) {
                        getView().showError(new EmptyDataException());
                        if (bigSearchResult != null)
                            getView().showCreateEntrance(bigSearchResult.createEntrance, searchType);
                    } else {
                        getView().setData(items);
                    }
                    hasMore = false;
                    return;
                }

                if (bigSearchResult.suggestion != null) {
                    getView().formatSuggest(bigSearchResult.suggestion);
                }

                // Only the first list is used, and any further lists in the response are ignored
                // here.
                SearchList searchList = bigSearchResult.searchList.get(0);

                BuriedPoint buriedPoint = bigSearchResult.buriedPoint;        //上报建议内容

                // Runs before searchType is updated below, so the event id comes from the type
                // sent with this request.
                trackSearch(buriedPoint, bigSearchResult.suggestion);

                searchType = searchList.type;
                // Copies the server flag into hasMore and advances offset only when another page
                // exists. With pageSize 10, two pages that both report hasMore true leave offset
                // at 20.
                if (hasMore = bigSearchResult.hasMore) {
                    offset += pageSize;
                }

                total = searchList.total;
                // Stamps each item with its list's type, since the view receives the items without
                // the list wrapper.
                for (SearchItem searchItem : searchList.list) {
                    searchItem.type = searchList.type;
                }

                // The first page's list becomes items itself, and later pages are appended into
                // it.
                if (items == null) {
                    items = searchList.list;
                } else {
                    items.addAll(searchList.list);
                }
                // After the last page, a synthetic row with id -100 is appended to the end of the
                // list. It carries the create entrance's link, text and status.
                if (!hasMore && bigSearchResult.createEntrance != null) {
                    SearchItem searchItem = new SearchItem();
                    searchItem.type = searchType;
                    searchItem.id = -100;
                    searchItem.jumpUrl = bigSearchResult.createEntrance.jumpUrl;
                    searchItem.name = bigSearchResult.createEntrance.entranceDesc;
                    searchItem.stype = bigSearchResult.createEntrance.status;
                    items.add(searchItem);
                }
                getView().setData(items);
            }

        };
        // Removes the previous subscription before starting a new request, so only the latest one
        // is held in subscription.
        removeSubscription(subscription);
        // Screen width, height and density are sent as strings, and a density of 0 is sent as 1.
        subscription = subscribeWithDefaults(
                bigSearchApi.searchBigCinema(loading, keyword, exactMatch, searchType, offset, pageSize, String.valueOf(AppConfig.screenWidth), String.valueOf(AppConfig.screenHeight), String.valueOf(AppConfig.screenDensity != 0 ? AppConfig.screenDensity : 1)),
                action, createErrorAction());
    }

    @Override
    public void reset() {
        // searchType and total are left as they were, so a fresh search still sends the last
        // returned type.
        super.reset();
        items = null;
        offset = 0;
    }

    /**
     * Picks the event id from searchType. Types 1, 2, 3, 4, 6 and 7 have ids, and any other value
     * leaves it empty.
     */
    public final void trackSearch(BuriedPoint buriedPoint, Suggest suggest) {
        String keywordEventId = "";
        switch (searchType) {
            case 1:
                keywordEventId = "c_ui3xky1";
                break;
            case 2:
                keywordEventId = "c_1ayb24k";
                break;
            case 3:
                keywordEventId = "c_d1429rr";
                break;
            case 4:
                keywordEventId = "c_moviepro_ujczpqh6";
                break;
            case 6:
                keywordEventId = "c_kx7bade";
                break;
            case 7:
                keywordEventId = "c_moviepro_txegs9mt";
                break;
        }
        androidx.collection.ArrayMap<String, Object> map = new androidx.collection.ArrayMap<>();
        map.put("keyword", keyword);
        map.put("search_id", searchId);
        // The request and return fields are added only when the response carried a buried point.
        if (buriedPoint != null) {
            map.put("request_stypes", buriedPoint.requestStypes);
            map.put("return_list", buriedPoint.returnList);
        }
        // The page number is always logged as 0, whatever offset this page came from.
        map.put("page_no", 0);
        String correction = "";
        String correctionType = "";
        // The correction fields stay empty unless both a suggestion and a buried point exist. When
        // the requested stypes are "-1" the type is forced to "0". Otherwise it is the
        // suggestion's correction level, so level 2 gives "2".
        if (suggest != null && buriedPoint != null) {
            if (!TextUtils.isEmpty(suggest.content)) {
                correction = suggest.content;
            }
            if ("-1".equals(buriedPoint.requestStypes)) {
                correctionType = "0";
            } else {
                correctionType = String.valueOf(suggest.correctionLevel);
            }
        }
        map.put("correction", correction);
        map.put("correction_type", correctionType);
        EventTracker.writeView(keywordEventId, "b_8ebhj5b5", map);
    }

    public void loadActorAuthStatus() {
        // Requests statuses with null and 1 as arguments. Only the first entry of type 0 reaches
        // the view, because the break skips later ones.
        subscribeTo(actorDetailService.requestAuthStatus(null, 1), new Action1<List<ActorAuthStatus>>() {
            @Override
            public void call(List<ActorAuthStatus> actorAuthStatuses) {
                if (isViewAttached() && !ListUtils.isEmpty(actorAuthStatuses)) {
                    for (ActorAuthStatus status : actorAuthStatuses) {
                        if (status.type == 0) {
                            getView().showAuthStatus(status);
                            break;
                        }
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Failures go to onSearchError rather than to the list error path.
                if (isViewAttached()) {
                    getView().onSearchError(throwable);
                }
            }
        });
    }
}
