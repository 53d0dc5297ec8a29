/*
 * Requests the board market list for the current marketType, which starts at 0, and passes the
 * call to subscribeDefault while loading is true. transformData clears loading, casts the result
 * to BoardMarketList, shows the whole list and returns only its data field.
 */
package com.sankuai.moviepro.mvp.presenters.movieboard;

import com.sankuai.moviepro.model.entities.board.BoardMarketList;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.movieboard.BoardMarketView;

public class BoardMarketPresenter extends AbstractListPresenter<BoardMarketView> {
    public boolean loading;
    public int marketType;

    public BoardMarketPresenter() {
        this.marketType = 0;
        this.needLoad = false;
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        this.loading = true;
        subscribeDefault(movieBoardUseCase.getBoardMarketList(pullToRefresh, marketType));
    }

    @Override
    public Object transformData(Object data) {
        loading = false;
        BoardMarketList boardMarketList = (BoardMarketList) data;
        getView().showMarketList(boardMarketList);
        return boardMarketList.data;
    }

    /**
     * Takes effect on the next setLoading call; no request is made here.
     */
    public void setMarketType(int marketType) {
        this.marketType = marketType;
    }

}
