/*
 * Opens the detail screen for one item identified by an integer id, with the toolbar hidden and
 * content drawn under the status bar. onCreate reads the id, city id, city tier, province code,
 * city name and item name from intent extras. Non-empty deep-link query parameters override all of
 * these except the item name, and the results go to a new CinemaYXDetailFragment. The id is kept
 * in a field so shouldIgnoreMessage can report it. parseIntOr guards each numeric override.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.analyse.type.AnalyseObjectType;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;
import com.sankuai.moviepro.views.fragments.cinema.CinemaYXDetailFragment;

public class CinemaYXDetailActivity extends BaseToolbarActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays 0 until onCreate reads the extra, and 0 is also the default when the extra is absent.
     */
    public int yxId;

    @Override
    public boolean shouldIgnoreMessage(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11905545)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11905545)).booleanValue();
        }
        // Reports the current id as a cinema object, so a call before onCreate would report 0.
        EventTracker.writeObjectEvent("view", "c_yxuc23i", "b_moviepro_imu0vh75_mv", AnalyseObjectType.CINEMA.getValue(), this.yxId, false);
        return super.shouldIgnoreMessage(str);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16113965)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16113965);
            return;
        }
        super.onCreate(bundle);
        hideActionBar();
        Window window = getWindow();
        if (window != null) {
            // layout behind a transparent status bar
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(0);
        }
        Intent intent = getIntent();
        if (intent != null) {
            // Missing numeric extras default to 0, and missing names are null.
            this.yxId = intent.getIntExtra("yx_id", 0);
            int cityId = intent.getIntExtra("city_id", 0);
            int cityTier = intent.getIntExtra("city_tier", 0);
            int provinceCode = intent.getIntExtra("province_code", 0);
            String cityName = intent.getStringExtra("city_name");
            String yxName = intent.getStringExtra("yx_name");
            // query parameters of a deep link override the extras
            if (getIntent().getData() != null) {
                Uri data = getIntent().getData();
                String yxIdParam = data.getQueryParameter("yxId");
                // Only non-empty values override. A value that is not a decimal integer leaves
                // the value from the extras in place.
                if (!TextUtils.isEmpty(yxIdParam)) {
                    this.yxId = parseIntOr(yxIdParam, this.yxId);
                }
                String cityIdParam = data.getQueryParameter("cityId");
                if (!TextUtils.isEmpty(cityIdParam)) {
                    cityId = parseIntOr(cityIdParam, cityId);
                }
                String cityTierParam = data.getQueryParameter("cityTier");
                if (!TextUtils.isEmpty(cityTierParam)) {
                    cityTier = parseIntOr(cityTierParam, cityTier);
                }
                String provinceCodeParam = data.getQueryParameter("provinceCode");
                if (!TextUtils.isEmpty(provinceCodeParam)) {
                    provinceCode = parseIntOr(provinceCodeParam, provinceCode);
                }
                String cityNameParam = data.getQueryParameter("cityName");
                if (!TextUtils.isEmpty(cityNameParam)) {
                    cityName = cityNameParam;
                }
            }
            // Runs only when an intent exists, so a null intent leaves the screen without this
            // fragment. yxName always comes from the extras, so a deep link alone leaves it null.
            getSupportFragmentManager().beginTransaction().replace(R.id.st, CinemaYXDetailFragment.newInstance(this.yxId, yxName, cityId, cityTier, cityName, provinceCode)).commit();
        }
    }

    /**
     * Integer.parseInt accepts only an optional sign followed by decimal digits. "42" gives 42 and
     * "-7" gives -7, while "4.2", " 42" or "3000000000" (beyond int range) throw
     * NumberFormatException, so the fallback is returned.
     */
    private static int parseIntOr(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public String getPageName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10863155) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10863155) : "c_yxuc23i";
    }
}
