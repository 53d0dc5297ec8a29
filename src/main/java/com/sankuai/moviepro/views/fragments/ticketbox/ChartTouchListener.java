package com.sankuai.moviepro.views.fragments.ticketbox;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the trend page's chart header: while a finger is on the chart, the list around it does
 * not take the move for a scroll, so the chart's marker follows the finger.
 */
class ChartTouchListener implements View.OnTouchListener {
    private final TicketBoxTrendFragment fragment;

    ChartTouchListener(TicketBoxTrendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean holding = event.getActionMasked() != MotionEvent.ACTION_UP && event.getActionMasked() != MotionEvent.ACTION_CANCEL;
        if (fragment.getRecyclerView() != null) {
            fragment.getRecyclerView().requestDisallowInterceptTouchEvent(holding);
        }
        return false;
    }
}
