/*
 * Hosts a full-screen trend comparison. onCreate takes the TrendArgs serialized under "data" in
 * the Intent, hides their header and clears the selected index, then mounts a
 * MovieCompareTrendFragment built from them into content_layout.
 */
package com.sankuai.moviepro.views.activities.compare;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.block.moviecompare.MovieCompareTrendFragment;

public class MovieCompareTrendActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected void onCreate(Bundle bundle) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 13651)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 13651);
            return;
        }
        // Set before super.onCreate; the same value is passed as flags and mask, so only that bit
        // is set and other window flags stay as they are.
        getWindow().setFlags(1024, 1024);
        super.onCreate(bundle);
        setTheme(R.style.LowerTheme);
        setContentView(R.layout.activity_empty);
        getSupportActionBar().a("趋势对比");
        // The launching Intent must carry TrendArgs under "data"; if the extra is missing this is
        // null and the field writes below throw NullPointerException.
        MovieCompareTrendFragment.TrendArgs trendArgs = (MovieCompareTrendFragment.TrendArgs) getIntent().getSerializableExtra("data");
        trendArgs.showHeader = false;
        trendArgs.selectedIndex = -1;
        getSupportFragmentManager().a().b(R.id.content_layout, MovieCompareTrendFragment.newInstance(trendArgs)).a();
    }

    @Override
    protected boolean isSecondaryPage() {
        return true;
    }
}
