/*
 * Shows a two-tab host mapping screen. onCreate inflates the layout and binds the tab strip and
 * pager, then init reloads the singleton HostMappingManager from storage and builds a
 * HostMappingConfigFragment and a HostMappingListFragment around that same manager.
 * TabPagerAdapter serves the pages and titles by position from the same lists the activity filled.
 * The refresh, reset and reload methods forward to the list fragment at index 1, so they depend on
 * init having run and on that page order.
 */
package com.sankuai.moviepro.test.host;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

@SuppressFBWarnings(value = "SIC_INNER_SHOULD_BE_STATIC")
public class ServerHostMappingActivity extends MovieProBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HostMappingManager mappingManager;
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    /**
     * Parallel to titles: position i holds the page whose tab shows titles.get(i).
     */
    public List<Fragment> fragments;
    public List<String> titles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 135798)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 135798);
            return;
        }
        // The layout must be set before bindViews looks up its views, and bindViews must run
        // before init, which uses both of them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.co);
        bindViews();
        setActionBarTitle("HOST MAPPING");
        init();
    }

    public final void bindViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15895259)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15895259);
            return;
        }
        this.tabStrip = (PagerSlidingTabStrip) findViewById(R.id.a9g);
        this.viewPager = (ViewPager) findViewById(R.id.a9h);
    }

    public final void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10427134)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10427134);
            return;
        }
        // Titles and fragments are filled in the same order because the adapter indexes both lists
        // by a single position.
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
        this.titles.add("配置");
        this.titles.add("列表");
        (this.mappingManager = HostMappingManager.getInstance()).loadMappings();
        this.fragments.add(new HostMappingConfigFragment(this.mappingManager));
        this.fragments.add(new HostMappingListFragment(this.mappingManager));
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this.titles, this.fragments);
        this.viewPager.setAdapter(tabPagerAdapter);
        // With the two pages added above this condition holds, so the tabs always expand and the
        // single-page underline branch is not taken.
        if (this.fragments.size() <= 3) {
            if (this.fragments.size() == 1) {
                this.tabStrip.setUnderlineColor(getResources().getColor(R.color.fv));
            }
            this.tabStrip.setShouldExpand(true);
        }
        this.tabStrip.setViewPager(this.viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Object[] objArr = {menuItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6943523)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6943523)).booleanValue();
        }
        // This item id closes the screen and reports the event as handled; any other item goes to
        // the base class.
        if (menuItem.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Casts index 1 to HostMappingListFragment, which init placed there; called before init or
     * after the pages are reordered, this fails on a null list or a bad cast.
     */
    public void refreshMappingList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14897314)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14897314);
        } else {
            ((HostMappingListFragment) this.fragments.get(1)).applyWebHost();
        }
    }

    /**
     * Same index 1 precondition as refreshMappingList; forwards to applyCashHost.
     */
    public void resetMappingList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3879633)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3879633);
        } else {
            ((HostMappingListFragment) this.fragments.get(1)).applyCashHost();
        }
    }

    /**
     * Same index 1 precondition as refreshMappingList; forwards to applyHostConfig.
     */
    public void reloadMappingList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11383083)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11383083);
        } else {
            ((HostMappingListFragment) this.fragments.get(1)).applyHostConfig();
        }
    }

    /**
     * Serves the activity's page lists by position and keeps the same list objects, not copies, so
     * titles must hold an entry for every fragment or getPageTitle throws
     * IndexOutOfBoundsException.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<Fragment> fragments;
        public List<String> titles;

        public TabPagerAdapter(FragmentManager fragmentManager, List<String> list, List<Fragment> fragments) {
            super(fragmentManager);
            // The outer activity comes first in the argument array because the inner class
            // captures it; the guard follows super because the superclass constructor must run
            // first, and when the call is dispatched both lists stay unassigned.
            Object[] objArr = {ServerHostMappingActivity.this, fragmentManager, list, fragments};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9404901)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9404901);
                return;
            }
            this.titles = list;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            Object[] objArr = {new Integer(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15671179) ? (Fragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15671179) : this.fragments.get(position);
        }

        @Override
        public int getCount() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // The page count comes from fragments alone, so titles never limits how many pages
            // appear.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7498482) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7498482)).intValue() : this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Object[] objArr = {new Integer(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14031920) ? (CharSequence) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14031920) : this.titles.get(position);
        }
    }
}
