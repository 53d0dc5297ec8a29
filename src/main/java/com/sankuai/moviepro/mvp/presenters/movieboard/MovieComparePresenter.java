/*
 * Drives a movie comparison screen that issues four separate requests, all keyed by the shared
 * keyword: overviews, day details, wish series and audience portraits. setLoading starts all four,
 * and each result goes to its own show and error pair on MovieCompareView, but only while the view
 * is still attached. The public fields (rangeType, type, offsets, wish days, portrait filters) are
 * read when a request is built, so they must be set before the matching load call.
 * changePortraitFilter and changeWishRange store new values and then reload only their own section
 * with forceUpdate true.
 */
package com.sankuai.moviepro.mvp.presenters.movieboard;

import android.text.TextUtils;
import android.util.SparseArray;

import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.compare.MovieCompareDayWish;
import com.sankuai.moviepro.model.entities.compare.MovieCompareWish;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparePortrait;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonDetail;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonOverview;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.compare.MovieCompareView;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class MovieComparePresenter extends BasePresenter<MovieCompareView> {

    /**
     * These fixed offsets are always sent to getCompareWishes next to wishStartDay and wishEndDay,
     * and changeWishRange does not alter them.
     */
    private static final int COMPARE_WISH_START_OFFSET = -90;
    private static final int COMPARE_WISH_END_OFFSET = 20;
    /**
     * Selects the detail request in loadComparisonDetails: 0 and 1 pick two typed variants, and
     * any other value, including the constructor default of -1, picks getMovieComparisonDetailsOf.
     */
    public int rangeType;

    public int wishStartDay;
    public int wishEndDay;

    /**
     * Forwarded only in the rangeType 0 and 1 branches; the default branch does not pass it.
     */
    public int type;

    /**
     * Sent with every request, but setKeyword only stores it, so a load call is needed afterwards.
     */
    public String keyword;

    public String queryId;
    public Integer startOffset;
    public Integer endOffset;
    public int portraitCategory;
    public int portraitPeriod;

    /**
     * Defaults give a detail window from offset -7 to 35, portrait filters 0 and 0, wish days 0
     * and 0, and the default detail branch.
     */
    public MovieComparePresenter(){
        startOffset = -7;
        endOffset = 35;
        portraitCategory = 0;
        portraitPeriod = 0;
        wishStartDay = 0;
        wishEndDay = 0;
        rangeType = -1;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void setLoading(boolean forceUpdate) {
        // Each section has its own subscription and error callback, so an error in one section is
        // reported only through that section's view method.
        loadOverviews(forceUpdate);
        loadComparisonDetails(forceUpdate);
        loadCompareWishes(forceUpdate);
        loadPortraits(forceUpdate);
    }

    // Fills the missing days (-30..1, except 0) of each non-empty series with NaN values.
    public List<MovieCompareWish> fillMissingWishDays(List<MovieCompareWish> compareWishList) {
        // Works in place: the same list and the same inner lists are returned. For example, keys
        // -30, -1 and 1 out of the 31 wanted days cause 28 NaN entries (-29 through -2) to be
        // appended after the existing ones, so the list is not kept in key order.
        for (MovieCompareWish compareWish : compareWishList) {
            // A fresh map per series keeps one series' days from counting as present in another.
            SparseArray<Float> valueSparseArray = new SparseArray<>();
            if (ListUtils.isEmpty(compareWish.list)) {
                continue;
            }
            for (MovieCompareDayWish dayWish : compareWish.list) {
                valueSparseArray.put(dayWish.key, dayWish.value);
            }
            // Keys outside -30..1 are kept untouched, and day 0 is never added.
            for (int i = -30; i <= 1; i++) {
                if (i == 0) {
                    continue;
                }
                if (!ListUtils.isEmpty(compareWish.list) && valueSparseArray.get(i, null) == null) {
                    compareWish.list.add(new MovieCompareDayWish(i, Float.NaN));
                }
            }
        }
        return compareWishList;
    }

    /**
     * Stops at the first detail whose isEmpty() is false; an empty list yields false.
     */
    public boolean hasNonEmptyDetail(List<MovieComparisonDetail> movieComparisonDetailList) {
        for (MovieComparisonDetail movieComparisonDetail : movieComparisonDetailList) {
            if (!movieComparisonDetail.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public void loadOverviews(boolean forceUpdate) {
        Action1<List<MovieComparisonOverview>> onSuccess = new Action1<List<MovieComparisonOverview>>() {
            @Override
            public void call(List<MovieComparisonOverview> movieComparisonOverviews) {
                // A result that arrives after the view detaches is dropped without any effect.
                if (isViewAttached()) {
                    getView().showOverviews(movieComparisonOverviews);
                }
            }
        };
        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().onOverviewError(throwable);
                }
            }
        };
        subscribeTo(movieBoardUseCase.getMovieComparisonOverviews(forceUpdate,keyword), onSuccess, onError);
    }

    public void loadComparisonDetails(boolean forceUpdate) {
        Action1<List<MovieComparisonDetail>> onSuccess = new Action1<List<MovieComparisonDetail>>() {
            @Override
            public void call(List<MovieComparisonDetail> movieComparisonDetails) {
                if (!isViewAttached()) {
                    return;
                }

                // Two checks must both pass before showMovieDetails: at least one detail must
                // report not isEmpty(), and below, at least one detail must have a non-empty list;
                // failing either reports EmptyDataException.
                if (ListUtils.isEmpty(movieComparisonDetails) || !hasNonEmptyDetail(movieComparisonDetails)) {
                    getView().onDetailError(new EmptyDataException());
                } else {
                    boolean isAllEmpty = true;
                    for (MovieComparisonDetail detail : movieComparisonDetails) {
                        if (!ListUtils.isEmpty(detail.list)) {
                            isAllEmpty = false;
                        }
                    }
                    if (isAllEmpty) {
                        getView().onDetailError(new EmptyDataException());
                        return;
                    }
                    getView().showMovieDetails(movieComparisonDetails);
                }
            }
        };
        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached())
                    getView().onDetailError(throwable);
            }
        };

        Observable<List<MovieComparisonDetail>> observable;
        // startOffset and endOffset are passed in all three branches, so the detail window applies
        // regardless of which request is chosen.
        switch (rangeType) {
            case 0:
                observable = movieBoardUseCase.getMovieComparisonDetails(forceUpdate, keyword, type, startOffset, endOffset);
                break;
            case 1:
                observable = movieBoardUseCase.getMovieComparisonDetailsList(forceUpdate, keyword, type, startOffset, endOffset);
                break;
            default:
                observable = movieBoardUseCase.getMovieComparisonDetailsOf(forceUpdate, keyword, startOffset, endOffset);
        }
        subscribeTo(observable, onSuccess, onError);
    }

    public void loadCompareWishes(boolean forceUpdate) {
        // The user-chosen wishStartDay and wishEndDay travel together with the fixed -90 and 20
        // offsets.
        subscribeTo(movieUseCase.getCompareWishes(forceUpdate, keyword, wishStartDay, wishEndDay, COMPARE_WISH_START_OFFSET, COMPARE_WISH_END_OFFSET), new Action1<List<MovieCompareWish>>() {
                    @Override
                    public void call(List<MovieCompareWish> wishList) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A null or empty result and a result in which every series has an empty
                        // list are both reported as EmptyDataException; otherwise the gaps are
                        // filled before the series are shown.
                        if (ListUtils.isEmpty(wishList)) {
                            getView().onWishError(new EmptyDataException());
                        } else {
                            boolean isAllEmpty = true;
                            for (MovieCompareWish wish : wishList) {
                                if (!ListUtils.isEmpty(wish.list)) {
                                    isAllEmpty = false;
                                }
                            }
                            if (isAllEmpty) {
                                getView().onWishError(new EmptyDataException());
                                return;
                            }
                            getView().showWishes(fillMissingWishDays(wishList));
                        }
                    }
                }
                , new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            getView().onWishError(throwable);
                        }
                    }
                });
    }

    public void loadPortraits(boolean forceUpdate) {
        subscribeTo(movieBoardUseCase.getMovieComparePortraits(forceUpdate,keyword, portraitCategory, portraitPeriod), new Action1<List<MovieComparePortrait>>() {
                    @Override
                    public void call(List<MovieComparePortrait> movieComparePortraits) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // An empty portrait list goes to onPortraitError as EmptyDataException
                        // instead of showing an empty chart.
                        if (ListUtils.isEmpty(movieComparePortraits)) {
                            getView().onPortraitError(new EmptyDataException());
                        } else {
                            // Two exact key strings are replaced in place with other labels before
                            // display; every other key passes through unchanged.
                            for (MovieComparePortrait movieComparePortrait : movieComparePortraits) {
                                if(TextUtils.equals(movieComparePortrait.key,"受众性别占比")){
                                    movieComparePortrait.key = "性别";
                                }else if(TextUtils.equals(movieComparePortrait.key,"受众年龄占比")){
                                    movieComparePortrait.key = "年龄";
                                }
                            }
                            getView().showPortraits(movieComparePortraits);
                        }
                    }
                }
                , new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            getView().onPortraitError(throwable);
                        }
                    }
                });
    }

    /**
     * Stores the new filter and forces a fresh portrait request; the other three sections are not
     * reloaded.
     */
    public void changePortraitFilter(int category, int period) {
        portraitCategory = category;
        portraitPeriod = period;
        loadPortraits(true);
    }

    /**
     * Stores the new wish range and forces a fresh wish request only.
     */
    public void changeWishRange(int start, int end) {
        wishStartDay = start;
        wishEndDay = end;
        loadCompareWishes(true);
    }

}
