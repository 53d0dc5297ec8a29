/*
 * Shows a ShadowDetailFragment in content_layout, built by newInstance from the launch intent's
 * shadow_id, city_id and city_tier ints and its city_name string.
 */
package com.sankuai.moviepro.views.activities;

import android.os.Bundle;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.fragments.cinema.ShadowDetailFragment;

public class ShadowDetailActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        getSupportActionBar().a("影投详情");
        if (getIntent() != null) {
            // Missing int extras arrive as 0 and a missing city_name as null, and they are passed
            // on unchanged.
            ShadowDetailFragment shadowDetailFragment = ShadowDetailFragment.newInstance(getIntent().getIntExtra("shadow_id", 0), getIntent().getIntExtra("city_id", 0), getIntent().getIntExtra("city_tier", 0), getIntent().getStringExtra("city_name"));
            getSupportFragmentManager().a().b(R.id.content_layout, shadowDetailFragment).a();
        }
    }
}
