/*
 * Loads per-type work counts for the company whose id is held statically by CompanyAllWorkActivity
 * and turns them into a ViewPager with one CompanyAllWorkFragment page per type. createContentView
 * inflates the layout and onViewCreated binds the pager, tab strip and type bar through
 * ButterKnife. Loaded data reaches setData, goes to the base class and then, when the list is
 * non-empty, to setupTabs. setupTabs shows the type bar, builds one tab for each type with a
 * positive count, attaches them to the pager and links the tab strip to it.
 */
package com.sankuai.moviepro.views.fragments.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.model.entities.company.CompanyAllMovieCountBean;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.company.CompanyAllWorkRootPresenter;
import com.sankuai.moviepro.views.activities.company.CompanyAllWorkActivity;
import com.sankuai.moviepro.views.adapter.FragmentPagerTabAdapter;
import com.sankuai.moviepro.views.base.BaseDetailFragemnt;
import com.sankuai.moviepro.views.fragments.FragmentTab;

import java.util.ArrayList;
import java.util.List;

public class CompanyAllWorkRootFragment extends BaseDetailFragemnt {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CompanyAllWorkRootPresenter presenter;
    @BindView(R.id.ccf)
    public ViewPager pager;
    @BindView(R.id.ccg)
    public PagerSlidingTabStrip pagerSlidingTabStrip;
    @BindView(R.id.c9d)
    public LinearLayout typesLayout;

    @Override
    public final BasePresenter createPresenter() {
        return initPresenter();
    }

    @Override
    public void setData(Object data) {
        // Loaded data is cast to a list of CompanyAllMovieCountBean and handed on, so the
        // presenter must deliver that shape.
        onDataLoaded((List) data);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 4322311)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 4322311);
            return;
        }
        super.onCreate(bundle);
    }

    @Override
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2362573)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2362573);
        }
        // Inflated with a null parent, so layout parameters on the layout's root element are not
        // applied from a container.
        return LayoutInflater.from(getContext()).inflate(R.layout.ba, null);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 10509514)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 10509514);
            return;
        }
        super.onActivityCreated(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, 5599129)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, 5599129);
            return;
        }
        super.onViewCreated(view, bundle);
        // setupTabs dereferences pager, pagerSlidingTabStrip and typesLayout, so data must not
        // reach it before this bind has run.
        ButterKnife.bind(this, view);
    }

    private void onDataLoaded(List<CompanyAllMovieCountBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 497628)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 497628);
            return;
        }
        // The base class receives the full list first; tabs are then built from the same list.
        super.setData(list);
        showTabsIfAny(list);
    }

    private CompanyAllWorkRootPresenter initPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3435986)) {
            return (CompanyAllWorkRootPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3435986);
        }
        this.presenter = new CompanyAllWorkRootPresenter(CompanyAllWorkActivity.companyId);
        return this.presenter;
    }

    private void showTabsIfAny(List<CompanyAllMovieCountBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 10351975)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 10351975);
        } else if (list != null && list.size() > 0) {
            setupTabs(list);
        }
    }

    private void setupTabs(List<CompanyAllMovieCountBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 12218921)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 12218921);
            return;
        }
        this.typesLayout.setVisibility(View.VISIBLE);
        // One FragmentTab per type with a positive count, in the order the list gives them.
        ArrayList tabs = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            CompanyAllMovieCountBean companyAllMovieCountBean = list.get(i);
            // Types with a count of zero or less get no tab. Example: entries A with 5, B with 0
            // and C with 2 give two tabs titled "A(5)" and "C(2)".
            if (companyAllMovieCountBean.count > 0) {
                CompanyAllWorkFragment companyAllWorkFragment = new CompanyAllWorkFragment();
                Bundle bundle = new Bundle();
                // Each page reads this key back in its own initPresenter to pick which type it
                // loads.
                bundle.putInt("typeId", companyAllMovieCountBean.typeId);
                companyAllWorkFragment.setArguments(bundle);
                tabs.add(new FragmentTab(companyAllMovieCountBean.typeName + "(" + companyAllMovieCountBean.count + ")", companyAllWorkFragment));
            }
        }
        FragmentActivity activity = getActivity();
        // Without an activity no adapter is set, yet the offscreen limit and tab strip below are
        // still configured on the pager.
        if (activity != null) {
            this.pager.setAdapter(new FragmentPagerTabAdapter(getChildFragmentManager(), tabs));
        }
        // Keeps up to six pages on either side of the current one alive, so moving among them does
        // not rebuild their fragments.
        this.pager.setOffscreenPageLimit(6);
        // The single-tab style depends on the number of tabs built above, not on the size of the
        // input list.
        if (tabs.size() == 1) {
            // Zero indicator height hides the underline when there is only one tab to show.
            this.pagerSlidingTabStrip.setSelectedTextColorResource(R.color.gn);
            this.pagerSlidingTabStrip.setIndicatorHeight(0);
        }
        // Links the strip to the pager only after the adapter and the single-tab style are in
        // place.
        this.pagerSlidingTabStrip.setViewPager(this.pager);
        // All three callbacks are empty, so page changes trigger no extra work here.
        this.pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int position) {
            }
        });
    }
}
