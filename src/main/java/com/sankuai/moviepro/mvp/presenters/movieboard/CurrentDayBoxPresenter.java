/*
 * Requests the current-day box list with dayCount, 5 by default, and passes the call to
 * subscribeDefault while loading is true. transformData clears loading, casts the result to
 * CurrentDayBoxList, gives its update time text and header date to the view, and returns only its
 * data field.
 */
package com.sankuai.moviepro.mvp.presenters.movieboard;

import com.sankuai.moviepro.model.entities.board.CurrentDayBoxList;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.movieboard.CurrentDayBoxView;

public class CurrentDayBoxPresenter extends AbstractListPresenter<CurrentDayBoxView> {
    public boolean loading;
    public int dayCount;

    public CurrentDayBoxPresenter() {
        this.dayCount = 5;
        this.needLoad = false;
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        this.loading = true;
        subscribeDefault(ticketBoxUseCase.getCurrentDayBoxes(pullToRefresh, dayCount));
    }

    @Override
    public Object transformData(Object data) {
        this.loading = false;
        CurrentDayBoxList boxList = (CurrentDayBoxList) data;
        getView().setUpdateTimeDesc(boxList.updateTime);
        getView().setUpdateTime(boxList.getHeaderDate());
        return boxList.data;
    }

    /**
     * Used only by later setLoading calls; nothing reloads here.
     */
    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }
}
