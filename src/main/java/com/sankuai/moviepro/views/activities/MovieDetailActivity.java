/*
 * Opens a movie detail screen: loads the empty layout, reads the movie_name and movie_egname
 * extras into fields for the action bar calls, gives the whole extras bundle to a new
 * MovieDetailFragment, and puts that fragment into content_layout.
 */
package com.sankuai.moviepro.views.activities;

import android.os.Bundle;
import android.text.TextUtils;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.fragments.movie.detail.MovieDetailFragment;

public class MovieDetailActivity extends BaseActivity2 {

    String movieName;
    String movieEgName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        MovieDetailFragment fragment = new MovieDetailFragment();
        Bundle bundle = getIntent().getExtras();
        // Without extras the fragment is still added, but no name is read and the bundle is not
        // given to it.
        if (bundle != null) {
            movieName = bundle.getString("movie_name");
            movieEgName = bundle.getString("movie_egname");

            getSupportActionBar().a(movieName);//设置支持actionbar显示
            if (!TextUtils.isEmpty(movieEgName))
                getSupportActionBar().b(movieEgName);

            fragment.g(bundle);
        }
        getSupportFragmentManager().a().b(R.id.content_layout, fragment).a();
    }

}
