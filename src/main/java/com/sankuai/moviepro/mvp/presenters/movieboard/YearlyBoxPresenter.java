/*
 * Presenter for a yearly box office list. loadYearlyBox stores the box type, filter and year
 * range, and every later setLoading call, including pull-to-refresh, reuses those stored values.
 * transformData passes the whole response to the view's showYearlyBox and returns only its data
 * list. The loading flag marks the span between starting a request and handling its result.
 */
package com.sankuai.moviepro.mvp.presenters.movieboard;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.cinemabox.YearlyBoxList;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.movieboard.YearlyBoxView;

public class YearlyBoxPresenter extends AbstractListPresenter<YearlyBoxView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Integer endYear;

    public int boxType;

    public String filter;

    /**
     * True from the start of a request in setLoading until transformData handles its result.
     */
    public boolean loading;

    public Integer startYear;

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.BOARD_ALL;
    }

    public YearlyBoxPresenter() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14215391)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14215391);
            return;
        }
        // The box type starts at 0, while filter and both years stay null until loadYearlyBox sets
        // them; needLoad is switched off here.
        this.boxType = 0;
        this.needLoad = false;
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        Object[] objArr = {Byte.valueOf(pullToRefresh ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7664774)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7664774);
            return;
        }
        this.loading = true;
        subscribeDefault(this.movieBoardUseCase.getYearlyBoxList(pullToRefresh, this.boxType, this.filter, this.startYear, this.endYear));
    }

    /**
     * Fields are assigned before setLoading(false) reads them, so the request uses the new values.
     * The nullable Integer years are passed through as given.
     */
    public void loadYearlyBox(int boxType, String filter, Integer startYear, Integer endYear) {
        Object[] objArr = {Integer.valueOf(boxType), filter, startYear, endYear};
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12025749)) {
            this.boxType = boxType;
            this.filter = filter;
            this.startYear = startYear;
            this.endYear = endYear;
            setLoading(false);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12025749);
    }

    @Override
    public Object transformData(Object data) {
        Object[] objArr = {data};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13585187)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13585187);
        }
        // The cast assumes a YearlyBoxList. The view receives the full object, while only its data
        // list is returned to the caller.
        this.loading = false;
        YearlyBoxList yearlyBoxList = (YearlyBoxList) data;
        getView().showYearlyBox(yearlyBoxList);
        return yearlyBoxList.data;
    }
}
