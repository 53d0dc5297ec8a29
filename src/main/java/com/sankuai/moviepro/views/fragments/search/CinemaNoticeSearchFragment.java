/*
 * Runs a cinema notice search for one city or province, with a city label that opens the city
 * list. onCreate always restores the city, province code and city name from the "data_set"
 * preferences, and onViewCreated immediately starts an empty search so results appear. Each search
 * sends the cleaned keyword, city id and province code to a child
 * CinemaNoticeSearchResultFragment, which is created once and reloaded afterwards. A
 * RecordDataEvent from the city list saves the new choice and reruns the current query even when
 * it is empty. Every method except getReportType first hands the call to PatchProxy when it
 * reports support.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CommonUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.views.activities.common.CityListActivity;

public class CinemaNoticeSearchFragment extends NoticeWithoutSuggestFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String cityName;
    public int cityId;
    /**
     * 0 means city scope. Any other value is a province code, sent alongside cityId rather than
     * replacing it.
     */
    public int provinceCode;
    /**
     * Read from this fragment's arguments and passed on only when the result fragment is first
     * created.
     */
    public int pageName;
    public TextView cityText;

    @Override
    public void bindViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 11279653)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 11279653);
            return;
        }
        super.bindViews(view);
        this.cityText = (TextView) view.findViewById(R.id.ob);
        view.findViewById(R.id.ob).setOnClickListener(v -> onCityClick(v));
    }

    @Override
    public void startSearch(String text, int i) {
        Object[] objArr = {text, new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 14670189)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 14670189);
            return;
        }
        // The keyword passes through CommonUtils.stripUnsafeChars first, so the superclass and the
        // result bundle both receive the same cleaned text.
        String keyword = CommonUtils.stripUnsafeChars(text);
        super.startSearch(keyword, i);
        Bundle bundle = new Bundle();
        bundle.putString("cinema_key", keyword);
        bundle.putInt("cityId", this.cityId);
        bundle.putInt("provinceCode", this.provinceCode);
        // page_name is added only on creation. Later loadData bundles carry just the keyword,
        // cityId and provinceCode.
        if (this.resultFragment == null) {
            this.resultFragment = new CinemaNoticeSearchResultFragment();
            bundle.putInt("page_name", this.pageName);
            this.resultFragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction().add(R.id.bf5, this.resultFragment).commitAllowingStateLoss();
            return;
        }
        this.resultFragment.loadData(bundle);
    }

    @Override
    public int getReportType() {
        return 1;
    }

    private void onCityClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 1898347)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 1898347);
        } else {
            openCityList();
        }
    }

    public final void openCityList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 11793857)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 11793857);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), CityListActivity.class);
        // A nonzero provinceCode requests the list with city_type 1, and 0 requests it with
        // city_type 3.
        if (this.provinceCode != 0) {
            intent.putExtra("city_type", 1);
        } else {
            intent.putExtra("city_type", 3);
        }
        intent.putExtra("page", 9);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 10453910)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 10453910);
            return;
        }
        super.onCreate(bundle);
        this.cityId = SharedPrefUtils.getInt("data_set", "city_id", 1);
        this.cityName = SharedPrefUtils.getString("data_set", "city_name", "北京");
        this.provinceCode = SharedPrefUtils.getInt("data_set", "search_province", 0);
        Bundle arguments = getArguments();
        // A missing arguments Bundle, or a missing key, leaves pageName at 0.
        this.pageName = arguments != null ? arguments.getInt("page_name", 0) : 0;
    }

    public void onEventMainThread(RecordDataEvent recordDataEvent) {
        Object[] objArr = {recordDataEvent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 4584489)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 4584489);
            return;
        }
        // 9 is the "page" value passed to the city list opened from this screen
        if (recordDataEvent.cityId == 9) {
            // cityId always takes the event's id, and the province id is kept separately in
            // provinceCode, even for a province pick.
            this.cityId = recordDataEvent.id;
            this.cityName = recordDataEvent.name;
            this.provinceCode = recordDataEvent.provinceId;
            this.cityText.setText(this.cityName);
            SharedPrefUtils.putInt("data_set", "search_province", this.provinceCode);
            SharedPrefUtils.putInt("data_set", "city_id", this.cityId);
            SharedPrefUtils.putString("data_set", "city_name", this.cityName);
            String query = this.searchEditText.getText().toString();
            this.searchEditText.setHint(getString(R.string.afw) + this.cityName + getString(R.string.hg));
            // The query reruns even when empty, and this startSearch assigns resultFragment if it
            // was null, before scrollToTop is called.
            startSearch(query, 1);
            this.resultFragment.scrollToTop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 3823278)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 3823278);
            return;
        }
        super.onViewCreated(view, bundle);
        this.cityText.setText(this.cityName);
        this.searchEditText.setHint(getString(R.string.afw) + this.cityName + getString(R.string.hg));
        this.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                CinemaNoticeSearchFragment.this.dismissSearch();
                return true;
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back clears the text, restores the city hint, hides the back button and
                // dismisses the search.
                CinemaNoticeSearchFragment.this.searchEditText.setText("");
                CinemaNoticeSearchFragment.this.searchEditText.setHint(CinemaNoticeSearchFragment.this.getString(R.string.afw) + CinemaNoticeSearchFragment.this.cityName + CinemaNoticeSearchFragment.this.getString(R.string.hg));
                CinemaNoticeSearchFragment.this.backButton.setVisibility(View.GONE);
                CinemaNoticeSearchFragment.this.dismissSearch();
            }
        });
        // The empty-keyword search loads results for the current city as soon as the view exists
        // and creates the result fragment.
        startSearch("", 1);
    }
}
