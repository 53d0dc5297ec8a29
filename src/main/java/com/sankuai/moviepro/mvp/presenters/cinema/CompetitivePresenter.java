/*
 * Drives a competitive analysis page. setLoading fetches the summary for the current city,
 * dimension, brand, region and simplified flag, and loadMovieSchedule fetches the schedule table
 * for scheduleId with the same filters. A non-empty summary first sets the allowed date range from
 * the server's start and end dates, then goes to the view. Setting that range also fires a
 * marketing-event request that can replace the shared calendar schedules. startDate and endDate,
 * stored by setDateRange, are later read by openDatePicker to bound the picker, and firstLoad
 * ensures the date view is refreshed only on the first setDateRange call.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinema.CompetitiveInfo;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.model.entities.common.Response;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.mvp.views.cinema.CompetitiveView;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;

import java.util.ArrayList;

import rx.functions.Action1;

public class CompetitivePresenter extends DateChoosePresenter<CompetitiveView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int cityId;
    public long scheduleId;
    /**
     * Nullable filters, passed through unchanged to both use-case requests.
     */
    public Integer brandId;
    public Integer regionId;

    public int dimension;
    public String startDate;
    public String endDate;
    /**
     * True until the first setDateRange call, which is the only call that refreshes the date view.
     */
    public boolean firstLoad;

    /**
     * 简单类型
     */
    public boolean isSimplified;

    public CompetitivePresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7582194)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7582194);
            return;
        }
        // Defaults are dimension 0, empty date bounds and the non-simplified mode.
        dimension = 0;
        startDate = "";
        endDate = "";
        firstLoad = true;
        isSimplified = false;
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14599776)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14599776);
            return;
        }
        // The simplified flag is sent as 1 or 0.
        subscribeTo(cinemaUseCase.getCompetitiveInfo(cityId, dimension, brandId, regionId, isSimplified ? 1 : 0),
                (Action1<CompetitiveInfo>) info -> handleCompetitiveInfo(info),
                (Action1<Throwable>) e -> handleError(e)
        );
    }

    private void handleCompetitiveInfo(CompetitiveInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, 15148251)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, 15148251);
            return;
        }
        if (isViewAttached()) {
            // An empty summary leaves the date range untouched; when no view is attached, neither
            // the range update nor rendering happens.
            if (isInfoEmpty(info)) {
                getView().showError(new EmptyDataException());
            } else {
                // Runs before showCompetitive so the date limits match the data being shown.
                setDateRange(info.startDate, info.endDate);
                getView().showCompetitive(info);
            }
        }
    }

    private void handleError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 2915916)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 2915916);
            return;
        }
        if (isViewAttached()) getView().showError(e);
    }

    public void loadMovieSchedule() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5716914)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5716914);
            return;
        }
        // Uses the same filters as the summary request plus scheduleId; the raw Response is
        // unwrapped in handleTableInfo.
        subscribeTo(cinemaUseCase.getCompetitiveInfoMovieSchedule(cityId, scheduleId, dimension, brandId, regionId, isSimplified ? 1 : 0),
                (Action1<Response>) response -> handleTableInfo(response),
                (Action1<Throwable>) e -> handleTableError(e));
    }

    private void handleTableInfo(Response response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, 6175423)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, 6175423);
            return;
        }
        if (isViewAttached()) {
            // Assumes response.data holds a TableInfo; any other type would throw
            // ClassCastException here.
            CompetitiveInfo.TableInfo data = (CompetitiveInfo.TableInfo) response.data;
            getView().showTableInfo(data);
        }
    }

    private void handleTableError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 5405181)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 5405181);
            return;
        }
        if (isViewAttached()) {
            // Table failures use showCompetitiveError, so they are reported separately from the
            // summary's showError.
            getView().showCompetitiveError(e);
        }
    }


    public void setDateRange(String startDate, String endDate) {
        if (PatchProxy.isSupport(new Object[]{startDate, endDate}, this, changeQuickRedirect, 2508294)) {
            PatchProxy.accessDispatch(new Object[]{startDate, endDate}, this, changeQuickRedirect, 2508294);
            return;
        }
        this.startDate = startDate;
        this.endDate = endDate;
        // Both calendars are parsed with DATE_FORMAT, so the server dates are expected in that
        // pattern.
        dateView.limitDate.startCalendar = DateUtils.parseCalendar(startDate, DateUtils.DATE_FORMAT);
        dateView.limitDate.endCalendar = DateUtils.parseCalendar(endDate, DateUtils.DATE_FORMAT);
        // Only the first call refreshes the date view; later calls update the limits without a
        // refresh.
        if (firstLoad) {
            dateView.refresh();
        }
        firstLoad = false;
        // The callback replaces the static CalendarDateController.defaultSchedules, which every controller shares.
        // It does so only when the event list is non-empty; a null or empty result keeps the
        // previous schedules.
        Action1<AllDateMarketingEvent> onSuccess = new Action1<AllDateMarketingEvent>() {
            @Override
            public void call(AllDateMarketingEvent allDateMarketingEvent) {
                if (dateView != null && allDateMarketingEvent != null) {
                    ArrayList<ScheduleVO> schedule = new ArrayList<>();
                    if (!ListUtils.isEmpty(allDateMarketingEvent.all)) {
                        for (AllDateMarketingEvent.YearScheduleVO item : allDateMarketingEvent.all) {
                            schedule.addAll(item.scheduleList);
                        }
                        CalendarDateController.defaultSchedules = schedule;
                    }
                }
            }
        };
        // Empty bound strings are sent as null; errors go to the base createErrorAction and leave
        // the shared schedules unchanged.
        subscribeTo(movieBoardUseCase.getAllDateMarketingEvent(true, TextUtils.isEmpty(startDate) ? null : startDate, TextUtils.isEmpty(endDate) ? null : endDate), onSuccess, createErrorAction());
    }

    @Override
    public CustomDate getStartDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9235887)) {
            return (CustomDate) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9235887);
        }
        return com.sankuai.moviepro.utils.DateUtils.createDateFromSimpleString("", 0);
    }

    public void openDatePicker(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 1441545)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 1441545);
            return;
        }
        // Without a date view there is no current date to seed the picker, so nothing opens.
        if (dateView == null) return;
        // The range stored by setDateRange serves as both the selectable range and the range
        // values, and future dates are disallowed.
        Bundle args = DateChooseBuilder.create(dateView.currentDate)
                .setTheme(96)
                .setDateRange(startDate, endDate)
                .setAllowFuture(false)
                .setExtra(true, "回到今日")
                .setSelectFlags(true, true, true, true, true, false)
                .setSingleMode(true)
                .setRangeValues(startDate, endDate)
                .toBundle();
        // The picker is opened for a result, so the choice is delivered back to the given
        // activity.
        moduleRegistry.openDateChoiceForResult(activity, args);
    }

    public final boolean isInfoEmpty(CompetitiveInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, 7296162)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, 7296162);
        }
        // A null summary counts as empty.
        if (info == null) {
            return true;
        }
        // Each section counts as empty when it is null or its list is empty, and the summary is
        // empty only when all three are. For example, one customer-traffic row with the other two
        // sections null still returns false.
        boolean customerEmpty = info.customerTraffic == null ? true : ListUtils.isEmpty(info.customerTraffic.list);
        boolean scheduleEmpty = info.schedulingAnalysis == null ? true : ListUtils.isEmpty(info.schedulingAnalysis.movieList);
        boolean competitiveEmpty = info.rivalManage == null ? true : ListUtils.isEmpty(info.rivalManage.list);
        return customerEmpty && scheduleEmpty && competitiveEmpty;
    }
}
