/*
 * Hosts a CompareListFragment in this screen's container after applying a light status bar and
 * setting up the title bar. Any extras on the launching intent become the fragment's arguments, so
 * the fragment reads its inputs from there.
 */
package com.sankuai.moviepro.views.activities.compare;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.fragments.cinema.compare.CompareListFragment;

public class CompareListActivity extends MovieProBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a patch registered on changeQuickRedirect supports this method, the call goes to
        // the patch and the normal setup below is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 3435302)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 3435302);
            return;
        }
        super.onCreate(savedInstanceState);
        MovieProUtils.setLightStatusBar(this.getWindow());
        setContentView(R.layout.bk);
        commonTitleBar.attachToActionBarDefault(this);
        commonTitleBar.setTitle(getString(R.string.h2), false, false);
        Fragment fragment = new CompareListFragment();
        // Both checks are needed, since either value can be null; without extras, the fragment is
        // added with no arguments.
        if (getIntent() != null && getIntent().getExtras() != null) {
            fragment.setArguments(getIntent().getExtras());
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.st, fragment).commit();
    }

}
