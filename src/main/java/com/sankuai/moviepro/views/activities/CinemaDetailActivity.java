/*
 * Hosts the cinema detail fragment for the intent's "cinemaId" extra (0 when absent). The fragment
 * is created only when an intent is present and is passed, with R.id.content_layout, to the
 * fragment manager call chain.
 */
package com.sankuai.moviepro.views.activities;

import android.os.Bundle;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.fragments.cinema.CinemaDetailFragment;

public class CinemaDetailActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().a(getString(R.string.cinema_detail));
        if (getIntent() != null) {
            CinemaDetailFragment cinemaDetailFragment = CinemaDetailFragment.newInstance(getIntent().getIntExtra("cinemaId", 0));
            getSupportFragmentManager().a().b(R.id.content_layout, cinemaDetailFragment).a();
        }
    }
}
