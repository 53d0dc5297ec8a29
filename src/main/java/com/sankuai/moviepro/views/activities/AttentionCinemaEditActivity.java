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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The older BaseActivity2 gave its screens the empty frame with content_layout; the current one does not.
        setContentView(R.layout.activity_empty);
        getSupportActionBar().setTitle(getString(R.string.edit_title));
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, new AttentionCinemaEditFragment()).commit();

    }
}
