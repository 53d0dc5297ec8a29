/*
 * Polls the real-time box data of followed cinemas every 3 seconds and shows a clock that ticks
 * each second from the server timestamp. The immediateRefresh flag sets whether a new poll loop
 * fetches at once or after 3 seconds. The initialLoad flag stays true until the first result
 * reaches the view. Together they decide the restart path: onResume restarts polling at once after
 * data has loaded, and an error after that point restarts it with the delay. Each new poll loop
 * and each new clock replaces its predecessor's subscription.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.model.entities.cinema.FavCinemaRealBoxList;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.cinema.attention.AttentionMessageView;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 影院列表关注
 */
public class FocusCinemaPresenter2 extends AbstractListPresenter<AttentionMessageView<List<FocusCinema>>> {

    /**
     * Subscription for the one-second clock, replaced whenever a new server timestamp arrives.
     */
    public Subscription refreshSubscription = null;
    /**
     * Subscription for the current poll loop, which startPolling removes before it builds the next
     * one.
     */
    public Subscription dataSubscription = null;
    /**
     * Selects a delay of 0 or 3000 ms before the first fetch of the next poll loop.
     */
    public boolean immediateRefresh = true;
    public boolean initialLoad = true;

    public FocusCinemaPresenter2() {
        needLoad = false;
    }

    @Override
    public void setLoading(boolean loading) {
        // The flag is ignored, and every call restarts the poll loop.
        startPolling();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter's subscriptions are cleared on each start.
        clearSubscriptions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 如果不是首次加载，就立即刷新
        if (!initialLoad) {
            immediateRefresh = true;
            setLoading(true);
        }
    }

    public final void startPolling() {
        if (dataSubscription != null) {
            removeSubscription(dataSubscription);
        }
        // repeatWhen resubscribes to the fetch 3 seconds after each completion, so the loop keeps
        // running until its subscription is removed or it errors. immediateRefresh is read once
        // here, when the chain is built.
        addSubscription(dataSubscription = subscribeWithDefaults(cinemaUseCase.fetchFavCinemaRealBoxList()
                .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Void> observable) {
                        // 延迟3秒后再次轮询
                        return observable.delay(3000, TimeUnit.MILLISECONDS);
                    }
                })
                .takeUntil(new Func1<FavCinemaRealBoxList, Boolean>() {
                    @Override
                    public Boolean call(FavCinemaRealBoxList favCinemaRealBoxList) {
                        return false;
                    }
                })
                // 如果是首次获取就立即开始，否则延迟3秒后触发轮询
                .delaySubscription(
                        immediateRefresh ? 0 : 3000, TimeUnit.MILLISECONDS), (Action1<FavCinemaRealBoxList>) this::handleFocusList,
                (Action1<Throwable>) this::handleListError));
    }

    private void handleFocusList(FavCinemaRealBoxList favCinemaRealBoxList) {

        // A result that arrives while no view is attached is dropped and leaves both flags
        // unchanged.
        if (isViewAttached()) {
            initialLoad = false;
            startTimeCountdown(favCinemaRealBoxList.timestamp);
            ((AttentionMessageView) getView()).setData(favCinemaRealBoxList.fav);
            // Any loop started after this waits 3 seconds before its first fetch.
            immediateRefresh = false;
        }
    }

    /**
     * The value is treated as milliseconds since the epoch; for example, a base of 1,000,000 at
     * tick 5 formats the time 1,005,000.
     */
    public final void startTimeCountdown(long seconds) {
        if (refreshSubscription != null) {
            removeSubscription(refreshSubscription);
        }

        final long baseTime = seconds;
        Action1<Long> onNext = new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (isViewAttached()) {
                    long time = baseTime + (aLong * 1000L);
                    String timeStr = DateUtils.TIME_FORMAT.get().format(new Date(time));
                    getView().onMessage(timeStr);
                }
            }
        };

        // Errors from the clock are ignored.
        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        };

        // Ticks begin at 0 straight away and then come every second, so the first message shows
        // the server time itself.
        addSubscription(refreshSubscription = subscribeWithDefaults(Observable.interval(0, 1, TimeUnit.SECONDS), onNext, onError));
    }

    private void handleListError(Throwable error) {
        if (isViewAttached()) {
            // Before any list has loaded, the error goes to the view. After that, it is hidden and
            // polling restarts with a 3-second delay, because the failed chain has ended.
            if (initialLoad) {
                getView().showError(error);
            } else {
                immediateRefresh = false;
                setLoading(true);
            }
        }
    }
}
