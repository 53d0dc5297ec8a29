/*
 * Searches cinemas in a city, with or without a keyword, shows the results in a CinemaResultView,
 * and changes a cinema's monitored state. setSearchParams, or setSearchKeyword with fixed
 * defaults, stores the inputs and derives searchType. setLoading then sends them and reports
 * buried-point data, and updateMonitor sends the stored monitorId with the chosen action code.
 * Results and errors reach the view only while it is attached.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils2;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.bigsearch.BuriedPoint;
import com.sankuai.moviepro.model.entities.cinema.CinemaSearched;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.modules.analyse.SearchReporter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaResultView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FocusCinemaPresenter extends BaseCinemaPresenter<List<FocusCinema>, CinemaResultView<List<FocusCinema>>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int cityId;
    public int pageNo;
    public String keyword;
    public int searchType;
    public int monitorId;
    public boolean onlyOpen;
    public String requestTime;


    @Override
    public void setLoading(boolean loading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13067068)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13067068);
            return;
        }
        // Stamped here so onNext reports the time of this search alongside keyword.
        requestTime = DateUtils2.formatTime(System.currentTimeMillis(), AppConfig.loadUuid());
        // Unlike the other requests here, this one is subscribed directly: the work runs on a new
        // thread, callbacks arrive on the Android main thread, and the returned Subscription is
        // not kept.
        cinemaUseCase.searchCinemas(loading, cityId, searchType, pageNo, keyword, onlyOpen ? 1 : 0).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CinemaSearched>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            if (isViewAttached()) {
                getView().showError(e);
            }
            }

            @Override
            public void onNext(CinemaSearched searched) {
                // Shows searched.cinemas; the correction report goes out only when buriedPoint is
                // present.
                if (isViewAttached()) {
                    BuriedPoint buriedPoint = searched.buriedPoint;
                    if(buriedPoint != null){
                        SearchReporter.reportSearchCorrection("c_relrgft","b_8ebhj5b5",keyword, requestTime, "", "0", buriedPoint.requestStypes, buriedPoint.returnList,0);
                    }
                    getView().setData(searched.cinemas);
                }
            }
        });
    }

    public void setSearchParams(String keyword,int cityId, int pageNo, boolean onlyOpen, int monitorId){
        if (PatchProxy.isSupport(new Object[]{keyword, new Integer(cityId), new Integer(pageNo), new Byte(onlyOpen ? (byte) 1 : (byte) 0), new Integer(monitorId)}, this, changeQuickRedirect, 14007360)) {
            PatchProxy.accessDispatch(new Object[]{keyword, new Integer(cityId), new Integer(pageNo), new Byte(onlyOpen ? (byte) 1 : (byte) 0), new Integer(monitorId)}, this, changeQuickRedirect, 14007360);
            return;
        }
        this.keyword = keyword;
        this.cityId = cityId;
        this.pageNo = pageNo;
        // An empty or null keyword gives searchType 1 and any other text gives 2; for example ""
        // gives 1 and "abc" gives 2.
        searchType = TextUtils.isEmpty(keyword) ? 1 : 2;
        this.onlyOpen = onlyOpen;
        this.monitorId = monitorId;
    }

    public void updateMonitor(boolean like, String cinemaId) {
        if (PatchProxy.isSupport(new Object[]{new Byte(like ? (byte) 1 : (byte) 0), cinemaId}, this, changeQuickRedirect, 13351222)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(like ? (byte) 1 : (byte) 0), cinemaId}, this, changeQuickRedirect, 13351222);
        } else {
            // like selects action code 12, otherwise 6; success goes to showResult and failure to
            // showFailure rather than showError.
            subscribeTo(cinemaUseCase.updateMonitors(like ? 12 : 6, cinemaId, monitorId), new Action1() {
                public void call(Object obj) {
                    if (isViewAttached()) {
                        getView().showResult(obj);
                    }
                }
            }, new Action1<Throwable>() {
                public void call(Throwable th) {
                    if (isViewAttached()) {
                        getView().showFailure(th);
                    }
                }
            });
        }
    }

    public void setSearchKeyword(String keywordText, int cityId, int pageNo) {
        if (PatchProxy.isSupport(new Object[]{keywordText, new Integer(cityId), new Integer(pageNo)}, this, changeQuickRedirect, 607136)) {
            PatchProxy.accessDispatch(new Object[]{keywordText, new Integer(cityId), new Integer(pageNo)}, this, changeQuickRedirect, 607136);
        } else {
            // Keyword-only entry point: the onlyOpen filter is off and monitorId is set to 1.
            setSearchParams(keywordText, cityId, pageNo, false, 1);
        }
    }
}
