package com.sankuai.moviepro.mvp.presenters.movieboard;

import com.sankuai.moviepro.model.entities.board.CurrentDayBoxList;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.movieboard.DayBoardView;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Loads the older daily box-office board: board type 5 is the single-day ranking, 6 the
 * opening-day ranking (the daily-box list's typeId).
 */
public class DayBoardPresenter extends BasePresenter<DayBoardView> {
    /** The load in flight; a new load replaces it, so an older answer never overwrites a newer choice. */
    private Subscription loadSubscription;
    public int boardType = 5;

    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    @Override
    public void setLoading(boolean refresh) {
        if (loadSubscription != null) {
            removeSubscription(loadSubscription);
        }
        loadSubscription = subscribeWithDefaults(ticketBoxUseCase.getCurrentDayBoxes(refresh, boardType), new Action1<CurrentDayBoxList>() {
            @Override
            public void call(CurrentDayBoxList boxList) {
                if (isViewAttached()) {
                    getView().showDate(boxList.getHeaderDate());
                    getView().setData(boxList.data);
                }
            }
        }, createErrorAction());
        addSubscription(loadSubscription);
    }
}
