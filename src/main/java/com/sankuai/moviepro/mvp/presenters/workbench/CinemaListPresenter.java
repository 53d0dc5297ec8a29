/*
 * Each load first tells the view that loading started and requests the monitored-cinema count
 * alongside the list. The list is then shown through showCinemas, which also ends the loading
 * state; a failure ends it through onError and shows the error. setLoading chooses the request
 * from type, search handles type 3, and only the followed and city requests use offset. items,
 * offset and hasMore are shared by these paths; reset and reload clear them so that the next
 * result replaces the list. The monitor, cancel and delete calls don't touch that list state.
 */
package com.sankuai.moviepro.mvp.presenters.workbench;

import com.sankuai.moviepro.model.entities.workbench.CinemaResult;
import com.sankuai.moviepro.model.entities.workbench.SumResult;
import com.sankuai.moviepro.model.entities.workbench.WorkCinema;
import com.sankuai.moviepro.model.entities.workbench.WorkCinemaPage;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.WorkbenchApi;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.workbench.CinemaListView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Presenter of the workbench's cinema monitoring. The list type picks the source: 1 the followed
 * cinemas, 2 the cinemas of a city, 3 a keyword search in a city, 4 and 5 the monitored cinemas
 * (delete screen, manager tab). monitorCinemas / cancelMonitor / deleteCinemas send comma
 * separated cinema ids. setCinemaCount gets the number of monitored cinemas (the server's type 5
 * sum), which the pickers hold against the limit of 10.
 */
public class CinemaListPresenter extends AbstractListPresenter<CinemaListView> {
    /**
     * Each paged response moves offset forward by this amount, whatever the server returned.
     */
    public static final int PAGE_SIZE = 20;
    public WorkbenchApi service = ApiServiceProvider.create(WorkbenchApi.class);
    public int type;
    public String keyword;
    public int cityId;
    public double longitude;
    public double latitude;
    public int offset;

    /**
     * type stays 0 here, and setLoading sends type 0 to the city cinema request.
     */
    public CinemaListPresenter() {
        needLoad = false;
    }

    public CinemaListPresenter(int type, String keyword, int cityId, double longitude, double latitude) {
        this.type = type;
        this.keyword = keyword;
        this.cityId = cityId;
        this.longitude = longitude;
        this.latitude = latitude;
        // Only the followed and city lists come in pages.
        needLoad = type == 1 || type == 2;
    }

    public void setCityId(int cityId) {
        // Used by the city and search requests and takes effect on the next load.
        this.cityId = cityId;
    }

    @Override
    public void reset() {
        super.reset();
        offset = 0;
        // items is dropped; with offset back at 0, the next result starts a new list.
        items = null;
    }

    /** Loads the list again from its first page. */
    public void reload() {
        // reset runs first so that the paged request asks from offset 0 and its result replaces
        // items.
        reset();
        setLoading(true);
    }

    @Override
    public void setLoading(boolean refresh) {
        // search does its own loading signal and count request, so type 3 returns before the ones
        // below.
        if (type == 3) {
            search(refresh, keyword, longitude, latitude);
            return;
        }
        if (isViewAttached()) {
            getView().onLoadingChanged(true);
        }
        // The count is requested on every list load, so setCinemaCount is refreshed each time.
        loadCinemaCount(refresh);
        if (type == 4 || type == 5) {
            // The monitored list comes whole: hasMore is cleared and the result always replaces
            // items.
            subscribeTo(service.getMonitorList(refresh, longitude, latitude), new Action1<List<WorkCinema>>() {
                @Override
                public void call(List<WorkCinema> cinemas) {
                    hasMore = false;
                    showCinemas(cinemas, true);
                }
            }, onError());
            return;
        }
        // type 1 asks for followed cinemas. Every other type that reaches this point, including 2,
        // asks for the city's cinemas.
        Observable<WorkCinemaPage> page = type == 1
                ? service.getAttentionCinemaList(refresh, longitude, latitude, offset, PAGE_SIZE)
                : service.getAllMonitorCinema(refresh, cityId, longitude, latitude, offset, PAGE_SIZE);
        subscribeTo(page, new Action1<WorkCinemaPage>() {
            @Override
            public void call(WorkCinemaPage result) {
                // Read before offset grows. The page at offset 0 replaces items and moves offset
                // to 20; the page requested at 20 is then appended.
                boolean first = offset == 0;
                hasMore = result.paging != null && result.hasMore();
                // Grows by PAGE_SIZE even when the page came back shorter.
                offset += PAGE_SIZE;
                if (isViewAttached()) {
                    getView().onPageChanged(hasMore);
                }
                showCinemas(result.getData(), first);
            }
        }, onError());
    }

