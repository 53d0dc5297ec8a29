/*
 * Hosts two tabs in a ViewPager under a PagerSlidingTabStrip: an AllShadowFragment and an
 * AllYxFragment, each built from the same invest JSON and source page. onCreate copies the
 * arguments into fields and onCreateView inflates the layout. onViewCreated then looks up the
 * views before building the tabs, because initTabs uses both views. The first visible tab comes
 * from the static AllShadowYxActivity.selectedPosition.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.views.activities.cinema.AllShadowYxActivity;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.fragments.FragmentEntry;

import java.util.ArrayList;
import java.util.List;

public class AllShadowYxFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Raw invest JSON passed through unchanged to both child fragments; this class never parses
     * it.
     */
    public String investData;
    public String fromPage;

    /**
     * Assigned in initViews; null until onViewCreated has run.
     */
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;

    public static AllShadowYxFragment newInstance(String investData, String fromPage) {
        if (PatchProxy.isSupport(new Object[] {investData, fromPage}, null, changeQuickRedirect, 14884014)) {
            return (AllShadowYxFragment) PatchProxy.accessDispatch(new Object[] {investData, fromPage}, null, changeQuickRedirect, 14884014);
        } else {
            AllShadowYxFragment fragment = new AllShadowYxFragment();
            Bundle bundle = new Bundle();
            bundle.putString("invest_data", investData);
            bundle.putString("from_page", fromPage);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1146654)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1146654);
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // An absent or null argument becomes "", which the child fragments treat as no local
            // data.
            investData = bundle.getString("invest_data", "");
            fromPage = bundle.getString("from_page", "");
        }
        // The fields are filled before the base onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 14314086)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 14314086);
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(R.layout.ec, container, false);
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 7803973)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 7803973);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Must precede initTabs, which dereferences viewPager and tabStrip.
        initViews(view);
        initTabs();
    }

    public final void initViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 7168362)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 7168362);
            return;
        }
        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.ccg);
        viewPager = (ViewPager) view.findViewById(R.id.ccf);
    }

    public final void initTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7880098)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7880098);
            return;
        }
        List<FragmentEntry> entries = new ArrayList<>();
        // Each child receives the same JSON but reads a different list from it: investData in the
        // shadow tab and chainData in the Yx tab.
        AllShadowFragment shadowFragment = AllShadowFragment.newInstance(investData, fromPage);
        AllYxFragment yxFragment = AllYxFragment.newInstance(investData, fromPage);
        entries.add(new FragmentEntry(getString(R.string.ht), shadowFragment));
        entries.add(new FragmentEntry(getString(R.string.hz), yxFragment));
        // Uses the child fragment manager, so both pages report this fragment from
        // getParentFragment, and their click handlers can reach and finish the activity through
        // it.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), entries));
        // The pager already has its adapter here, so the strip can build one tab per entry.
        tabStrip.setViewPager(viewPager);
        // The listener is empty; page changes trigger no extra work.
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Index 0 is the shadow tab and 1 the Yx tab, following the order of the entries list.
        viewPager.setCurrentItem(AllShadowYxActivity.selectedPosition);
    }
}
