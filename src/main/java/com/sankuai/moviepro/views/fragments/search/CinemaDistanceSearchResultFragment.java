/*
 * Displays the cinema search results in a list. Whenever readArguments receives a Bundle, it
 * copies the keyword, city id, coordinates and city type into fields. It then pushes them to the
 * adapter, for keyword highlighting, and to the presenter, which runs the search. Tapping an item
 * closes the keyboard, logs a click event with the search context, and opens that cinema's detail
 * page.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.cinema.SearchCinemaInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaSearchPresenter;
import com.sankuai.moviepro.views.adapter.cinema.SearchCinemaAdapter;

public class CinemaDistanceSearchResultFragment extends BaseSearchResultFragment<SearchCinemaInfo, CinemaSearchPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int cityId;
    public int cityType;
    public String keyword;
    public String lat;
    public String lon;

    @Override
    public void readArguments(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 2194538)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 2194538);
        } else if (bundle != null) {
            if (this.created) {
                this.created = false;
            }
            this.keyword = bundle.getString("cinema_key");
            // getInt returns 0 for a missing key, so an absent cityId or city_type arrives as 0.
            this.cityId = bundle.getInt("cityId");
            this.lat = bundle.getString("lat");
            this.lon = bundle.getString("lon");
            this.cityType = bundle.getInt("city_type");
            // The adapter and presenter may not exist yet on the first call. In that case
            // createAdapter picks up the keyword field when it runs.
            BaseQuickAdapter baseQuickAdapter = this.adapter;
            if (baseQuickAdapter != null) {
                ((SearchCinemaAdapter) baseQuickAdapter).keyword = this.keyword;
            }
            if (getPresenter() != null) {
                getPresenter().setSearchParams(this.keyword, this.cityId, this.lat, this.lon, this.cityType);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 11176463)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 11176463);
            return;
        }
        this.viewHelper.emptyText = getString(R.string.oh);
        this.viewHelper.emptyIcon = R.drawable.zw;
        super.onViewCreated(view, bundle);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // On a click, the keyboard is hidden before the detail page opens.
                CinemaDistanceSearchResultFragment.this.getHostActivity().keyboardHelper.dismissKeyboard();
                CinemaDistanceSearchResultFragment.this.getHostActivity().keyboardHelper.hideKeyboard(CinemaDistanceSearchResultFragment.this.getActivity());
                // The item is looked up by the clicked position in the adapter's current data
                // list.
                SearchCinemaInfo searchCinemaInfo = (SearchCinemaInfo) baseQuickAdapter.getData().get(i);
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("keyword", CinemaDistanceSearchResultFragment.this.keyword);
                // search_id is the presenter's requestTime, which ties the click to the request
                // that produced the list.
                params.put("search_id", CinemaDistanceSearchResultFragment.this.presenter.requestTime);
                params.put("stype", searchCinemaInfo.stype);
                params.put("item_id", searchCinemaInfo.cinemaId);
                // position and all_position are both logged with the same adapter index.
                params.put("position", Integer.valueOf(i));
                params.put("all_position", Integer.valueOf(i));
                EventTracker.writeClick("c_1xbde3z", "b_bu95i31s", params);
                CinemaDistanceSearchResultFragment.this.moduleManager.openCinemaDetail(CinemaDistanceSearchResultFragment.this.getActivity(), searchCinemaInfo.cinemaId, searchCinemaInfo.cinemaName);
            }
        });
    }

    @Override
    public BaseQuickAdapter<SearchCinemaInfo, QuickViewHolder> createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 11921017)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(objArr, this, redirect, 11921017);
        }
        // The adapter starts with whatever keyword is set at this point, which is null if
        // readArguments has not run yet.
        return new SearchCinemaAdapter(this.keyword);
    }

    @NonNull
    @Override
    public CinemaSearchPresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 4462359)) {
            return (CinemaSearchPresenter) PatchProxy.accessDispatch(objArr, this, redirect, 4462359);
        }
        return new CinemaSearchPresenter();
    }
}
