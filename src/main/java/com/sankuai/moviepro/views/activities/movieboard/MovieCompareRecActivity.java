/*
 * Screen that titles its action bar, mounts a fresh MovieCompareRecFragment in content_layout, and
 * reports itself as a secondary page.
 */
package com.sankuai.moviepro.views.activities.movieboard;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.ActionBarHost;
import com.sankuai.moviepro.views.fragments.movieboard.MovieCompareRecFragment;

public class MovieCompareRecActivity extends ActionBarHost {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 13495)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 13495);
            return;
        }
        super.onCreate(bundle);
        getSupportActionBar().setTitle("影片对比");
        // replace removes whatever fragment already sits in content_layout, so on recreation a
        // restored fragment is swapped for a new instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, new MovieCompareRecFragment()).commit();
    }

    @Override
    protected boolean isSecondaryPage() {
        return true;
    }
}
