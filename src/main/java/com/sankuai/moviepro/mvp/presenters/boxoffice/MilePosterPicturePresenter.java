package com.sankuai.moviepro.mvp.presenters.boxoffice;

import com.sankuai.moviepro.model.entities.cinemabox.MovieMilestone;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.MvpView2;

import rx.functions.Action1;

/**
 * Loads the box-office milestones of one movie (movieId, set by the screen) and hands the result
 * to the view, or the failure.
 */
public class MilePosterPicturePresenter extends AbstractListPresenter<MvpView2> {
    public int movieId;

    public MilePosterPicturePresenter() {
        this.needLoad = false;
    }

    /** Pull to refresh reloads the same movie. */
    @Override
    public void setLoading(boolean refresh) {
        loadData(refresh);
    }

    public void loadData(boolean refresh) {
        addSubscription(subscribeWithDefaults(movieBoardUseCase.getMovieMilestone(refresh, movieId), new Action1<MovieMilestone>() {
            @Override
            public void call(MovieMilestone milestone) {
                if (isViewAttached()) {
                    getView().setData(milestone);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showError(throwable);
                }
            }
        }));
    }
}
