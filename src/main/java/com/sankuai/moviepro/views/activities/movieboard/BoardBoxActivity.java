/*
 * Shows one of three board fragments in the content_layout container, chosen by the integer extra
 * "box_index": 0 for BoardYearFragment, 1 for BoardDayFragment and 2 for BoardMarketFragment. A
 * new fragment is created on each onCreate and replaces whatever the container held. onCreate can
 * also be redirected through PatchProxy before any of this runs.
 */
package com.sankuai.moviepro.views.activities.movieboard;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity3;
import com.sankuai.moviepro.views.fragments.movieboard.BoardDayFragment;
import com.sankuai.moviepro.views.fragments.movieboard.BoardMarketFragment;
import com.sankuai.moviepro.views.fragments.movieboard.BoardYearFragment;

public class BoardBoxActivity extends BaseActivity3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15505, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15505, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            Intent intent = this.getIntent();
            // getIntExtra falls back to 0, so an intent without "box_index" opens the year board.
            switch (intent.getIntExtra("box_index", 0)) {
                case 0: {
                    BoardYearFragment boardYearFragment = new BoardYearFragment();
                    this.getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, boardYearFragment).commit();
                    break;
                }
                case 1: {
                    BoardDayFragment boardDayFragment = new BoardDayFragment();
                    this.getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, boardDayFragment).commit();
                    break;
                }
                case 2: {
                    BoardMarketFragment boardMarketFragment = new BoardMarketFragment();
                    this.getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, boardMarketFragment).commit();
                    break;
                }
                // Any other index, such as 3 or -1, adds no fragment and leaves the container
                // empty.
                default:
                    break;
            }

        }
    }
}
