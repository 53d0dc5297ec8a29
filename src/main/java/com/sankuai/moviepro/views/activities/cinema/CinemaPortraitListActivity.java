/*
 * Shows the portrait list for one cinema, resolving its id, coordinates and title from intent
 * extras or a deep-link URI and handing the id to CinemaPortraitListFragment. Later intents
 * delivered to the running activity can switch the fragment into heat-map mode. Both the toolbar
 * home arrow and the hardware back key go through handleBackPress, which lets the fragment decide
 * whether the activity closes or only restores its title.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;
import com.sankuai.moviepro.views.fragments.cinema.portrait.CinemaPortraitListFragment;

public class CinemaPortraitListActivity extends BaseToolbarActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public double latitude, longitude;

    public int cinemaId;

    public String cinemaName;

    public CinemaPortraitListFragment fragment;

    public CinemaPortraitListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6903455)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6903455);
            return;
        }
        // cinemaName starts empty so that onCreate takes the name from the URI first.
        fragment = null;
        cinemaId = 0;
        cinemaName = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8700064)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8700064);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bk);

        MovieProUtils.setLightStatusBar(getWindow());

        Intent intent = getIntent();
        if (intent != null) {
            cinemaId = intent.getIntExtra(CinemaPortraitListFragment.CINEMA_ID_KEY, 0);
            Uri data = intent.getData();
            if (data != null) {
                // The URI id is used only when the extra under CINEMA_ID_KEY is missing or 0.
                if (cinemaId == 0) {
                    String cinema = data.getQueryParameter("cinemaId");
                    if (!TextUtils.isEmpty(cinema)) {
                        cinemaId = Integer.parseInt(cinema);

                    }
                }
                // Coordinates from the URI come first; a missing value leaves the field at 0,
                // which sends it to the extras below.
                String lat = data.getQueryParameter("latitude");
                if (!TextUtils.isEmpty(lat)) {
                    latitude = Double.parseDouble(lat);
                }
                String lng = data.getQueryParameter("longitude");
                if (!TextUtils.isEmpty(lng)) {
                    longitude = Double.parseDouble(lng);
                }
                if (TextUtils.isEmpty(cinemaName)) {
                    cinemaName = data.getQueryParameter("cinemaName");
                }
            }
            // A zero coordinate counts as unset, so an explicit 0 in the URI is also replaced. The
            // lat and lon extras are read next, and when they are absent fixed default coordinates
            // are used.
            if (latitude == 0) {
                latitude = intent.getDoubleExtra("lat", 39.904979);
            }

            if (longitude == 0) {
                longitude = intent.getDoubleExtra("lon", 116.409640);
            }
            // If the URI gave no name, the lowercase cinemaname extra is tried; the title can
            // still end up null.
            if (TextUtils.isEmpty(cinemaName)) {
                cinemaName = intent.getStringExtra("cinemaname");
            }
            ActionBar actionBar = getSupportActionBar();
            Toolbar toolbar = findViewById(R.id.bd);
            if (toolbar != null) {
                toolbar.setContentInsetsAbsolute(0, 0);
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.kw));
            }

            if (actionBar != null) {
                actionBar.setTitle(cinemaName);
            }
        }
        // The fragment is built from cinemaId alone; a missing intent leaves that id at 0.
        fragment = CinemaPortraitListFragment.newInstance(cinemaId);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.st, fragment)
                .commit();

    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, 5295399)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, 5295399);
            return;
        }
        super.onNewIntent(intent);
        if (intent != null) {
            // Only a showHeat extra set to true triggers the heat map; fragment is already
            // assigned because onCreate runs before onNewIntent is delivered.
            boolean isNeedEnterHeat = intent.getBooleanExtra("showHeat", false);
            if (isNeedEnterHeat) {
                fragment.enterHeatMap();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 15210127)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 15210127);
        }
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{keyCode, event}, this, changeQuickRedirect, 10470775)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{keyCode, event}, this, changeQuickRedirect, 10470775);
        }
        // The back key is always consumed here so that the fragment gets the first chance to
        // handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void handleBackPress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1879024)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1879024);
            return;
        }
        // A true result from the fragment closes the activity; otherwise the fragment handled the
        // press itself, and the title is put back to cinemaName.
        if (fragment.handleBackPressed()) {
            finish();
        } else {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(cinemaName);
            }
        }
    }
}
