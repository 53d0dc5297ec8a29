/*
 * Shows the actor board as a full-screen activity: it inflates its own layout, hides the support
 * action bar when there is one, and places a new ActorBoardRootFragment in the layout's container.
 * The class is marked deprecated.
 */
package com.sankuai.moviepro.views.activities.movieboard;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.fragments.actorboard.ActorBoardRootFragment;

@Deprecated
public class MovieActorActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 4843262)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this,
                                      changeQuickRedirect, 4843262);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a0l);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // replace() removes any fragment the container already holds, so after a recreation the
        // restored fragment is swapped for a fresh one rather than stacked beneath it.
        getSupportFragmentManager().beginTransaction()
                                   .replace(R.id.st, new ActorBoardRootFragment())
                                   .commit();
    }
}
