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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().a(getString(R.string.ticket_box_presell));
        TicketBoxPresellFragment ticketBoxPresellFragment = new TicketBoxPresellFragment();
        getSupportFragmentManager().a().b(R.id.content_layout, ticketBoxPresellFragment).a();
    }
}
