/*
 * Shows the user's published items in two swipeable tabs, unsolved first and solved second. Each
 * tab is a MinePublishFragment built with argument 0 or 1, placed in a ViewPager that the tab
 * strip follows. A boolean intent extra decides whether the demand list is opened before the page
 * finishes. That check runs when the page is left by the back key or the toolbar home button.
 * reloadSolvedList lets other code refresh the solved tab after the pager exists.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.modules.DemandRouter;
import com.sankuai.moviepro.views.adapter.MovieFragmentPagerAdapter;
import com.sankuai.moviepro.views.base.ToolBarActivity;
import com.sankuai.moviepro.views.fragments.FragmentTab;
import com.sankuai.moviepro.views.fragments.mine.MinePublishFragment;

import java.util.ArrayList;
import java.util.List;

public class MinePublishActivity extends ToolBarActivity{


    /**
     * Checked by every PatchProxy guard below: when isSupport reports a patch for the method's id,
     * the call is dispatched to it and the body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect12;
    ViewPager viewPager;
    PagerSlidingTabStrip tabStrip;

    /**
     *  跳出页面的时候，是否返回至需求列表
     */
    public boolean fromDemand = false;
    /**
     * Intent extra read in onCreate; a missing extra or a null intent leaves fromDemand false, so
     * leaving the page only finishes it.
     */
    public static String extraDemandKey = "demand";
    /**
     * Both set in setupViewPager; solvedFragment may later be replaced by the instance the pager
     * holds, see reloadSolvedList.
     */
    private MinePublishFragment unsolvedFragment;
    private MinePublishFragment solvedFragment;

    @Override
    public boolean needsPageTrack() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect12, false, 16702, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect12, false, 16702, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_view_pager);

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.view_pager_indicator);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        getSupportActionBar().setTitle(getString(R.string.mine_publish_title));

        // The pager and tab strip must be looked up above first, since setupViewPager uses both
        // fields.
        setupViewPager();
        if (getIntent() != null) {
            this.fromDemand = getIntent().getBooleanExtra(extraDemandKey, false);
        }
    }

    private void setupViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect12, false, 16703, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect12, false, 16703, new Class[0], Void.TYPE);
            return;
        }
        List<FragmentTab> fragmentTabs = new ArrayList<>();
        unsolvedFragment = MinePublishFragment.newInstance(0);
        solvedFragment = MinePublishFragment.newInstance(1);
        fragmentTabs.add(new FragmentTab(getString(R.string.mine_publish_unsolved), unsolvedFragment));
        fragmentTabs.add(new FragmentTab(getString(R.string.mine_publish_solved), solvedFragment));
        viewPager.setAdapter(new MovieFragmentPagerAdapter(getSupportFragmentManager(), fragmentTabs));
        tabStrip.setTabPaddingLeftRight(DensityUtils.dpToPx(5.0F));
        tabStrip.setViewPager(viewPager);
    }

    /**
     * Sets up the action bar again (title and home button, as ToolBarActivity does on create);
     * MinePublishFragment calls it after a demand was marked solved.
     */
    public void initActionBar() {
        getSupportActionBar().setTitle(getString(R.string.mine_publish_title));
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    public void reloadSolvedList() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect12, false, 16704, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect12, false, 16704, new Class[0], Void.TYPE);
            return;
        }
        // Does nothing until setupViewPager has run.
        if (null != solvedFragment) {
            // Position 1 is the solved tab, second in setupViewPager's list; bracketing
            // instantiateItem with startUpdate and finishUpdate follows the PagerAdapter protocol,
            // so reloadData reaches the fragment the pager holds there even if it differs from the
            // one stored at setup.
            PagerAdapter adapter = viewPager.getAdapter();
            adapter.startUpdate(viewPager);
            Object item = adapter.instantiateItem(viewPager, 1);
            adapter.finishUpdate(viewPager);
            // If the item is not a MinePublishFragment, the previously stored instance is reloaded
            // instead.
            if (item instanceof MinePublishFragment) {
                solvedFragment = (MinePublishFragment) item;
            }
            solvedFragment.reloadData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, patchRedirect12, false, 16705, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, patchRedirect12, false, 16705, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Opens the demand list first when fromDemand is set, then finishes; returning true
        // consumes the key so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(fromDemand){
                DemandRouter.openDemandList(this);
            }
            this.finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect12, false, 16706, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect12, false, 16706, new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }

        switch (item.getItemId()) {
            // Same exit rule as the back key in onKeyDown; other menu items go to the superclass.
            case android.R.id.home:

                if(fromDemand){
                    DemandRouter.openDemandList(this);
                }

                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
