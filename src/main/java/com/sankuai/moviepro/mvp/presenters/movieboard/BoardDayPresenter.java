/*
 * Presenter for a day-based board. It first fetches the available date range for the board type,
 * then uses that range to set the date picker's limits and the selected date, and then loads the
 * board for the selected day. setLoading fetches the range and passes a complete one to
 * applyDateRange. On the first range, applyDateRange seeds dateView.currentDate and returns; on
 * every later range it calls loadDayBoard. startDate, endDate and firstLoad are shared between
 * these steps and openDatePicker, and transformData keeps the updateInfo of each loaded board
 * while passing its list on.
 */
package com.sankuai.moviepro.mvp.presenters.movieboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.board.DyBoardData;
import com.sankuai.moviepro.model.entities.markinglist.DateRange;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.utils.IntentUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Calendar;

import rx.functions.Action1;

@SuppressFBWarnings("UR_UNINIT_READ_CALLED_FROM_SUPER_CONSTRUCTOR")
public class BoardDayPresenter extends DateChoosePresenter<DataView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    //更新信息
    public String updateInfo;
    public int boardType;
    //更新日期范围
    public String startDate;
    public String endDate;
    /**
     * True until applyDateRange has seeded the selected date once. It then becomes false and stays
     * false, so later ranges keep the current selection and trigger a reload instead.
     */
    public boolean firstLoad;

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.BOARD_DAY;
    }

    /**
     * Picker theme passed to the date chooser: boardType 1 gives 65, and any other board type
     * gives 66.
     */
    public int getPickerMode() {
        return this.boardType == 1 ? 65 : 66;
    }

    /**
     * Builds the date from endDate, which is the range end already pushed forward by
     * applyDateRange, not from startDate. Both strings stay empty until a range has been applied.
     */
    @Override
    public CustomDate getStartDate() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13220440)) {
            return (CustomDate) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13220440);
        }
        return com.sankuai.moviepro.utils.DateUtils.createDateFromSimpleString(this.endDate, 0);
    }

    /**
     * Opens the multi-type date chooser at the current selection. The chooser is limited to
     * startDate through endDate, disallows future dates, hides the today option and uses the theme
     * from getPickerMode.
     */
    public void openDatePicker(Activity activity) {
        Object[] objArr = {activity};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3749164)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3749164);
            return;
        }
        Intent intent = new Intent(activity, ChoiceMutilTypeDateActivity.class);
        intent.putExtras(DateChooseBuilder.create(this.dateView.currentDate).setTheme(getPickerMode()).setAllFlags(false, true, false, false, false).setDateRange(this.startDate, this.endDate).setAllowFuture(false).setShowToday(false).toBundle());
        IntentUtils.startActivityWithAnim(activity, intent);
    }

    /**
     * Requests the board for the start day of the current selection and the current boardType;
     * offSea is passed through unchanged.
     */
    public void loadDayBoard(boolean offSea) {
        Object[] objArr = {Byte.valueOf(offSea ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8930505)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8930505);
        } else {
            // The day is sent as an int made from the formatted date with its dashes removed. If
            // the pattern produced any other non-digit, parseInt would throw
            // NumberFormatException.
            subscribeDefault(this.ticketBoxUseCase.getDyBoards(offSea, Integer.parseInt(DateUtils.formatCalendar(this.dateView.currentDate.startCalendar, DateUtils.DATE_FORMAT).replaceAll("-", "")), this.boardType));
        }
    }

    /**
     * Refresh reloads the date range rather than the board itself; the board load follows from
     * applyDateRange.
     */
    @Override
    public void setLoading(boolean pullToRefresh) {
        Object[] objArr = {Byte.valueOf(pullToRefresh ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16390041)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16390041);
        } else {
            // The range is always fetched with refresh set to true, whatever pullToRefresh is.
            addSubscription(subscribeWithDefaults(this.ticketBoxUseCase.getDyRange(true, this.boardType), new Action1<DateRange>() {
                @Override
                public void call(DateRange dateRange) {
                    // Only a non-null range with both ends non-empty is applied. The view must
                    // still be attached, because the response arrives asynchronously.
                    if (BoardDayPresenter.this.isViewAttached() && dateRange != null && !TextUtils.isEmpty(dateRange.startDate) && !TextUtils.isEmpty(dateRange.endDate)) {
                        BoardDayPresenter.this.applyDateRange(dateRange.startDate, dateRange.endDate);
                    } else if (BoardDayPresenter.this.isViewAttached()) {
                        // A missing or partial range is reported to the view as a
                        // RetrofitException with code 1 that wraps an empty Throwable.
                        BoardDayPresenter.this.getView().showError(new RetrofitException(new Throwable(), 1));
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable th) {
                    if (BoardDayPresenter.this.isViewAttached()) {
                        BoardDayPresenter.this.getView().showError(th);
                    }
                }
            }));
        }
    }

    /**
     * Keeps the board's updateInfo and returns only its list. data must be a DyBoardData,
     * otherwise the cast throws ClassCastException.
     */
    @Override
    public Object transformData(Object data) {
        DyBoardData dyBoardData = (DyBoardData) data;
        this.updateInfo = dyBoardData.updateInfo;
        return dyBoardData.list;
    }

    /**
     * Fields are assigned here instead of at their declarations. startDate and endDate start
     * empty, firstLoad starts true, and needLoad is switched off before any range exists.
     */
    public BoardDayPresenter(int boardType, Context context) {
        Object[] objArr = {Integer.valueOf(boardType), context};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14147452)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14147452);
            return;
        }
        this.startDate = "";
        this.endDate = "";
        this.firstLoad = true;
        this.boardType = boardType;
        this.needLoad = false;
    }

    /**
     * Applies a server range. The limit runs from startDate to the second argument plus six days,
     * and endDate keeps that extended end as text. For example, a range ending on a Monday gives a
     * limit, and a first selection, that both end on the following Sunday.
     */
    public void applyDateRange(String startDate, String str2) {
        Object[] objArr = {startDate, str2};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11655111)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11655111);
            return;
        }
        CustomDate limitDate = this.dateView.limitDate;
        limitDate.dateType = 1;
        limitDate.startCalendar = DateUtils.parseCalendar(startDate, DateUtils.DATE_FORMAT);
        this.startDate = startDate;
        Calendar parseAndAddDays = DateUtils.parseAndAddDays(str2, 6, DateUtils.DATE_FORMAT);
        limitDate.endCalendar = parseAndAddDays;
        this.endDate = DateUtils.formatCalendar(parseAndAddDays, DateUtils.DATE_FORMAT);
        // The limit's week count is computed from its new start and end calendars, so both must be
        // set before this line.
        limitDate.week = DateUtils.maxWeekOfYear(limitDate.startCalendar, limitDate.endCalendar);
        // First range only: the selection becomes the seven days starting at the range end, titled
        // with the first day and subtitled with the last. The method then returns without calling
        // loadDayBoard.
        if (this.firstLoad) {
            CustomDate currentDate = this.dateView.currentDate;
            currentDate.dateType = 1;
            currentDate.startCalendar = DateUtils.parseCalendar(str2, DateUtils.DATE_FORMAT);
            // A clone, so later changes to the selection's end calendar do not move the limit's
            // end, which holds the original instance.
            currentDate.endCalendar = (Calendar) parseAndAddDays.clone();
            int maxWeekOfYear = DateUtils.maxWeekOfYear(DateUtils.parseCalendar(str2, DateUtils.DATE_FORMAT), currentDate.endCalendar);
            currentDate.title = DateUtils.formatCalendar(currentDate.startCalendar, DateUtils.MONTH_DAY_DASH_FORMAT);
            currentDate.subtitle = DateUtils.formatCalendar(currentDate.endCalendar, DateUtils.MONTH_DAY_DASH_FORMAT);
            // Field 1 is Calendar.YEAR, read from the last day of the week, so a week that crosses
            // New Year gets the later year.
            currentDate.year = parseAndAddDays.get(1);
            currentDate.week = maxWeekOfYear;
            this.dateView.setSelectedDate(currentDate);
            this.firstLoad = false;
            return;
        }
        // Every later range reloads the board for the current selection with offSea set to true.
        loadDayBoard(true);
    }
}
