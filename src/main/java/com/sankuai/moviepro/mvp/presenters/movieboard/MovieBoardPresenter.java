/*
 * Requests movie board comparison entries through subscribeDefault, passing forceUpdate with the
 * fixed arguments 0 and 10.
 */
package com.sankuai.moviepro.mvp.presenters.movieboard;

import com.sankuai.moviepro.mvp.presenters.BasePresenter;

public class MovieBoardPresenter extends BasePresenter {
    @Override
    public void setLoading(boolean forceUpdate) {
        subscribeDefault(movieBoardUseCase.getComparisonVOs(forceUpdate, 0, 10));
    }
}
