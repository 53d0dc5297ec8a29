/*
 * Hosts movie search. On launch it adds a MovieSearchFragment to content_layout when the
 * extra_result_type extra is 1, which is also the default when the key is absent. While that
 * fragment is shown, the back key resets the search instead of leaving, and the toolbar home item
 * closes the screen.
 */
package com.sankuai.moviepro.views.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.MenuItem;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.fragments.movie.MovieSearchFragment;

public class MovieSearchActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        Bundle extras = getIntent().getExtras();
        // With no extras at all, or with any type other than 1, nothing is put into
        // content_layout.
        if (extras != null) {
            switch (extras.getInt("extra_result_type", 1)) {
                case 1:
                    keyboardHelper.setKeyboardShowing();
                    MovieSearchFragment fragment = new MovieSearchFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, fragment).commit();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_layout);
        // Back reaches super only when content_layout holds something other than
        // MovieSearchFragment, so while search is shown the home item is what closes the screen.
        if (fragment instanceof MovieSearchFragment) {
            MovieSearchFragment mFragment = (MovieSearchFragment) fragment;
            mFragment.resetSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
