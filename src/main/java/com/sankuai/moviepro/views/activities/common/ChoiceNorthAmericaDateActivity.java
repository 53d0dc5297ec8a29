/*
 * Shows a week-based date picker as the screen's only content. onCreate reads the page and the
 * selected start and end year and week from the launching Intent. It packs them into WeekDateArgs
 * with week mode and single-selection mode switched on, then places a WeekDateFragment built from
 * them into content_layout. finish closes the screen with a top push animation.
 */
package com.sankuai.moviepro.views.activities.common;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.ActionBarHost;
import com.sankuai.moviepro.views.fragments.calendar.WeekDateFragment;

public class ChoiceNorthAmericaDateActivity extends ActionBarHost {
    /**
     * Patch redirect checked at the start of both overridden methods; while it is null, each
     * method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 13680)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 13680);
            return;
        }
        super.onCreate(bundle);
        getSupportActionBar().setTitle(getString(R.string.choose_date));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.topbar_close);
        Intent intent = getIntent();
        // page defaults to -1 when the caller passes none, while the year and week extras default
        // to 0, so a missing selection reaches the fragment as zeros.
        int page = intent.getIntExtra("page", -1);
        int startYear = intent.getIntExtra("selected_startyear", 0);
        int startWeek = intent.getIntExtra("selected_startweek", 0);
        int endYear = intent.getIntExtra("selected_endyear", 0);
        int endWeek = intent.getIntExtra("selected_endweek", 0);
        WeekDateFragment.WeekDateArgs weekDateArgs = new WeekDateFragment.WeekDateArgs();
        weekDateArgs.page = page;
        weekDateArgs.weekModel = true;
        weekDateArgs.singleModel = true;
        weekDateArgs.selectedStartYear = startYear;
        weekDateArgs.selectedStartWeek = startWeek;
        weekDateArgs.selectedEndYear = endYear;
        weekDateArgs.selectedEndWeek = endWeek;
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, WeekDateFragment.newInstance(weekDateArgs)).commit();
    }

    @Override
    public void finish() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13681)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13681);
            return;
        }
        super.finish();
        // Called after super.finish so this pair of animations replaces the default one for the
        // closing transition.
        overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
    }
}
