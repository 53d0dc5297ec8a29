/*
 * Hosts the global search screen: a single BigSearchFragment in container st, shown with a fade
 * transition and a light status bar. The fragment starts from
 * BigSearchGuidance.getDefaultGuidance(). BigSearchGuidancePresenter, built by createPresenter,
 * can later deliver a BigSearchGuidance through setData, which rebinds it on that same fragment.
 * Back presses go to the fragment while it occupies st, and destroying the activity resets
 * BigSearchResultFragment's static tab index.
 */
package com.sankuai.moviepro.views.activities.search;

import android.graphics.Color;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Transition;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.bigsearch.BigSearchGuidance;
import com.sankuai.moviepro.mvp.presenters.BigSearchGuidancePresenter;
import com.sankuai.moviepro.mvp.views.SimpleView;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.fragments.search.BigSearchFragment;
import com.sankuai.moviepro.views.fragments.search.BigSearchResultFragment;

public class SearchActivity extends MvpActivity<BigSearchGuidancePresenter> implements SimpleView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BigSearchFragment searchFragment;

    /**
     * Window transitions must be set before super.onCreate and the content view, so onCreate calls
     * this first. The status and navigation bar backgrounds are excluded, so they stay put instead
     * of fading, and the background fade lasts 100 ms.
     */
    public final void setupTransitions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1467365)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1467365);
            return;
        }
        Transition fade = new Fade();
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setExitTransition(fade);
        getWindow().setEnterTransition(fade);
        getWindow().setTransitionBackgroundFadeDuration(100L);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2528509)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2528509);
            return;
        }
        // Checks whichever fragment currently sits in st rather than searchFragment; any other
        // fragment there gets the activity's default back handling.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.st);
        if (currentFragment instanceof BigSearchFragment) {
            ((BigSearchFragment) currentFragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 3785136)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 3785136);
            return;
        }
        setupTransitions();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bk);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);
        keyboardHelper.setKeyboardShowing();
        // The default guidance is bound at once, so the screen has content before the presenter
        // delivers anything.
        searchFragment = BigSearchFragment.newInstance(BigSearchGuidance.getDefaultGuidance());
        getSupportFragmentManager().beginTransaction().replace(R.id.st, searchFragment).commit();
        presenter.setLoading(false);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7742430)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7742430);
            return;
        }
        super.onDestroy();
        // lastTabIndex is static and outlives this activity; setting it back to 0 stops the last
        // index carrying over to the next search screen.
        BigSearchResultFragment.lastTabIndex = 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 6844206)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 6844206);
        }
        if (item.getItemId() == android.R.id.home) {
            // Finishing after the transition plays the fade set in setupTransitions on the way
            // out.
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    @Override
    public BigSearchGuidancePresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13612938)) {
            return (BigSearchGuidancePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13612938);
        }
        // MvpActivity uses this instance as presenter, which onCreate and setData rely on.
        return new BigSearchGuidancePresenter();
    }

    @Override
    public void setData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 1749983)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 1749983);
            return;
        }
        // Data of any other type is ignored, and nothing happens while searchFragment is still
        // null.
        if (data instanceof BigSearchGuidance) {
            BigSearchGuidance guidance = (BigSearchGuidance) data;
            BigSearchFragment fragment = searchFragment;
            if (fragment != null) {
                fragment.bindGuidance(guidance);
            }
        }
    }

    @Override
    public void showError(Throwable throwable) {

    }
}
