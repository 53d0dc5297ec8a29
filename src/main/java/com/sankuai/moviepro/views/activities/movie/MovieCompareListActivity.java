/*
 * Lets the user pick a movie for comparison. onCreate titles the bar and mounts a
 * MovieCompareListFragment. When the activity was opened by a URI with no extras, it hands the
 * fragment a preselected Movie parsed from that URI's query. Pressing the home/up item logs an
 * analytics event and closes the screen, and other items go to the superclass.
 */
package com.sankuai.moviepro.views.activities.movie;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.views.base.ActionBarHost;
import com.sankuai.moviepro.views.fragments.movie.MovieCompareListFragment;

public class MovieCompareListActivity extends ActionBarHost {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 13931)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 13931);
            return;
        }
        super.onCreate(bundle);
        getSupportActionBar().setTitle("选择影片");
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.titlebar_second_bg));
        MovieCompareListFragment listFragment = new MovieCompareListFragment();
        Bundle selectedMovieBundle = getSelectedMovieBundle();
        // A null bundle leaves the fragment without arguments, which happens for normal launches
        // with extras and for links that fail to parse.
        if (selectedMovieBundle != null) {
            listFragment.setArguments(selectedMovieBundle);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, listFragment).commit();
    }

    // Builds fragment arguments from a deep link's movieId/movieName when no extras are present.
    public Bundle getSelectedMovieBundle() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13932)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13932);
        }
        Intent intent = getIntent();
        // Any extras at all, even unrelated ones, skip link parsing, and an Intent without a data
        // URI has nothing to parse.
        if (intent.getExtras() != null || intent.getData() == null) {
            return null;
        }
        try {
            Uri data = intent.getData();
            // A missing movieId reaches parseInt as null and non-numeric text such as "abc" cannot
            // parse; both throw and the catch returns null. Example: ?movieId=123&movieName=X
            // gives a Movie with id 123 and name X.
            int movieId = Integer.parseInt(data.getQueryParameter("movieId"));
            String movieName = data.getQueryParameter("movieName");
            Movie movie = new Movie();
            movie.id = movieId;
            movie.name = movieName;
            Bundle bundle = new Bundle();
            // The movie travels to the fragment under the key "sel_movie".
            bundle.putSerializable("sel_movie", movie);
            return bundle;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected boolean isSecondaryPage() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, 13933)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, 13933);
        }
        switch (menuItem.getItemId()) {
            // Home/up records the back-click event before finishing and returns true to consume
            // the item.
            case android.R.id.home:
                AnalyticsTracker.trackEvent(null, new String[]{"选择对比影院页", "点击返回"});
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
