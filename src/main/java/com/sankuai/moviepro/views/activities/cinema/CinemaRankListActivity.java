/*
 * Hosts a cinema box-office ranking list under a custom action bar. onCreate sets the layout and a
 * light status bar, then calls initActionBar, which routes clicks on two image views in the bar to
 * onClick. It then places a ShadowCinemaListFragment, built with arguments 0 and 2, into the
 * layout. onClick either finishes the screen or logs a click and opens cinema search after
 * clearing a static flag on CinemaDistanceSearchFragment.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.fragments.cinema.ShadowCinemaListFragment;
import com.sankuai.moviepro.views.fragments.search.CinemaDistanceSearchFragment;

public class CinemaRankListActivity extends MovieProBaseActivity implements View.OnClickListener {
    /**
     * Hot-patch hook shared by every method here: when PatchProxy reports a patch for a method's
     * key, the call is dispatched to the patch and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Replaces the default action bar content with an inflated custom view. With no support action
     * bar it returns at once, so no click listeners are attached and onClick can never fire.
     */
    public final void initActionBar() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9407412)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9407412);
            return;
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar == null) {
            return;
        }
        supportActionBar.setDisplayShowCustomEnabled(true);
        // The up arrow is off because the custom view has its own back image, which onClick
        // handles by calling finish.
        supportActionBar.setDisplayHomeAsUpEnabled(false);
        supportActionBar.setCustomView(R.layout.aq);
        ((TextView) supportActionBar.getCustomView().findViewById(R.id.title)).setText("影院票房排行");
        ((ImageView) supportActionBar.getCustomView().findViewById(R.id.a8x)).setOnClickListener(this);
        ImageView imageView = (ImageView) supportActionBar.getCustomView().findViewById(R.id.b9);
        imageView.setOnClickListener(this);
        imageView.setImageResource(R.drawable.a02);
        // Assumes the custom view's direct parent is a Toolbar, or the cast throws. Zero padding
        // and zero content insets let the custom view span the full bar width.
        Toolbar toolbar = (Toolbar) supportActionBar.getCustomView().getParent();
        toolbar.setPadding(0, 0, 0, 0);
        toolbar.setContentInsetsAbsolute(0, 0);
    }

    @Override
    public boolean shouldIgnoreMessage(String screenshotPath) {
        Object[] objArr = {screenshotPath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15346281)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15346281)).booleanValue();
        }
        EventTracker.writeViewWithArgs("c_vjywotl", "b_moviepro_imu0vh75_mv", "object_type", 0, "object_id", 0);
        return super.shouldIgnoreMessage(screenshotPath);
    }

    @Override
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11411528)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11411528);
            return;
        }
        int id = view.getId();
        if (id == R.id.a8x) {
            finish();
        } else if (id == R.id.b9) {
            EventTracker.writeClickWithArgs("c_vjywotl", "b_moviepro_rtre1tpv_mc");
            // The static flag is set to false before the search screen opens, and nothing in this
            // class sets it back.
            CinemaDistanceSearchFragment.needReloadCity = false;
            activityRouter.openCinemaSearch(this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5531163)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5531163);
            return;
        }
        // Order matters: initActionBar and the fragment replace both look up views, so the layout
        // must already be inflated. replace rather than add means a recreated activity swaps out
        // the restored fragment instead of stacking a second one.
        super.onCreate(bundle);
        setContentView(R.layout.bk);
        MovieProUtils.setLightStatusBar(getWindow());
        initActionBar();
        getSupportFragmentManager().beginTransaction().replace(R.id.st, ShadowCinemaListFragment.newInstance(0, 2)).commit();
    }
}
