package com.sankuai.moviepro.mvp.presenters.movieboard;

import com.sankuai.moviepro.model.entities.cinemabox.YearlyBoxList;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.movieboard.YearBoardView;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Loads the older yearly box-office board: year 0 is all years; movieType, offset and limit are
 * the yearly list's optional filters (null leaves them out).
 */
public class YearBoardPresenter extends BasePresenter<YearBoardView> {
    /** The load in flight; a new load replaces it, so an older answer never overwrites a newer choice. */
    private Subscription loadSubscription;
    public int year;
    public String movieType;
    public Integer offset;
    public Integer limit;

    public void loadYear(int year, String movieType, Integer offset, Integer limit) {
        this.year = year;
        this.movieType = movieType;
        this.offset = offset;
        this.limit = limit;
        setLoading(false);
    }

    @Override
    public void setLoading(boolean refresh) {
        if (loadSubscription != null) {
            removeSubscription(loadSubscription);
        }
        loadSubscription = subscribeWithDefaults(movieBoardUseCase.getYearlyBoxList(refresh, year, movieType, offset, limit), new Action1<YearlyBoxList>() {
            @Override
            public void call(YearlyBoxList boxList) {
                if (isViewAttached()) {
                    getView().showHeaderText(boxList);
                    getView().setData(boxList.data);
                }
            }
        }, createErrorAction());
        addSubscription(loadSubscription);
    }
}
