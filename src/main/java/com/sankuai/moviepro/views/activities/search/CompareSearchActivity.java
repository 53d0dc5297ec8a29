/*
 * Hosts CompareSearchFragment under a title bar with a light status bar. All extras of the
 * launching intent are passed to the fragment as its arguments. The left icon ends the page with
 * RESULT_CANCELED, so a caller waiting for a result can tell that nothing was chosen.
 */
package com.sankuai.moviepro.views.activities.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;
import com.sankuai.moviepro.views.fragments.search.CompareSearchFragment;

import rx.functions.Action1;

public class CompareSearchActivity extends BaseToolbarActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15238651)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15238651);
            return;
        }
        super.onCreate(savedInstanceState);
        MovieProUtils.setLightStatusBar(getWindow());
        commonTitleBar.attachToActionBarDefault(this);
        commonTitleBar.setLeftIcon(new Action1<View>() {

            @Override // rx.functions.Action1
            public void call(View view) {
                // The result is set before finish so the caller receives it.
                CompareSearchActivity.this.setResult(Activity.RESULT_CANCELED);
                CompareSearchActivity.this.finish();
            }
        }, AppCompatResources.getDrawable(this, R.drawable.ad8), false);
        commonTitleBar.setTitle(getString(R.string.hl), false, false);
        Fragment searchFragment = new CompareSearchFragment();
        // If there is no intent or it has no extras, the fragment starts with no arguments.
        if (!(getIntent() == null || getIntent().getExtras() == null)) {
            searchFragment.setArguments(getIntent().getExtras());
        }
        // The fragment goes into the R.id.st container, replacing whatever is already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.st, searchFragment).commit();
    }
}
