/*
 * Shows one tab of monitored movies as a paged list, where the tab is picked by an integer monitor
 * type. newInstance stores the type in the fragment arguments. onCreate reads it back and hands it
 * to the MovieMonitorPresenter, with cache loading turned off. Loaded rows come back through
 * setData and go to setListData, which fills the list and then tells the host
 * MonitorManagerActivity which page to select.
 */
package com.sankuai.moviepro.views.activities.workbench;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movie.MovieMonitorPresenter;
import com.sankuai.moviepro.mvp.views.MovieListView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.adapter.MonitorMovieAdapter2;

import java.util.List;

public class MonitorMovieFragment extends PageRcFragment implements MovieListView {
    /**
     * Each method below first asks PatchProxy about this redirect. When a patch is reported, the
     * call is handed to it and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int monitorType;

    /**
     * The type goes into the arguments Bundle under "type" rather than into a field, because
     * Android restores arguments when it re-creates the fragment.
     */
    public static MonitorMovieFragment newInstance(int type) {
        Object[] objArr = {Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "39ef14fa42c0e5220f87afd0c0074563", 4611686018427387904L)) {
            return (MonitorMovieFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "39ef14fa42c0e5220f87afd0c0074563");
        }
        MonitorMovieFragment fragment = new MonitorMovieFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fb3ffd5ef11386df855b221491e4ed2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fb3ffd5ef11386df855b221491e4ed2f");
            return;
        }
        super.onCreate(savedInstanceState);
        // The type falls back to 1 when the arguments lack it. It is copied into the presenter so
        // that the presenter's loads use this tab's type and skip the cache.
        this.monitorType = getArguments().getInt("type", 1);
        ((MovieMonitorPresenter) this.presenter).loadCache = false;
        ((MovieMonitorPresenter) this.presenter).type = this.monitorType;
        this.viewHelper.emptyText = "还没有监控的影片";
    }

    @Override
    public BasePresenter createPresenter() {
        // onCreate casts the presenter to MovieMonitorPresenter, which holds because this returns
        // createMoviePresenter's result.
        return createMoviePresenter();
    }

    @Override
    public void setData(Object o) {
        // The untyped result must be a List, or this cast throws.
        setListData((List) o);
    }

    /**
     * After the base list is filled, the host activity must be a MonitorManagerActivity, or the
     * cast throws. Types start at 1 and pages at 0, so type 1 selects page 0 and type 2 selects
     * page 1.
     */
    public void setListData(List list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fcda0ef8c28f1913aa713cbe6c1e3672", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fcda0ef8c28f1913aa713cbe6c1e3672");
            return;
        }
        super.setData(list);
        ((MonitorManagerActivity) getActivity()).onPageSelected(this.monitorType - 1);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "63a3c3ddcc5085f8414db048b6011d76", 4611686018427387904L)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "63a3c3ddcc5085f8414db048b6011d76");
        }
        // The adapter is built with false as its second argument.
        return new MonitorMovieAdapter2(getActivity(), false);
    }

    public MovieMonitorPresenter createMoviePresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bd49f0808adf8bbc558d03202e862a80", 4611686018427387904L)) {
            return (MovieMonitorPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bd49f0808adf8bbc558d03202e862a80");
        }
        return new MovieMonitorPresenter();
    }

    @Override
    public void onError(Throwable throwable) {
        // Load errors go to the base fragment's error display.
        showError(throwable);
    }
}
