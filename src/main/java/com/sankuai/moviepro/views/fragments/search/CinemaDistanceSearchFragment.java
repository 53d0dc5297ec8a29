/*
 * Runs a cinema search limited to one city or province, with a tappable city label that opens the
 * city list. onCreate picks the starting city from stored preferences, and onViewCreated shows it
 * in the label and the input hint. Each search packs the keyword, city id and city type into a
 * Bundle for a child CinemaDistanceSearchResultFragment, which is created on the first search and
 * reloaded after that. A RecordDataEvent from the city list updates the city, saves it under
 * "data_set" and reruns any typed query. Every method except getReportType first hands the call to
 * PatchProxy when it reports support, and then skips its own body.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.activities.search.CinemaDistanceSearchActivity;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class CinemaDistanceSearchFragment extends SuggestSearchBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static, so it is shared by all instances. When true, onCreate reads the city saved under
     * "data_set" and skips the "choose" preferences; onDestroy resets it to false.
     */
    @SuppressFBWarnings({"MS_CANNOT_BE_FINAL"})
    public static boolean needReloadCity = false;
    public int cityId;
    public String cityName;
    /**
     * 0 means the search covers one city (city_type 3). A nonzero value is a province id, sent as
     * cityId with city_type 1.
     */
    public int provinceType;
    public TextView cityText;

    @Override
    public void bindViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If PatchProxy reports a redirect for this method, the call is dispatched there and the
        // body below does not run.
        if (PatchProxy.isSupport(objArr, this, redirect, 874778)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 874778);
            return;
        }
        super.bindViews(view);
        // The label and its click target are the same view, so tapping the shown city name opens
        // the city list.
        this.cityText = (TextView) view.findViewById(R.id.ob);
        view.findViewById(R.id.ob).setOnClickListener(v -> onCityClick(v));
    }

    @Override
    public View createHeaderView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 1404167)) {
            return (View) PatchProxy.accessDispatch(objArr, this, redirect, 1404167);
        }
        View inflate = layoutInflater.inflate(R.layout.hd, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.title);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        // The header's title row gets a fixed 50dp height, converted to pixels for the current
        // screen density.
        layoutParams.height = DensityUtils.dpToPx(50.0f);
        linearLayout.setLayoutParams(layoutParams);
        inflate.findViewById(R.id.y6).setBackgroundColor(getResources().getColor(R.color.jv));
        return inflate;
    }

    @Override
    public void doSearch(String keyword, int i) {
        Object[] objArr = {keyword, new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 14291771)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 14291771);
            return;
        }
        super.doSearch(keyword, i);
        Bundle bundle = new Bundle();
        bundle.putString("cinema_key", keyword);
        bundle.putInt("cityId", this.cityId);
        FragmentActivity activity = getActivity();
        if (activity instanceof CinemaDistanceSearchActivity) {
            CinemaDistanceSearchActivity cinemaDistanceSearchActivity = (CinemaDistanceSearchActivity) activity;
            bundle.putString("lat", cinemaDistanceSearchActivity.cityCode);
            bundle.putString("lon", cinemaDistanceSearchActivity.cityName);
        }
        // Example: with provinceType 0 and cityId 10, the bundle carries cityId 10 and city_type
        // 3. With provinceType 12, cityId is overwritten to 12 and city_type is 1.
        if (this.provinceType == 0) {
            bundle.putInt("city_type", 3);
        } else {
            bundle.putInt("cityId", this.provinceType);
            bundle.putInt("city_type", 1);
        }
        // The first search creates the result fragment with these arguments and adds it to the bf5
        // container. Later searches reuse it through loadData. commitAllowingStateLoss lets the
        // add go through even after the activity's state has been saved.
        if (this.resultFragment == null) {
            this.resultFragment = new CinemaDistanceSearchResultFragment();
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
        if (PatchProxy.isSupport(objArr, this, redirect, 430500)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 430500);
        } else {
            openCityList();
        }
    }

    public final void openCityList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 15433799)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 15433799);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), CityListActivity.class);
        // Uses the same city_type mapping as doSearch, so the list offers cities or provinces to
        // match the current scope.
        if (this.provinceType == 0) {
            intent.putExtra("city_type", 3);
        } else {
            intent.putExtra("city_type", 1);
        }
        intent.putExtra("page", 9);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 13197954)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 13197954);
            return;
        }
        super.onCreate(bundle);
        // The "data_set" keys read here are the ones onEventMainThread writes, so this path
        // restores the last city picked on this screen.
        if (needReloadCity) {
            this.provinceType = SharedPrefUtils.getInt("data_set", "search_province", 0);
            this.cityId = SharedPrefUtils.getInt("data_set", "city_id", 1);
            this.cityName = SharedPrefUtils.getString("data_set", "city_name", "北京");
            return;
        }
        // The type defaults to 5 and the id to 0, so a missing stored choice always takes the
        // "data_set" fallback below.
        int chosenCityId = SharedPrefUtils.getInt("choose", "sy_choose_city_id", 0);
        int chosenCityType = SharedPrefUtils.getInt("choose", "sy_choose_city_type", 5);
        this.provinceType = SharedPrefUtils.getInt("choose", "sy_choose_province_type", 0);
        // Example: stored id 20 with type 0 uses the "choose" values. Type 5, or id 0, falls back
        // to "data_set". In both branches provinceType is read again, which replaces the value set
        // just above.
        if (chosenCityType != 0 || chosenCityId == 0) {
            this.cityId = SharedPrefUtils.getInt("data_set", "city_id", 1);
            this.cityName = SharedPrefUtils.getString("data_set", "city_name", "北京");
            this.provinceType = SharedPrefUtils.getInt("data_set", "search_province", 0);
            return;
        }
        this.cityId = SharedPrefUtils.getInt("choose", "sy_choose_city_id", 1);
        this.cityName = SharedPrefUtils.getString("choose", "sy_choose_city_name", "北京");
        this.provinceType = SharedPrefUtils.getInt("choose", "sy_choose_province_type", 0);
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 5826341)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 5826341);
            return;
        }
        super.onDestroy();
        // Clearing the shared flag means a later instance reads the "choose" preferences again
        // unless the flag is set once more.
        needReloadCity = false;
    }

    @Override
    public void onPause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 7409525)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 7409525);
            return;
        }
        super.onPause();
        // The keyboard is closed when the screen leaves the foreground and requested again for
        // searchInput in onResume.
        getHostActivity().keyboardHelper.dismissKeyboard();
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 1060909)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 1060909);
            return;
        }
        super.onResume();
        getHostActivity().keyboardHelper.setKeyboardShowing();
        getHostActivity().keyboardHelper.requestShowKeyboard(this.searchInput);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 8639764)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 8639764);
            return;
        }
        super.onViewCreated(view, bundle);
        this.cancelButton.setVisibility(View.VISIBLE);
        this.cityText.setText(this.cityName);
        // The hint puts the current city name between two string resources and is rebuilt whenever
        // the city changes.
        this.searchInput.setHint(getString(R.string.afw) + this.cityName + getString(R.string.ub));
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity can return null once the fragment is detached, so finish is only
                // called when a host exists.
                Activity activity = CinemaDistanceSearchFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                CinemaDistanceSearchFragment.this.hideKeyboard();
            }
        });
    }

    public void onEventMainThread(RecordDataEvent recordDataEvent) {
        Object[] objArr = {recordDataEvent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 7307141)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 7307141);
            return;
        }
        // 9 is the "page" value passed to the city list opened from this screen
        if (recordDataEvent.cityId == 9) {
            int provinceId = recordDataEvent.provinceId;
            // A nonzero provinceId switches to province scope, and both cityId and provinceType
            // take the province id. Otherwise the event's city id is used and provinceType returns
            // to 0.
            if (provinceId != 0) {
                this.cityId = provinceId;
                this.cityName = recordDataEvent.name;
                this.provinceType = provinceId;
                SharedPrefUtils.putInt("data_set", "search_province", provinceId);
            } else {
                this.cityId = recordDataEvent.id;
                this.cityName = recordDataEvent.name;
                this.provinceType = 0;
                SharedPrefUtils.putInt("data_set", "search_province", 0);
            }
            // The city is persisted so that onCreate can restore it on the needReloadCity path.
            SharedPrefUtils.putInt("data_set", "city_id", this.cityId);
            SharedPrefUtils.putString("data_set", "city_name", this.cityName);
            this.cityText.setText(this.cityName);
            String query = this.searchInput.getText().toString();
            this.searchInput.setHint(getString(R.string.afw) + this.cityName + getString(R.string.ub));
            // The search reruns only when text is present, so an empty box does not trigger a
            // search.
            if (!TextUtils.isEmpty(query)) {
                doSearch(query, 1);
            }
            // resultFragment exists only after the first search, so it is null-checked before
            // scrolling.
            if (this.resultFragment != null) {
                this.resultFragment.scrollToTop();
            }
        }
    }
}
