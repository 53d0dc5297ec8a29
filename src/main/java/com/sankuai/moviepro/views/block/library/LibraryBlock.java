package com.sankuai.moviepro.views.block.library;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sankuai.moviepro.R;

/**
 * Base of the film-library list cells (movie, celebrity, company): each cell inflates its own
 * layout, whose views ButterKnife then binds, and shows the item's rank in a badge.
 */
public abstract class LibraryBlock extends LinearLayout {
    public Context context;

    public LibraryBlock(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
        ButterKnife.bind(this);
    }

    /** Adds the cell's layout to this block. */
    public abstract void inflateLayout();

    /** Shows rank as text on its badge: the first three ranks on their own badges; no rank clears both. */
    public void setRankText(TextView rankView, int rank) {
        if (rank <= 0) {
            rankView.setText("");
            rankView.setBackground(null);
            return;
        }
        rankView.setText(String.valueOf(rank));
        int badge;
        if (rank == 1) {
            badge = R.drawable.adr;
        } else if (rank == 2) {
            badge = R.drawable.adt;
        } else if (rank == 3) {
            badge = R.drawable.adv;
        } else {
            badge = R.drawable.adx;
        }
        rankView.setBackground(getResources().getDrawable(badge));
    }

    public void setRankNum(TextView rankView, int rank) {
        setRankText(rankView, rank);
    }
}
