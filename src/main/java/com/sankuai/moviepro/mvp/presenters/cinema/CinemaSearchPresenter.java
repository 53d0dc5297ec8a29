/*
 * Runs a cinema search with parameters stored by setSearchParams and shows the cinemas from each
 * response. setLoading stamps requestTime, then picks the request shape by searchMode.
 * createDataAction reads requestTime and keyword from the fields when reporting the response's
 * buried-point data, so each report reflects the latest setLoading and setSearchParams calls.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils2;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.bigsearch.BuriedPoint;
import com.sankuai.moviepro.model.entities.cinema.SearchCinemaInfoWrap;
import com.sankuai.moviepro.modules.analyse.SearchReporter;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;

import rx.functions.Action1;

public class CinemaSearchPresenter extends AbstractListPresenter {


    public static ChangeQuickRedirect changeQuickRedirect;

    public String requestTime;
    public String keyword;
    public String regionId;
    public String cityId;
    public int cinemaSearchType;

    public int searchMode;


    @Override
    public void setLoading(boolean loading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7367589)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7367589);
            return;
        }
        // Stamped before the request so the data action reports the time of this search.
        requestTime = DateUtils2.formatTime(System.currentTimeMillis(), AppConfig.loadUuid());
        // Mode 3 passes cinemaSearchType as the third argument and mode 1 passes it as the fifth,
        // with zeros in the other slots; any other searchMode sends no request, including the
        // default 0 when setSearchParams was never called.
        if(searchMode == 3){
            subscribeDefault(cinemaUseCase.searchCinemaInfo(loading, keyword, cinemaSearchType, 0, 0, cityId, regionId));
        }
        if(searchMode == 1){
            subscribeDefault(cinemaUseCase.searchCinemaInfo(loading, keyword, 0, 0, cinemaSearchType, cityId, regionId));
        }
    }

    /**
     * Only stores values; nothing is requested until setLoading runs.
     */
    public void setSearchParams(String keyword, int type, String cityId, String regionId, int searchMode){
        if (PatchProxy.isSupport(new Object[]{keyword, new Integer(type), cityId, regionId, new Integer(searchMode)}, this, changeQuickRedirect, 1037229)) {
            PatchProxy.accessDispatch(new Object[]{keyword, new Integer(type), cityId, regionId, new Integer(searchMode)}, this, changeQuickRedirect, 1037229);
            return;
        }
        this.keyword = keyword;
        this.cinemaSearchType = type;
        this.cityId = cityId;
        this.regionId = regionId;
        this.searchMode = searchMode;
    }

    @Override
    public Action1<SearchCinemaInfoWrap> createDataAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5637295)) {
            return (Action1) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5637295);
        }
        return new Action1<SearchCinemaInfoWrap>() {
            public void call(SearchCinemaInfoWrap searchCinemaInfoWrap) {
                // Null responses and detached views are dropped; the search report is sent only
                // when the response carries a buried point, but the cinemas are shown either way.
                if (isViewAttached() && searchCinemaInfoWrap != null) {
                    BuriedPoint buriedPoint = searchCinemaInfoWrap.buriedPoint;
                    if(buriedPoint != null){
                        SearchReporter.reportSearchCorrection("c_1xbde3z","b_8ebhj5b5",keyword, requestTime, "", "0", buriedPoint.requestStypes, buriedPoint.returnList,0);
                    }
                    getView().setData(transformData(searchCinemaInfoWrap.cinemas));
                }

            }
        };
    }
}
