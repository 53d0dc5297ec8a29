package com.sankuai.moviepro.views.activities;

import android.os.Bundle;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.fragments.ticketbox.TicketBoxPresellFragment;

/**
 * Holds one TicketBoxPresellFragment in content_layout and passes the ticket_box_presell string to
 * the action bar; it reads no intent extras.
 */
public class PresellTicketBoxActivity extends BaseActivity2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The older BaseActivity2 gave its screens the empty frame with content_layout; the current one does not.
        setContentView(R.layout.activity_empty);
        getSupportActionBar().setTitle(getString(R.string.ticket_box_presell));
        TicketBoxPresellFragment ticketBoxPresellFragment = new TicketBoxPresellFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, ticketBoxPresellFragment).commit();
    }
}
