package com.sankuai.moviepro.mvp.presenters.movieboard;

import com.sankuai.moviepro.model.entities.board.BoardMarketList;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.movieboard.MarketBoardView;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Loads the older market box-office board for a period: 0 day, 1 week, 2 month (the market rank
 * list's typeId).
 */
public class MarketBoardPresenter extends BasePresenter<MarketBoardView> {
    /** The load in flight; a new load replaces it, so an older answer never overwrites a newer choice. */
    private Subscription loadSubscription;
    public int period;

    public void setPeriod(int period) {
        this.period = period;
    }

    @Override
    public void setLoading(boolean refresh) {
        if (loadSubscription != null) {
            removeSubscription(loadSubscription);
        }
        loadSubscription = subscribeWithDefaults(movieBoardUseCase.getBoardMarketList(refresh, period), new Action1<BoardMarketList>() {
            @Override
            public void call(BoardMarketList boxList) {
                if (isViewAttached()) {
                    getView().showDate(boxList.updateTime);
                    getView().setData(boxList.data);
                }
            }
        }, createErrorAction());
        addSubscription(loadSubscription);
    }
}
