package com.sankuai.moviepro.views.fragments.ticketbox;

import android.view.View;

import com.sankuai.moviepro.modules.share.helper.ShareHelper;

/**
 * The share action of the older box office trend page: shares the page's picture (chart, date bar
 * and rows with the QR code footer), keeping one ShareHelper on the fragment.
 */
class ShareClickListener implements View.OnClickListener {
    private final TicketBoxTrendFragment fragment;

    ShareClickListener(TicketBoxTrendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.shareManager == null) {
            fragment.shareManager = new ShareHelper(fragment.getActivity(), fragment.createShareBitmap());
        } else {
            fragment.shareManager.setBitmap(fragment.createShareBitmap());
        }
        fragment.shareManager.show();
    }
}
