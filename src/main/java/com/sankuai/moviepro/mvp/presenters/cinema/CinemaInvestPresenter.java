/*
 * Feeds a list view with ShadowYx entries. setLoading either converts the outside investList
 * locally or requests the list from the server, and both paths end in transformData, which decides
 * whether an "all" entry leads the list. The shared investList decides both the branch and the
 * extra entry, so it must be filled before setLoading runs.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinemabox.InvestData;
import com.sankuai.moviepro.model.entities.cinemabox.ShadowYx;
import com.sankuai.moviepro.model.entities.cinemabox.ShadowYxResult;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows circuits as a ShadowYx list, either built from an investList passed in from outside or
 * fetched from the server's circuit list when that list is empty.
 */
public class CinemaInvestPresenter extends AbstractListPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public List<InvestData> investList;

    public CinemaInvestPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9083377)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9083377);
        } else {
            // Starts as an empty list, so unless a caller fills it, setLoading takes the server
            // path.
            this.investList = new ArrayList();
            this.needLoad = false;
        }
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 8705667)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 8705667);
            return;
        }
        if(!ListUtils.isEmpty(investList)){ //列表由外部传入，不需要再请求
            buildShadowList();
        }else {
            subscribeTo(cinemaUseCase.fetchShadowYxResult(pullToRefresh), createDataAction(), createErrorAction());
        }
    }


    public final void buildShadowList(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2746923)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2746923);
            return;
        }
        // Nothing is built while no view is attached. Each InvestData becomes a ShadowYx with -1
        // as first argument, plus its id, full name, short name and requestKey, keeping the input
        // order.
        if(isViewAttached()){
            List<ShadowYx> shadowList = new ArrayList<>();
            for (int i = 0; i < investList.size() ; i++) {
                InvestData data = investList.get(i);
                ShadowYx shadowYx = new ShadowYx(-1, data.id, data.fullName, data.name);
                shadowYx.requestKey = data.requestKey;
                shadowList.add(shadowYx);
            }
            ShadowYxResult results = new ShadowYxResult();
            results.data = shadowList;
            getView().setData(transformData(results));
        }

    }

    @Override
    public Object transformData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 5939980)) {
            return PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 5939980);
        }
        ShadowYxResult result = (ShadowYxResult) data;
        ShadowYx allObj = new ShadowYx(0, 0, "全部", "全部");
        // Example: with investList empty, a server result of [A, B] becomes [全部, A, B]; when
        // buildShadowList fed three outside entries, investList is non-empty and the three come
        // back unchanged.
        if(ListUtils.isEmpty(investList)){ // 外部不传列表，默认增加全部选项，其他筛选场景不用增加全部
            result.data.add(0, allObj);
        }
        return result.data;
    }
}
