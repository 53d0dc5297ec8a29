package com.sankuai.moviepro.mvp.presenters.movieboard;

import com.sankuai.moviepro.mvp.presenters.BasePresenter;

public class MovieBoardPresenter extends BasePresenter {
    @Override
    public void loadData(boolean forceUpdate) {
        // There are no callbacks here. The result goes through the base class's default
        // subscription handling.
        subscribeDefault(marketingApi.getBoardList(forceUpdate, 0, 10));
    }
}