    public void search(boolean refresh, String keyword, double longitude, double latitude) {
        // The keyword is kept, so a later setLoading for type 3 repeats this search.
        this.keyword = keyword;
        if (isViewAttached()) {
            getView().onLoadingChanged(true);
        }
        loadCinemaCount(refresh);
        subscribeTo(service.getSearchCinemaList(refresh, keyword, cityId, longitude, latitude), new Action1<WorkCinemaPage>() {
            @Override
            public void call(WorkCinemaPage result) {
                // Search results are not paged, so each search replaces the whole list.
                hasMore = false;
                showCinemas(result.getData(), true);
            }
        }, onError());
    }

    public void monitorCinemas(boolean refresh, String ids) {
        subscribeTo(service.addMonitorCinema(refresh, ids), new Action1<CinemaResult>() {
            @Override
            public void call(CinemaResult result) {
                if (isViewAttached()) {
                    // A null result counts as failure, the same as an error.
                    getView().onMonitorResult(result != null && result.result);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().onMonitorResult(false);
                }
            }
        });
    }

    /** Stops monitoring the cinemas; the screen is not told, its own list already dropped them. */
    public void cancelMonitor(boolean refresh, String ids) {
        subscribeTo(service.removeMonitorCinema(refresh, ids), new Action1<CinemaResult>() {
            @Override
            public void call(CinemaResult result) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    /**
     * Sends the same removal request as cancelMonitor, but reports the outcome through
     * onDeleteFinished, with false for a null result or an error.
     */
    public void deleteCinemas(boolean refresh, String ids) {
        subscribeTo(service.removeMonitorCinema(refresh, ids), new Action1<CinemaResult>() {
            @Override
            public void call(CinemaResult result) {
                if (isViewAttached()) {
                    getView().onDeleteFinished(result != null && result.result);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().onDeleteFinished(false);
                }
            }
        });
    }

    private void loadCinemaCount(boolean refresh) {
        subscribeTo(service.getSumNumber(refresh), new Action1<List<SumResult>>() {
            @Override
            public void call(List<SumResult> sums) {
                // A null list or a detached view leaves the shown count as it is. Errors from this
                // request are ignored below.
                if (sums == null || !isViewAttached()) {
                    return;
                }
                for (SumResult sum : sums) {
                    // Only the type 5 sum is used. If several type 5 entries arrive, the last one
                    // set stays.
                    if (sum.type == 5) {
                        getView().setCinemaCount(sum.value);
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    private void showCinemas(List<WorkCinema> cinemas, boolean first) {
        // A first page, or no list yet, starts a new list; otherwise the page is appended. A null
        // page adds nothing but still ends the loading state.
        if (first || items == null) {
            items = new ArrayList<WorkCinema>();
        }
        if (cinemas != null) {
            items.addAll(cinemas);
        }
        if (isViewAttached()) {
            getView().onLoadingChanged(false);
            // The view gets items itself, not a copy, so an appended page changes the list it
            // already holds.
            getView().setData(items);
        }
    }

    private Action1<Throwable> onError() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Only ends loading and passes the error on. items, offset and hasMore stay as
                // they were, so the next load asks for the same page again.
                if (isViewAttached()) {
                    getView().onLoadingChanged(false);
                    getView().showError(throwable);
                }
            }
        };
    }
}
