/*
 * Chooses one movie board fragment from the int extra box_index and places it into content_layout.
 * The value 0 gives the year board, 1 gives the day board and 2 gives the market board.
 */
package com.sankuai.moviepro.views.activities;

import android.os.Bundle;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.fragments.movieboard.BoardDayFragment;
import com.sankuai.moviepro.views.fragments.movieboard.BoardMarketFragment;
import com.sankuai.moviepro.views.fragments.movieboard.BoardYearFragment;

public class BoardBoxActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent has no box_index extra, the value falls back to 0, so BoardYearFragment is
        // shown.
        int type = getIntent().getIntExtra("box_index", 0);
        switch (type) {
            case 0:
                BoardYearFragment fragment = new BoardYearFragment();
                getSupportFragmentManager().a().b(R.id.content_layout, fragment).a();
                break;
            case 1:
                BoardDayFragment byDayFragment = new BoardDayFragment();
                getSupportFragmentManager().a().b(R.id.content_layout, byDayFragment).a();
                break;
            case 2:
                BoardMarketFragment marketFragment = new BoardMarketFragment();
                getSupportFragmentManager().a().b(R.id.content_layout, marketFragment).a();
                break;
            // Any other value, such as 3 or -1, adds no fragment at all.
            default:
                break;
        }
    }
}
