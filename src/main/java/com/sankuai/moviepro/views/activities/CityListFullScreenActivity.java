/*
 * Shows the same city chooser fragment with its first argument set to true, and plays custom
 * animations whenever the screen finishes.
 */
package com.sankuai.moviepro.views.activities;

import android.os.Bundle;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.fragments.movieshow.CityListFragment;

public class CityListFullScreenActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().a(getString(R.string.choose_city));

        int page = getIntent().getIntExtra("page", -1);
        getSupportFragmentManager().a().b(R.id.content_layout, CityListFragment.newInstance(true,page)).a();
    }

    /**
     * overridePendingTransition is called right after super.finish, so these two animations apply
     * to every exit, including the default back key.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.showrate_condition_show, R.anim.showrate_condition_hide);
    }
}
