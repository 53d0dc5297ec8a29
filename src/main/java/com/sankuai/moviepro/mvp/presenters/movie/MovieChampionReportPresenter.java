/*
 * Loads a champion report for a given date and rank type, hands it to a DataView, and reuses the
 * report's own date range to bound a date picker. loadChampionReport subscribes to the movie
 * service. Its success callback copies dateRange start and end into startDate and endDate, which
 * openDateChooser later passes to the picker, so the picker only gets real bounds after a report
 * carrying a range has loaded. Every method first asks PatchProxy whether the call is redirected;
 * if so it dispatches there and skips its own body.
 */
package com.sankuai.moviepro.mvp.presenters.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.domain.movie.MovieDomainImpl;
import com.sankuai.moviepro.domain.movie.MovieService;
import com.sankuai.moviepro.model.entities.movie.MovieChampionReport;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

import rx.functions.Action1;

public class MovieChampionReportPresenter extends DateChoosePresenter<DataView<MovieChampionReport>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both bounds are null until a report with a dateRange arrives. A report without one leaves
     * the previous bounds in place.
     */
    public String endDate;
    public String startDate;
    /**
     * Built eagerly with the field, so loadChampionReport can run right after construction.
     */
    public MovieService movieUseCase = new MovieDomainImpl();

    @Override
    public void setLoading(boolean isRefresh) {
    }

    private void onChampionReportLoaded(MovieChampionReport movieChampionReport) {
        Object[] objArr = {movieChampionReport};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport is true, the arguments go to accessDispatch and nothing below runs. The
        // same guard opens every method in these presenters.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 472190)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 472190);
        } else if (isViewAttached()) {
            getView().setData(movieChampionReport);
            // The view has already received the report by this point, so a missing dateRange only
            // affects the picker bounds, not what is shown.
            if (movieChampionReport.dateRange != null) {
                this.startDate = movieChampionReport.dateRange.startTime;
                this.endDate = movieChampionReport.dateRange.endTime;
            }
        }
    }

    private void onChampionReportError(Throwable error) {
        Object[] objArr = {error};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7720002)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7720002);
        } else if (isViewAttached()) {
            getView().showError(error);
        }
    }

    public void openDateChooser(MovieProBaseActivity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16031586)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16031586);
        } else {
            // Opens the picker at the view's current date, with today shown and future dates
            // disallowed, limited by startDate and endDate from the last loaded report.
            com.sankuai.moviepro.modules.ActivityRouter.getInstance().openDateChoiceForResult(activity, DateChooseBuilder.create(this.dateView.currentDate).setTheme(92).setAllFlags(true, false, false, false, false).setDateRange(this.startDate, this.endDate).setShowToday(true).setAllowFuture(false).toBundle());
        }
    }

    public void loadChampionReport(String initDate, int rankType) {
        Object[] objArr = {initDate, Integer.valueOf(rankType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9137546)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9137546);
        } else {
            // Success and failure both come back through the two private callbacks above, and each
            // checks that the view is still attached before touching it.
            subscribeTo(movieUseCase.getMovieChampionReport(initDate, rankType), (Action1<MovieChampionReport>) this::onChampionReportLoaded, (Action1<Throwable>) this::onChampionReportError);
        }
    }

    @Override
    public CustomDate getStartDate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5976670)) {
            return (CustomDate) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5976670);
        }
        // The earliest selectable date is a fixed constant parsed from a string, not taken from
        // any loaded report.
        return DateUtils.createDateFromSimpleString("2023-9-1", 0);
    }

    @Override
    public CustomDate getDefaultDate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4329864)) {
            return (CustomDate) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4329864);
        }
        // Returns the parent's default date unless the call is redirected.
        return super.getDefaultDate();
    }
}
