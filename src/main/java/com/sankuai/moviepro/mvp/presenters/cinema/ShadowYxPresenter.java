/*
 * Keeps a local copy of the ShadowYx list and filters it by keyword. With no keyword, setLoading
 * fetches when paging or when the copy is empty, and otherwise hands the copy to the view. With a
 * keyword, it never fetches: it filters the copy by abbrName substring, or sends null if nothing
 * is loaded yet. transformData replaces the copy on each successful result. updateMonitor sends a
 * monitor change with the current monitorType and reports the reply or the failure to an attached
 * view.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import android.text.TextUtils;

import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinemabox.ShadowYx;
import com.sankuai.moviepro.model.entities.cinemabox.ShadowYxResult;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.ResultView;

import java.util.ArrayList;

import rx.functions.Action1;

public class ShadowYxPresenter extends AbstractListPresenter<ResultView> {
    /**
     * Cleared and refilled on every successful result, including load-more pages, so it holds only
     * the latest page.
     */
    public ArrayList<ShadowYx> shadowYxList = new ArrayList<>();
    public int monitorType = 1;
    public String keyword;

    public ShadowYxPresenter() {
        needLoad = false;
    }

    @Override
    public void setLoading(final boolean isMore) {

        if (TextUtils.isEmpty(keyword)) {
            if (isMore || ListUtils.isEmpty(shadowYxList)) {
                subscribeTo(cinemaUseCase.fetchShadowYxResult(isMore), createDataAction(), createErrorAction());
            } else {
                if (!isViewAttached()) {
                    return;
                }
                getView().setData(shadowYxList);
            }
        } else {
            //加载完数据后再搜索
            if (!isViewAttached()) {
                return;
            }
            if (ListUtils.isEmpty(shadowYxList)) {
                getView().setData(null);
            } else {
                ArrayList<ShadowYx> temp = new ArrayList<>();
                for (int i = 0; i < shadowYxList.size(); i++) {
                    // A case-sensitive substring match on abbrName.
                    if (shadowYxList.get(i).abbrName.contains(keyword)) {
                        temp.add(shadowYxList.get(i));
                    }
                }
                getView().setData(temp);
            }

        }
    }

    @Override
    public Object transformData(Object data) {
        ShadowYxResult shadowYx = (ShadowYxResult) data;
        // On an unsuccessful result the old copy is kept, but the new data is still returned to
        // the view.
        if (shadowYx.success) {
            shadowYxList.clear();
            shadowYxList.addAll(shadowYx.data);
        }
        return shadowYx.data;
    }

    public void updateMonitor(String movieName) {
        subscribeTo(cinemaUseCase.updateMonitors(4, movieName, monitorType), new Action1() {
            @Override
            public void call(Object o) {
                if (isViewAttached()) {
                    getView().showResult(o);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showFailure(throwable);
                }
            }
        });
    }
}
