/*
 * Drives a box office forecast screen. setLoading fetches the forecast date range. A valid range
 * is written to startDate, endDate and dateView.limitDate, the current date in dateView is clamped
 * into it, and the view shows the range. loadPredictData then requests daily box figures for
 * dateView.currentDate, and transformData pushes the totals and operator position to the view and
 * returns the item list. openDatePicker hands the stored range to the date chooser, so the choice
 * is only limited once a range has loaded.
 */
package com.sankuai.moviepro.mvp.presenters.boxoffice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.model.entities.cinemabox.BoxForecastDateRange;
import com.sankuai.moviepro.model.entities.movie.DailyBox;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.mvp.views.boxoffice.PredictView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Calendar;

import javax.annotation.Nullable;

import rx.functions.Action1;

/**
 * getStartDate reads startDate, which is assigned only after the superclass constructor returns;
 * the annotation silences the warning about that read.
 */
@SuppressFBWarnings({"UR_UNINIT_READ_CALLED_FROM_SUPER_CONSTRUCTOR"})
public class BoxPredictPresenter extends DateChoosePresenter<PredictView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    // True while the range request is in flight; both of its callbacks reset it.
    public boolean rangeLoading;
    // Set when loadPredictData starts a daily box request.
    public boolean countLoading;
    // Bounds in DateUtils.DATE_FORMAT. They stay empty until setDateRange accepts a parsed value,
    // and openDatePicker passes them to the chooser.
    public String startDate;
    public String endDate;
    public boolean defaultRange;

    public BoxPredictPresenter(@Nullable Context context) {
        // When a redirect is registered for this method id, the call is handed to it and the body
        // below is skipped; every method here that starts with this guard behaves the same way.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 14341086)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 14341086);
            return;
        }
        startDate = "";
        endDate = "";
        defaultRange = true;
    }

    @Override
    public void setLoading(boolean isPullToRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isPullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4183089)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isPullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4183089);
            return;
        }
        rangeLoading = true;
        addSubscription(subscribeWithDefaults(movieBoardUseCase.getDateRange(isPullToRefresh), new Action1<BoxForecastDateRange>() {
            @Override
            public void call(BoxForecastDateRange data) {
                rangeLoading = false;
                // A response missing either bound is shown as an error, so the view never gets
                // half a range; once the view is detached, nothing reaches it.
                if (isViewAttached() && data != null && !TextUtils.isEmpty(data.startDate) && !TextUtils.isEmpty(data.endDate)) {
                    // The limits and the clamped current date are updated before the view draws
                    // the range.
                    setDateRange(data.startDate, data.endDate);
                    getView().showForecastRange(data);
                } else if (isViewAttached()) {
                    getView().showError(new Throwable());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                rangeLoading = false;
                if (isViewAttached()) {
                    getView().showError(throwable);
                }
            }
        }));
    }

    @Override
    public CustomDate getStartDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11470294)) {
            return (CustomDate) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11470294);
        }
        return com.sankuai.moviepro.utils.DateUtils.createDateFromSimpleString(startDate, 0);
    }


    public void openDatePicker(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 13209328)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 13209328);
            return;
        }
        // The chooser opens on the current date, limited to the loaded range, with future days
        // disallowed and today shown.
        Bundle bundle = DateChooseBuilder.create(dateView.currentDate)
                .setTheme(36).
                        setAllFlags(true, false, false, false, false)
                .setDateRange(startDate, endDate)
                .setAllowFuture(false)
                .setShowToday(true).toBundle();
        moduleRegistry.openDateChoiceForResult(activity, bundle);
    }

    public void loadPredictData(boolean isPullToRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isPullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7793890)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isPullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7793890);
            return;
        }
        countLoading = true;
        // The request date loses its dashes so the daily box call can take it as one integer.
        String str = com.sankuai.moviepro.utils.DateUtils.toRequestDate(dateView.currentDate).replaceAll("-", "");
        int date;
        try {
            date = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            // An unparsable date is sent as 0 rather than stopping the request.
            date = 0;
        }
        subscribeTo(movieBoardUseCase.getDailyBox(isPullToRefresh, date), createDataAction(), createErrorAction());
    }

    // Each bound is applied only if it parses with DATE_FORMAT. An unparsable bound keeps
    // the previous calendar and string. Nothing changes when limitDate is null.
    public void setDateRange(String start, String end) {
        if (PatchProxy.isSupport(new Object[]{start, end}, this, changeQuickRedirect, 8987026)) {
            PatchProxy.accessDispatch(new Object[]{start, end}, this, changeQuickRedirect, 8987026);
            return;
        }
        CustomDate limitDate = dateView.limitDate;
        if (limitDate != null) {
            Calendar startCal = DateUtils.parseCalendar(start, DateUtils.DATE_FORMAT);
            if (startCal != null) {
                limitDate.startCalendar = startCal;
                this.startDate = start;
            }
            Calendar endCal = DateUtils.parseCalendar(end, DateUtils.DATE_FORMAT);
            if (endCal != null) {
                limitDate.endCalendar = endCal;
                this.endDate = end;
            }
            // Runs after both bounds are handled, so the current date is checked against the final
            // range, including when only one bound changed.
            clampStartDate();
        }
    }

    public final void clampStartDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3592103)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3592103);
            return;
        }
        Calendar start;
        CustomDate currentDate = dateView.currentDate;
        CustomDate limitDate = dateView.limitDate;
        // If the current day lies before limitStart it becomes a copy of limitStart, and if it
        // lies after end it becomes a copy of end; inside the range it is left as is. The copies
        // keep later edits to the current date from moving the limits.
        Calendar current = currentDate.startCalendar;
        Calendar limitStart = limitDate.startCalendar;
        Calendar end = limitDate.endCalendar;
        if (current.compareTo(limitStart) < 0) {
            start = (Calendar) limitStart.clone();
        } else if (current.compareTo(end) > 0) {
            start = (Calendar) end.clone();
        } else {
            start = null;
        }
        if (start != null) {
            currentDate.startCalendar = start;
        }
    }

    @Override
    public Object transformData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 13718182)) {
            return PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 13718182);
        }
        // The response is taken to be a DailyBox. The view always gets the total and description,
        // then either the operator position or the empty state, and only the list is returned as
        // the data.
        DailyBox dailyBox = (DailyBox) data;
        getView().showPubDesc(dailyBox.totalBox, dailyBox.pubDesc);
        if (dailyBox.operatorPosition != null) {
            getView().showOperatorPosition(dailyBox.operatorPosition);
        } else {
            getView().showPredictEmpty();
        }
        return dailyBox.list;
    }

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.PREDICT;
    }
}
