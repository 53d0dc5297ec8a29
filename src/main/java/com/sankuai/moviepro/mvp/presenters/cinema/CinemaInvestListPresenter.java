/*
 * Supplies the investor choice list to the view as ShadowYx entries. setLoading builds the list
 * locally from investList when it holds entries, and otherwise fetches the summary. transformData
 * puts a leading 全部 entry first only while investList is empty, so fetched data gets it and a list
 * built from investList does not. needLoad starts false.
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

public class CinemaInvestListPresenter extends AbstractListPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts empty; once it holds entries, setLoading builds from it instead of fetching.
     */
    public List<InvestData> investList;

    public CinemaInvestListPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4452132)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4452132);
            return;
        }
        this.investList = new ArrayList();
        this.needLoad = false;
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        Object[] objArr = {Byte.valueOf(pullToRefresh ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11611002)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11611002);
        } else if (!ListUtils.isEmpty(this.investList)) {
            publishInvestList();
        } else {
            // pullToRefresh is passed straight to the summary fetch.
            subscribeTo(cinemaUseCase.fetchShadowYxSummary(pullToRefresh), createDataAction(), createErrorAction());
        }
    }

    /**
     * Does nothing without an attached view. Each InvestData becomes a ShadowYx with its id, both
     * names, -1 as the second argument and its requestKey, in list order.
     */
    public final void publishInvestList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1505938)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1505938);
        } else if (!isViewAttached()) {
        } else {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < this.investList.size(); i++) {
                InvestData investData = this.investList.get(i);
                ShadowYx shadowYx = new ShadowYx(investData.id, -1, investData.fullName, investData.name);
                shadowYx.requestKey = investData.requestKey;
                arrayList.add(shadowYx);
            }
            ShadowYxResult shadowYxResult = new ShadowYxResult();
            shadowYxResult.data = arrayList;
            // When reached from setLoading, investList is non-empty, so transformData adds no
            // leading entry and the view gets only the converted items.
            getView().setData(transformData(shadowYxResult));
        }
    }

    @Override
    public Object transformData(Object data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15857499)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15857499);
        }
        // The result's data list is changed in place and returned, not copied.
        ShadowYxResult shadowYxResult = (ShadowYxResult) data;
        ShadowYx shadowYx = new ShadowYx(0, 0, "全部", "全部");
        if (ListUtils.isEmpty(this.investList)) {
            // The 全部 entry, with 0 for both ids, is inserted at position 0, so 5 fetched entries
            // give 6.
            shadowYxResult.data.add(0, shadowYx);
        }
        return shadowYxResult.data;
    }
}
