package com.sankuai.moviepro.views.activities;

import android.os.Bundle;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.fragments.cinema.attention.AttentionCinemaEditFragment;

/**
 * Shows AttentionCinemaEditFragment in content_layout under the edit title. All of the editing
 * happens in the fragment.
 */
public class AttentionCinemaEditActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().a(getString(R.string.edit_title));
        getSupportFragmentManager().a().b(R.id.content_layout, new AttentionCinemaEditFragment()).a();

    }
}
