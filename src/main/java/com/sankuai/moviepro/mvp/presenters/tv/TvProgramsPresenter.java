package com.sankuai.moviepro.mvp.presenters.tv;

import com.sankuai.moviepro.model.entities.netcasting.TvProgramsRankFullList;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.tv.TvProgramsView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Loads the real-time TV ratings of one channel group (the older TV ratings board): "0" CCTV, "1"
 * satellite, null all channels. While the page is active it reloads the rank every minute, as the
 * current ratings board does; deactivate stops that.
 */
public class TvProgramsPresenter extends BasePresenter<TvProgramsView> {
    private static final long REFRESH_INTERVAL_SECONDS = 60L;

    public final String channelType;
    public boolean active;
    private Subscription rankSubscription;
    private Subscription refreshTimer;

    public TvProgramsPresenter(String channelType) {
        this.channelType = channelType;
    }

    @Override
    public void setLoading(boolean refresh) {
        if (rankSubscription != null) {
            removeSubscription(rankSubscription);
        }
        Integer type = channelType == null ? null : Integer.valueOf(channelType);
        rankSubscription = subscribeWithDefaults(netcastingUseCase.requestTvProgramsRank(refresh, type), new Action1<TvProgramsRankFullList>() {
            @Override
            public void call(TvProgramsRankFullList rankList) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showUpdateTime(rankList.updateInfo);
                // The view puts its column-title row in front of the list, so it gets a copy it may change.
                List rows = rankList.list == null ? new ArrayList() : new ArrayList(rankList.list);
                getView().setData(rows);
            }
        }, createErrorAction());
        addSubscription(rankSubscription);
    }

    /**
     * Marks the page active; with autoRefresh the rank reloads every minute until deactivate.
     */
    public void activate(boolean autoRefresh) {
        active = true;
        if (autoRefresh && refreshTimer == null) {
            refreshTimer = Observable.interval(REFRESH_INTERVAL_SECONDS, REFRESH_INTERVAL_SECONDS, TimeUnit.SECONDS)
                    .onBackpressureDrop()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long tick) {
                            if (active) {
                                setLoading(true);
                            }
                        }
                    });
            addSubscription(refreshTimer);
        }
    }

    public void deactivate() {
        active = false;
        if (refreshTimer != null) {
            removeSubscription(refreshTimer);
            refreshTimer = null;
        }
    }
}
