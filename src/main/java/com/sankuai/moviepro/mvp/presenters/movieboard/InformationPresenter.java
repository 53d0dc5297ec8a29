/*
 * loadData starts three requests at once, and none waits on another. Each is added to the
 * presenter's subscriptions, and each answers through its own view callback, which takes a
 * network-error flag and a has-data flag. The network flag is true only for a RetrofitException of
 * kind NETWORK. Any other error, an empty or null list, or a main board missing its year or day
 * entry reports false for data. Every callback returns early when the view is gone, so a late
 * answer after detach does nothing.
 */
package com.sankuai.moviepro.mvp.presenters.movieboard;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.model.entities.board.BoardTop;
import com.sankuai.moviepro.model.entities.board.BoardType;
import com.sankuai.moviepro.model.entities.compare.MovieComparisonVO;
import com.sankuai.moviepro.model.entities.movieboard.Recommendation;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.movieboard.InformationView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Loads the information hub's three sections side by side: the recommendation slots, the box
 * office board rows (from the main board's top entries) and the first two comparison cards. Each
 * section reports its own result, so one failing section leaves the others shown.
 */
public class InformationPresenter extends BasePresenter<InformationView> {
    /** The hub shows at most two comparison cards. */
    private static final int COMPARE_LIMIT = 2;

    @Override
    public void setLoading(boolean pullToRefresh) {
        // Both pull-to-refresh and the first load pass their flag straight to all three sections.
        loadData(pullToRefresh);
    }

    public void loadData(boolean refresh) {
        loadRecommendations(refresh);
        loadBoardTypes(refresh);
        loadComparisons(refresh);
    }

    private void loadRecommendations(boolean refresh) {
        addSubscription(subscribeWithDefaults(movieBoardUseCase.getRecommendations(refresh), new Action1<List<Recommendation>>() {
            @Override
            public void call(List<Recommendation> recommendations) {
                if (!isViewAttached()) {
                    return;
                }
                // The list is handed over even when it is null or empty; only the second flag of
                // onRecommendResult tells the view whether there was anything to show.
                getView().showRecommendations(recommendations);
                getView().onRecommendResult(false, !CollectionUtils.isEmpty(recommendations));
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                if (isViewAttached()) {
                    getView().onRecommendResult(isNetworkError(error), false);
                }
            }
        }));
    }

    private void loadBoardTypes(boolean refresh) {
        addSubscription(subscribeWithDefaults(movieBoardUseCase.getMainBoard(refresh), new Action1<BoardTop>() {
            @Override
            public void call(BoardTop boardTop) {
                if (!isViewAttached()) {
                    return;
                }
                // Rows one and two read the year and day entries, so without both entries no rows
                // are sent and only a no-data result is reported.
                if (boardTop == null || boardTop.yearBoard == null || boardTop.dayBoard == null) {
                    getView().onBoxRankResult(false, false);
                    return;
                }
                // The rows always come in this order: yearly total, day total, then market, which
                // is the same order getDefaultBoardTypes uses.
                List<BoardType> types = new ArrayList<>();
                types.add(new BoardType(R.drawable.board_icon, text(R.string.board_sum), boardTop.yearBoard.movieName, text(R.string.sum_tip), boardTop.yearBoard.info));
                types.add(new BoardType(R.drawable.board_icon, text(R.string.board_day_sum), boardTop.dayBoard.movieName, text(R.string.day_tip), boardTop.dayBoard.info));
                // The market row never carries a movie name or info; only its title and content
                // text are set.
                types.add(new BoardType(R.drawable.board_icon, text(R.string.board_market_sum), "", text(R.string.board_market_content), ""));
                getView().showBoardTypes(types);
                getView().onBoxRankResult(false, true);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                if (isViewAttached()) {
                    getView().onBoxRankResult(isNetworkError(error), false);
                }
            }
        }));
    }

    private void loadComparisons(boolean refresh) {
        // Asks from offset 0 for COMPARE_LIMIT items, which gives the first two comparisons.
        addSubscription(subscribeWithDefaults(movieBoardUseCase.getComparisonVOs(refresh, 0, COMPARE_LIMIT), new Action1<List<MovieComparisonVO>>() {
            @Override
            public void call(List<MovieComparisonVO> comparisons) {
                if (!isViewAttached()) {
                    return;
                }
                // When the list is null or empty, showCompareList is skipped and only
                // onCompareResult(false, false) reaches the view.
                boolean hasData = !CollectionUtils.isEmpty(comparisons);
                if (hasData) {
                    getView().showCompareList(comparisons);
                }
                getView().onCompareResult(false, hasData);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                if (isViewAttached()) {
                    getView().onCompareResult(isNetworkError(error), false);
                }
            }
        }));
    }

    /** The three board rows shown before the main board answers, or when it does not: titles only. */
    public List<BoardType> getDefaultBoardTypes() {
        List<BoardType> types = new ArrayList<>();
        types.add(new BoardType(R.drawable.board_icon, text(R.string.board_sum), "", text(R.string.sum_tip), ""));
        types.add(new BoardType(R.drawable.board_icon, text(R.string.board_day_sum), "", text(R.string.day_tip), ""));
        types.add(new BoardType(R.drawable.board_icon, text(R.string.board_market_sum), "", text(R.string.board_market_content), ""));
        return types;
    }

    private static boolean isNetworkError(Throwable error) {
        // Any Throwable that is not a RetrofitException, or one whose kind is not NETWORK, gives
        // false, so the view treats it as a non-network failure.
        return error instanceof RetrofitException && ((RetrofitException) error).kind == RetrofitException.NETWORK;
    }

    private static String text(int resId) {
        // Strings are resolved through the application instance, so building rows needs no
        // attached view.
        return MovieProApplication.getInstance().getString(resId);
    }
}
