/*
 * Builds a two-page swipeable screen: a ViewPager of child fragments under a tab strip, plus back
 * and share buttons from its own layout. The tab list is built once in onCreate and handed to
 * setUpPager when the view is created, so the same child instances back the pager across view
 * rebuilds. Page changes go through one listener. It stores selectedTab, logs an analytics event,
 * passes the index to the city page through setMode and calls onPageShown on the new page.
 * onResume repeats onPageShown for the stored tab. The share button posts a ShareClickEvent, and
 * its enabled state follows incoming ShareStateEvent objects.
 */
package com.sankuai.moviepro.views.fragments.movieshow;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.eventbus.events.ShareStateEvent;
import com.sankuai.moviepro.eventbus.events.ShareClickEvent;
import com.sankuai.moviepro.modules.analytics.Analytics;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.fragments.FragmentEntry;

import java.util.ArrayList;
import java.util.List;

public class ShowRateFragment extends BaseFragment {
    public static ChangeQuickRedirect patchRedirect;
    @BindView(R.id.pst_movie)
    PagerSlidingTabStrip pagerSlidingTabStrip;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.iv_back)
    View backView;
    @BindView(R.id.iv_share)
    View shareView;
    /**
     * Read only in onPageSelected, where a value of 0 lets the tab analytics event be logged.
     */
    private int mode;
    /**
     * Ordered page list. Index 1 must hold the CityRateFragment because onPageSelected casts that
     * slot to it.
     */
    private List<FragmentEntry> tabs;
    /**
     * Index of the current page, starting at 0. It is a fragment field, so it outlives the view:
     * setUpPager reopens the last chosen tab, and onResume knows which page to notify.
     */
    private int selectedTab;

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Like most methods here, this one first asks PatchProxy whether a replacement is
        // registered. If so, the arguments go to that replacement and the normal body is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 13052, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 13052, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Built here rather than in onCreateView so the child fragments are created once per
        // fragment instance. The add order sets the tab order, and the type of the second entry is
        // relied on later.
        tabs = new ArrayList<>();
        tabs.add(new FragmentEntry(getString(R.string.large_cap_show_rate), new BoardMarketShowFragment()));
        tabs.add(new FragmentEntry(getString(R.string.city), new CityRateFragment()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false, so the container supplies only layout params and the
        // fragment machinery attaches the view itself.
        return PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 13053, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 13053, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : inflater.inflate(R.layout.fragment_pager_with_tabstrip, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 13054, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 13054, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // BaseFragment binds nothing, so the @BindView fields are bound here, before the pager and
        // the buttons are set up.
        ButterKnife.bind(this, view);
        setUpPager();
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 13008, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 13008, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Back closes the whole host activity, not only this fragment.
                getHostActivity().finish();
            }
        });
        shareView.setVisibility(View.VISIBLE);
        shareView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 13005, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 13005, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // No sharing happens here. The click is posted on fragmentEvents for whichever
                // subscriber builds the share content.
                fragmentEvents.post(new ShareClickEvent());
            }
        });
    }

    private void setUpPager() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 13055, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 13055, new Class[0], Void.TYPE);
            return;
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        pager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), tabs));
        // 5 dp is converted to pixels for the current density and pads each tab on both sides.
        pagerSlidingTabStrip.setTabPaddingLeftRight(DensityUtils.dp2px(5.0F));
        pagerSlidingTabStrip.setViewPager(pager);
        pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, patchRedirect, false, 13006, new Class[]{int.class, float.class, int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, patchRedirect, false, 13006, new Class[]{int.class, float.class, int.class}, Void.TYPE);
                    return;
                }
                // Runs on every scroll step. The share button is visible only while the reported
                // position is 0; with position 1 it is GONE.
                shareView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, 13007, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, 13007, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Stored first so that setMode below and a later onResume both see the new index.
                // The city page then gets the selected index as its mode on every change, even
                // when the first page is chosen. Last, the newly selected page is told it is
                // shown.
                selectedTab = position;
                if (mode == 0) {
                    // The tab value is 0 for the first page and 1 for any other page. With two
                    // tabs this equals the position.
                    Analytics.logEvent("b_sV6Gf", "tab", position == 0 ? 0 : 1);
                }
                ((CityRateFragment) tabs.get(1).fragment).setMode(selectedTab);
                ((BaseFragment) tabs.get(position).fragment).onPageShown();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A limit equal to the page count keeps every page retained off screen; with the two tabs
        // here, both stay alive.
        pager.setOffscreenPageLimit(tabs.size());
        // Restores the stored page, which is 0 on first setup.
        pager.setCurrentItem(selectedTab);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 13056, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 13056, new Class[0], Void.TYPE);
            return;
        }
        // After the parent resumes, the current page gets onPageShown again, because
        // onPageSelected fires only when the page changes.
        super.onResume();
        ((BaseFragment) tabs.get(selectedTab).fragment).onPageShown();
    }

    public void onEventMainThread(ShareStateEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 13057, new Class[]{ShareStateEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 13057, new Class[]{ShareStateEvent.class}, Void.TYPE);
            return;
        }
        // Only the enabled state changes here. Visibility is driven by pager scrolling, so a
        // disabled button can still be visible on the first page.
        shareView.setEnabled(event.enabled);
    }
}
