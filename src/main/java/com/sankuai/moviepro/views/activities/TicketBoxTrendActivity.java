/*
 * Shows the ticket box trend screen: reads the date and type extras from the launch intent, sets
 * the title from a string resource, and puts a TicketBoxTrendFragment made from those two values
 * into content_layout.
 */
package com.sankuai.moviepro.views.activities;

import android.content.Intent;
import android.os.Bundle;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.fragments.ticketbox.TicketBoxTrendFragment;

public class TicketBoxTrendActivity extends BaseActivity2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Both default to 0 when the extra is absent, and that 0 is passed to the fragment
        // unchanged.
        long date = intent.getLongExtra("date", 0);
        int type = intent.getIntExtra("type", 0);
        // The older BaseActivity2 gave its screens the empty frame with content_layout; the current one does not.
        setContentView(R.layout.activity_empty);
        getSupportActionBar().setTitle(getString(R.string.ticket_box_trend));
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout,
                TicketBoxTrendFragment.newInstance(date, type)
        ).commit();
    }
}
