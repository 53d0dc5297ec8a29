/*
 * Loads the current user's cinema list with addresses and changes one cinema's top flag on the
 * server, then reports the outcome. setLoading starts the list fetch through the base list
 * presenter's default subscriber. updateTop sends the change and notifies the view only when the
 * server reports success. A rejection or an error shows a toast instead.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.modules.cinemaattention.FocusCinemaManager;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.cinema.attention.FocusCinemaView;

import rx.functions.Action1;

public class CinemaAttentionPresenter extends AbstractListPresenter<FocusCinemaView> {
    public FocusCinemaManager attentionManager;

    public CinemaAttentionPresenter() {
        needLoad = false;
        // Holds the instance returned by FocusCinemaManager.getInstance rather than creating its
        // own.
        attentionManager = FocusCinemaManager.getInstance();
    }

    @Override
    public void setLoading(boolean start) {
        // The start flag is ignored, so every call fetches the full list again for the current
        // user id.
        subscribeDefault(cinemaUseCase.fetchCinemasAddress(true, accountService.getUserId()));
    }

    public void updateTop(final long cinemaId, final boolean focus) {
        // The current time in milliseconds travels with the request, along with the user id and
        // the cinema id as a string.
        final long now = DateUtils.getCurrentMillis();
        subscribeTo(cinemaUseCase.updateTop(accountService.getUserId(),
                Long.toString(cinemaId), focus, now),
                new Action1<ResponseResult>() {
                    @Override
                    public void call(ResponseResult responseResult) {
                        // Only a successful result reaches the view, so its list changes only
                        // after the server accepts the change.
                        if (responseResult.success) {
                            getView().onAttentionChanged(cinemaId, focus);
                        } else {
                            // A rejected result and a thrown error (below) show the same toast,
                            // with the message chosen by the focus flag.
                            ToastUtils.show(MovieProApplication.getAppContext(),
                                    MovieProApplication.getAppContext().getResources().getString(focus ? R.string.alr :
                                            R.string.ajr));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        ToastUtils.show(MovieProApplication.getAppContext(),
                                MovieProApplication.getAppContext().getResources().getString(focus ? R.string.alr :
                                        R.string.ajr));
                    }
                });
    }
}
