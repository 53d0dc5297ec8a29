/*
 * Hosts the cinema search fragment. On leaving by the back key or the action bar home, it posts a
 * CinemaSelectedEvent on the inherited event bus if the static cinemaSelected flag is true, then
 * finishes.
 */
package com.sankuai.moviepro.views.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.events.cinema.CinemaSelectedEvent;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.fragments.cinema.CinemaSearchFragment;

public class CinemaSearchActivity extends BaseActivity2 {

    /**
     * Static and public, so every instance shares it and it can be read or set without a reference
     * to the activity; its value outlives the activity.
     */
    public static boolean cinemaSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on each creation so that a true value left from an earlier visit does not post an
        // event.
        cinemaSelected = false;
        getSupportActionBar().a("选择影院");
        getSupportFragmentManager().a().b(R.id.content_layout, new CinemaSearchFragment()).a();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                if (cinemaSelected) {
                    eventBus.post(new CinemaSelectedEvent());
                }
                finish();
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }

        return returnValue;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cinemaSelected) {
                eventBus.post(new CinemaSelectedEvent());
            }
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
