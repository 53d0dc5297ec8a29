/*
 * Hosts CinemaDistanceSearchFragment in a full-screen page without the action bar. On creation it
 * subscribes to the city locator and stores the reported city id and name as strings in cityCode
 * and cityName, then hides the keyboard and puts in the fragment. Location errors are ignored, so
 * these fields keep their last values.
 */
package com.sankuai.moviepro.views.activities.search;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.city.CityLocation;
import com.sankuai.moviepro.account.city.CityLocator;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;
import com.sankuai.moviepro.views.fragments.search.CinemaDistanceSearchFragment;

import rx.functions.Action1;

public class CinemaDistanceSearchActivity extends BaseToolbarActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so shared by every instance; it is reset to false on each creation, and nothing in
     * this class reads it.
     */
    public static boolean needRefresh;

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public String getPageName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3122491)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3122491);
        }
        // Returns a fixed page identifier that does not depend on page state.
        return "c_1xbde3z";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14327883)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14327883);
            return;
        }
        super.onCreate(savedInstanceState);
        needRefresh = false;
        hideActionBar();
        MovieProUtils.setLightStatusBar(getWindow());
        // Values arrive asynchronously, so cityCode and cityName stay null until the locator first
        // reports; a cityId of 10 is stored as "10".
        CityLocator.getInstance(MovieProApplication.getAppContext()).observeLocation().subscribe(new Action1<CityLocation>() {

            @Override // rx.functions.Action1
            public void call(CityLocation cityLocation) {
                CinemaDistanceSearchActivity.this.cityCode = String.valueOf(cityLocation.cityId);
                CinemaDistanceSearchActivity.this.cityName = String.valueOf(cityLocation.cityName);
            }
        }, new Action1<Throwable>() {

            // Errors are swallowed so a failed lookup doesn't crash the page, leaving the city
            // fields unchanged.
            @Override // rx.functions.Action1
            public void call(Throwable e) {
            }
        });
        keyboardHelper.hideKeyboard(this);
        // The fragment goes into the R.id.st container, replacing whatever is already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.st, new CinemaDistanceSearchFragment()).commit();
    }

    public String cityCode;
    public String cityName;
}
