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
     * Read from the intent in onCreate. It stays 0 if neither an extra nor a query value is given,
     * and it is also sent with the view event.
     */
    public int yxId;

    @Override
    public boolean shouldIgnoreMessage(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11905545)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11905545)).booleanValue();
        }
        // Logged against this.yxId, so anything reported before onCreate has read the intent
        // carries 0.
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
        // The 1280 below is SYSTEM_UI_FLAG_LAYOUT_STABLE (256) plus
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN (1024). A status bar color of 0 makes the bar fully
        // transparent.
        if (window != null) {
            // layout behind a transparent status bar
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(0);
        }
        Intent intent = getIntent();
        if (intent != null) {
            // Missing int extras default to 0 and missing strings to null.
            this.yxId = intent.getIntExtra("yx_id", 0);
            int intExtra = intent.getIntExtra("city_id", 0);
            int intExtra2 = intent.getIntExtra("city_tier", 0);
            int intExtra3 = intent.getIntExtra("province_code", 0);
            String stringExtra = intent.getStringExtra("city_name");
            // yx_name has no query-parameter counterpart, so it comes only from the extras.
            String stringExtra2 = intent.getStringExtra("yx_name");
            // query parameters of a deep link override the extras
            if (getIntent().getData() != null) {
                Uri data = getIntent().getData();
                String queryParameter = data.getQueryParameter("yxId");
                // Only non-empty values override. A value that is not a decimal integer leaves
                // the value from the extras in place.
                if (!TextUtils.isEmpty(queryParameter)) {
                    this.yxId = parseIntOr(queryParameter, this.yxId);
                }
                String queryParameter2 = data.getQueryParameter("cityId");
                if (!TextUtils.isEmpty(queryParameter2)) {
                    intExtra = parseIntOr(queryParameter2, intExtra);
                }
                String queryParameter3 = data.getQueryParameter("cityTier");
                if (!TextUtils.isEmpty(queryParameter3)) {
                    intExtra2 = parseIntOr(queryParameter3, intExtra2);
                }
                String queryParameter4 = data.getQueryParameter("provinceCode");
                if (!TextUtils.isEmpty(queryParameter4)) {
                    intExtra3 = parseIntOr(queryParameter4, intExtra3);
                }
                String queryParameter5 = data.getQueryParameter("cityName");
                if (!TextUtils.isEmpty(queryParameter5)) {
                    stringExtra = queryParameter5;
                }
            }
            // The fragment is only added when an intent exists. Otherwise the container stays
            // empty.
            getSupportFragmentManager().beginTransaction().replace(R.id.st, CinemaYXDetailFragment.newInstance(this.yxId, stringExtra2, intExtra, intExtra2, stringExtra, intExtra3)).commit();
        }
    }

    private static int parseIntOr(String str, int fallback) {
        try {
            return Integer.parseInt(str);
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
        // Must stay equal to the page id logged in shouldIgnoreMessage.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10863155) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10863155) : "c_yxuc23i";
    }
}
