/*
 * Creates a search result fragment whose arguments are the intent's extras unchanged. getExtras
 * returns null when the intent carries none, and the fragment then gets null arguments. A standard
 * transaction replaces R.id.content_layout with the fragment.
 */
package com.sankuai.moviepro.views.activities;

import android.os.Bundle;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity3;
import com.sankuai.moviepro.views.fragments.movie.MYSeachResultFragment;

public class MYSearchResultActivity extends BaseActivity3 {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        Bundle bundle = getIntent().getExtras();
        MYSeachResultFragment searchFragment = new MYSeachResultFragment();
        searchFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, searchFragment).commit();
    }
}
