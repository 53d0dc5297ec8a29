/*
 * Presenter that loads marketing event data into a DataView in one of two modes fixed at
 * construction: schedule-only events, or all-date events filtered by the optional movieId and date
 * fields. setLoading chooses the request from scheduleOnly, while loadMarketingEvent fetches a
 * paged list directly. All three requests share the same data and error actions.
 */
package com.sankuai.moviepro.mvp.presenters.movieboard;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

public class MarketingEventPresenter extends BasePresenter<DataView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String date;
    public boolean scheduleOnly;
    public String movieId;

    /**
     * Delegates to the boolean constructor with scheduleOnly set to false, so a default instance
     * loads all-date events.
     */
    public MarketingEventPresenter() {
        this(false);
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13695343)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13695343);
        }
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        Object[] objArr = {Byte.valueOf(pullToRefresh ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11705057)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11705057);
        } else if (this.scheduleOnly) {
            subscribeTo(this.movieBoardUseCase.getScheduleMarketingEvent(pullToRefresh), createDataAction(), createErrorAction());
        } else {
            // An empty or null movieId or date is sent as null rather than as an empty string.
            subscribeTo(this.movieBoardUseCase.getAllDateMarketingEvent(pullToRefresh, TextUtils.isEmpty(this.movieId) ? null : this.movieId, TextUtils.isEmpty(this.date) ? null : this.date), createDataAction(), createErrorAction());
        }
    }

    /**
     * Passes the time type, page number, start time and session type straight to the use case.
     * This load ignores scheduleOnly, movieId and date.
     */
    public void loadMarketingEvent(boolean needLogin, int timeType, int pageNum, int startTime, int sessionType) {
        Object[] objArr = {Byte.valueOf(needLogin ? (byte) 1 : (byte) 0), Integer.valueOf(timeType), Integer.valueOf(pageNum), Integer.valueOf(startTime), Integer.valueOf(sessionType)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13626481)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13626481);
        } else {
            subscribeTo(this.movieBoardUseCase.getMarketingEvents(needLogin, timeType, pageNum, startTime, sessionType), createDataAction(), createErrorAction());
        }
    }

    public MarketingEventPresenter(boolean scheduleOnly) {
        Object[] objArr = {Byte.valueOf(scheduleOnly ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2726681)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2726681);
            return;
        }
        this.scheduleOnly = scheduleOnly;
    }
}
