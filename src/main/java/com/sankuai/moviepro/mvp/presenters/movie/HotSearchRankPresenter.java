/*
 * Drives a hot-search ranking screen for one hot-search id. It loads a paged rank list, a header
 * combined from three parallel requests, and the user's push subscription for the topic, and hands
 * each result to the attached RankListView. Every callback first checks that the view is still
 * attached, so results that arrive after the view is gone are dropped. The paging state lives in
 * filterType, sortType and pageIndex, which setLoading reads and advances. If a caller resets
 * pageIndex to 1, the accumulated rankList is cleared when the next response arrives.
 */
package com.sankuai.moviepro.mvp.presenters.movie;

import com.sankuai.moviepro.domain.movie.MovieDomainImpl;
import com.sankuai.moviepro.domain.movie.MovieService;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.movie.HotSearchTabList;
import com.sankuai.moviepro.model.entities.movie.PolyHotSearchDataZip;
import com.sankuai.moviepro.model.entities.movie.PolyHotSearchRealTimeData;
import com.sankuai.moviepro.model.entities.movie.PolymerizeInfo;
import com.sankuai.moviepro.model.entities.movie.RankListInfo;
import com.sankuai.moviepro.model.entities.movie.TopicSummaryData;
import com.sankuai.moviepro.model.entities.usercenter.PushInfo;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.RankListView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func3;

public class HotSearchRankPresenter extends AbstractListPresenter<RankListView> {
    public MovieService movieUseCase = new MovieDomainImpl();
    public long hotSearchId;

    public int filterType;
    public int sortType;
    /**
     * The page to request next. It goes up after each non-null response, and the value 1 means the
     * list is rebuilt from scratch.
     */
    public int pageIndex;

    /**
     * Holds the rows of every page loaded so far, in arrival order.
     */
    public List<RankListInfo> rankList;

    public HotSearchRankPresenter(long hotSearchId) {
        needLoad = false;
        this.hotSearchId = hotSearchId;
    }

    public void fetchHotSearchPush(long userId) {
        // The lambdas cast the raw results to the push-info type nested in
        // PolyHotSearchRealTimeData, which is what the view displays.
        subscribeTo(movieUseCase.getHotSearchPush(userId), res -> onHotSearchPush((PolyHotSearchRealTimeData.PushInfo) res), err -> onHotSearchPushError((Throwable) err));
    }

    private void onHotSearchPush(PolyHotSearchRealTimeData.PushInfo pushInfo) {
        if (!isViewAttached()) return;
        getView().showPushInfo(pushInfo);
    }

    private void onHotSearchPushError(Throwable err) {
        if (!isViewAttached()) return;
        getView().showRefreshError(err);
    }

    public void setHotSearchPush(int isPush, long userId) {
        subscribeTo(movieUseCase.setHotSearchPush(isPush, userId), res -> onSetPushResult((PushInfo) res), err -> onSetPushError((Throwable) err));
    }

    private void onSetPushResult(PushInfo pushInfo) {
        if (!isViewAttached()) return;
        // Only the data part of the returned PushInfo reaches the view.
        getView().showToggleResult(pushInfo.data);
    }

    private void onSetPushError(Throwable err) {
        if (!isViewAttached()) return;
        getView().showRefreshError(err);
    }

    @Override
    public void setLoading(boolean fromHome) {
        // The empty state is shown before the request starts, even when a later page is being
        // loaded.
        if (isViewAttached()) getView().showEmptyState();
        subscribeTo(movieUseCase.getHotSearchTabList(hotSearchId, filterType, sortType, pageIndex), new Action1<HotSearchTabList>() {
            @Override
            public void call(HotSearchTabList data) {
                if (isViewAttached()) {
                    if (data != null) {
                        // The list is created lazily. An existing but empty list is also replaced,
                        // which loses nothing.
                        if (ListUtils.isEmpty(rankList)) {
                            rankList = new ArrayList<>();
                        }
                        // Page 1 is a fresh load, so earlier pages are dropped before appending.
                        // For example, with pageIndex 1 the list is cleared, page 1 is appended
                        // and pageIndex becomes 2; the next call then asks for page 2 and appends
                        // to it.
                        if (pageIndex == 1) {
                            rankList.clear();
                        }
                        hasMore = data.hasMore;
                        // pageIndex advances even when rankSubList is empty, so the next call asks
                        // for the following page.
                        pageIndex++;

                        if (!ListUtils.isEmpty(data.rankSubList)) {
                            rankList.addAll(data.rankSubList);
                        }
                        // The whole accumulated list is sent to the view each time, not just the
                        // new page.
                        getView().setData(rankList);
                        getView().showTabIndex(data.totalCount);
                    } else {
                        // A null response is reported as EmptyDataException and leaves pageIndex
                        // unchanged, so a retry asks for the same page.
                        getView().showLoadError(new EmptyDataException());
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showLoadError(throwable);
                }
            }
        });
    }

    public void loadHeaderData() {
        // Observable.zip waits for all three requests and emits one combined value. If any of them
        // fails, the error action runs and no header is shown.
        subscribeTo(Observable.zip(movieUseCase.getSearchRealTimeData(hotSearchId), movieUseCase.getTopicSummary(hotSearchId), movieUseCase.getHotSearchHeaderInfo(hotSearchId), new Func3<PolyHotSearchRealTimeData, TopicSummaryData, PolymerizeInfo, PolyHotSearchDataZip>() {
            @Override
            public PolyHotSearchDataZip call(PolyHotSearchRealTimeData o1, TopicSummaryData o2, PolymerizeInfo o3) {
                return new PolyHotSearchDataZip(o1, o2, o3);
            }
        }), new Action1<PolyHotSearchDataZip>() {
            @Override
            public void call(PolyHotSearchDataZip polyHotSearchDataZip) {
                if (isViewAttached()) {
                    getView().showHotSearch(polyHotSearchDataZip);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showError(throwable);
                }
            }
        });
    }


}
