/*
 * Hosts a new cinema list fragment under the cinema box title string, passing it with
 * R.id.content_layout to the fragment manager chain; it reads no intent extras.
 */
package com.sankuai.moviepro.views.activities;

import android.os.Bundle;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.fragments.cinema.CinemaListFragment;

public class CinemaTicketBoxActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().a(getString(R.string.cinema_box));
        getSupportFragmentManager().a().b(R.id.content_layout, new CinemaListFragment()).a();
    }
}
