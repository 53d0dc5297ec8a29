/*
 * Loads the pre-sale box office list through the list presenter base class. setLoading sets
 * loading to true, and transformData clears it when data arrives, hands the update-time header
 * values to the view, and returns only the inner list for the base class to show.
 */
package com.sankuai.moviepro.mvp.presenters.movieboard;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.sankuai.moviepro.model.entities.board.MoviePreSaleBoxList;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.movieboard.PreSellView;

public class MoviePreSalePresenter extends AbstractListPresenter<PreSellView> {
    public MoviePreSalePresenter() {
        // dirty is cleared at construction.
        dirty = false;
    }

    public boolean loading;

    @Override
    public void setLoading(boolean forceUpdate) {
        loading = true;
        subscribeDefault(ticketBoxUseCase.getPreSaleBoxes(forceUpdate));
    }

    @Override
    public Object transformData(Object data) {
        loading = false;
        // The incoming data must be a MoviePreSaleBoxList; any other type makes this cast throw
        // ClassCastException.
        MoviePreSaleBoxList list = (MoviePreSaleBoxList) data;
        getView().setUpdateTimeDesc(list.updateTimeDesc);
        getView().setUpdateTime(list.getHeaderDate());
        return list.list;
    }

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.BOARD_DAY;
    }
}
