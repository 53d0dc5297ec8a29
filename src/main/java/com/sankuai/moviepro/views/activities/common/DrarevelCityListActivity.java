/*
 * Shows a city list fragment under an action bar title that names the city passed in the intent,
 * with a plain title when no name is given.
 */
package com.sankuai.moviepro.views.activities.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.ActionBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.FragmentContainerActivity;
import com.sankuai.moviepro.views.fragments.DrarevelCityListFragment;

public class DrarevelCityListActivity extends FragmentContainerActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        Bundle fragmentArgs;
        String cityName;
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5095192)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5095192);
            return;
        }
        super.onCreate(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            String string = extras != null ? extras.getString("city_name") : null;
            // The whole extras bundle, not only city_name, becomes the fragment's arguments. A
            // missing bundle gives null arguments and a null name.
            fragmentArgs = extras;
            cityName = string;
        } else {
            fragmentArgs = null;
            cityName = "";
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // TextUtils.isEmpty treats null and empty alike, so a missing intent, bundle or
            // city_name all fall back to the plain aom title. Any other name fills the aon format
            // string.
            if (TextUtils.isEmpty(cityName)) {
                supportActionBar.setTitle(getString(R.string.aom));
            } else {
                supportActionBar.setTitle(getString(R.string.aon, new Object[]{cityName}));
            }
        }
        // The fragment goes into the R.id.st container and replaces any fragment already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.st, DrarevelCityListFragment.newInstance(fragmentArgs)).commit();
    }
}
