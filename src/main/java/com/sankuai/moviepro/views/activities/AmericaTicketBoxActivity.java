/*
 * Opens the North America box office screen: it hands the ticket_box_north_america string to the
 * action bar's a method and places a new TicketBoxNorthAmericaFragment into content_layout.
 */
package com.sankuai.moviepro.views.activities;

import android.os.Bundle;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.fragments.ticketbox.TicketBoxNorthAmericaFragment;

public class AmericaTicketBoxActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().a(getString(R.string.ticket_box_north_america));

        // A fresh fragment is built on every onCreate, and savedInstanceState is not checked
        // first.
        getSupportFragmentManager().a().
                b(R.id.content_layout, new TicketBoxNorthAmericaFragment()).a();
    }
}
