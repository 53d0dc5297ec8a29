/*
 * Shows an actor's honor page: a header card over a tab pager whose tabs are built from the
 * achievement card the presenter returns. onCreate reads the actor id and default tab from the
 * intent and wires the title bar, pull-to-refresh and retry bar, then loadData starts a load that
 * ends in setData or showError. setData fills the header and calls setupTabs, which rebuilds the
 * tab fragments and points the sticky header at the selected tab's scroll container. A pull
 * refresh re-runs the current tab fragment's load, and the fragment reports back through
 * onRefreshDone. Every method first checks for a registered patch; if one exists, the call is
 * dispatched to it and the body is skipped.
 */
package com.sankuai.moviepro.views.activities.actordetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.drarevel.android.service.environment.IEnvironment;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.HeaderPagerLayoutBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorAchievementCard;
import com.sankuai.moviepro.mvp.presenters.moviedetail.ActorAchievementCardPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.viewpager.PullViewPager;
import com.sankuai.moviepro.pull.viewpager.fragment.ScrollableFragmentContainer;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.fragments.FragmentEntry;
import com.sankuai.moviepro.views.fragments.actordetail.ActorAwardsFragment;
import com.sankuai.moviepro.views.fragments.actordetail.HonoraryEventFragment;
import com.sankuai.moviepro.views.fragments.movie.RefreshDoneListener;

import java.util.ArrayList;
import java.util.List;

public class HonorActorDetailActivity extends MvpActivity<ActorAchievementCardPresenter> implements DataView<ActorAchievementCard>, RefreshDoneListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public HeaderPagerLayoutBinding binding;
    public TextView titleView;
    public View titleLayout;
    public String actorName;

    /**
     * Parsed from the string extra "bundle_actorId"; stays 0 when that extra is missing or empty.
     */
    public int actorId;
    /**
     * A value of 1 opens the awards tab after the tabs are built; any other value opens the all
     * tab.
     */
    public int defaultTab;

    /**
     * Rebuilt by each setupTabs call. Its order is the pager order, so an index from the ViewPager
     * is an index into this list.
     */
    public List<FragmentEntry> tabs;
    /**
     * allTab and awardsTab keep the last entries made for tab types 0 and 1. setupTabs never
     * clears them, so an entry from an earlier build can remain after the tabs are rebuilt.
     */
    public FragmentEntry allTab;
    public FragmentEntry awardsTab;

    public IEnvironment environment;

    public HonorActorDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15503804)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15503804);
            return;
        }
        actorName = "";
        tabs = new ArrayList<>();
    }

    /**
     * The two states swap both the layout's visibility and the title text. true shows titleLayout
     * with the fixed string resource. false hides titleLayout and puts actorName into titleView.
     */
    public final void setTitleShown(boolean shown) {
        if (PatchProxy.isSupport(new Object[]{new Byte(shown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7225139)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(shown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7225139);
            return;
        }
        if (shown) {
            this.titleLayout.setVisibility(View.VISIBLE);
            this.titleView.setText(R.string.an);
        } else {
            this.titleLayout.setVisibility(View.GONE);
            this.titleView.setText(this.actorName);
        }
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1063534)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1063534);
            return;
        }
        commonTitleBar.attachToActionBar(this, true);
        commonTitleBar.setActionBarBackGroundColor(ContextCompat.getColor(this, R.color.gu));
        commonTitleBar.setLeftIcon(view -> onBackClick(view), null, true);
        commonTitleBar.hideRightLayout();
        titleView = (TextView) commonTitleBar.findViewById(R.id.ng);
        titleLayout = commonTitleBar.findViewById(R.id.ciw);
        // Starts in the fixed-title state; the scroll listener below switches to the name once the
        // header scrolls up.
        setTitleShown(true);
        if (getWindow() != null) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.gu));
        }
        // Show the actor's name in the title once the header has scrolled up under the toolbar
        binding.refreshLayout.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int[] iArr = new int[2];
                binding.space.getLocationOnScreen(iArr);
                // The name is shown only when the spacer's top on screen is above 128dp and a name
                // is known. For example, at 3 px per dp the threshold is 384px, so a spacer at
                // y=300 shows the name and one at y=400 shows the fixed title.
                if (iArr[1] >= DensityUtils.dp2px(128.0f) || TextUtils.isEmpty(actorName)) {
                    setTitleShown(true);
                } else {
                    // Scroll events arrive often, so this skips the update when the name is
                    // already in the title.
                    if (titleView.getText().equals(actorName)) {
                        return;
                    }
                    setTitleShown(false);
                }
            }
        });
    }

    /**
     * Shows the loading animation and hides the error bar before asking the presenter to load. The
     * retry bar calls this again.
     */
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7331733)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7331733);
            return;
        }
        binding.shadowLottie.getRoot().setVisibility(View.VISIBLE);
        binding.bar.getRoot().setVisibility(View.GONE);
        presenter.setLoading(true);
    }

    /**
     * The fragment at index i must implement PullViewPager.ScrollableContainer or the cast fails.
     * The sticky header then follows that fragment's scrolling when deciding whether it sits at
     * the top.
     */
    public final void selectTab(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, 16645178)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, 16645178);
            return;
        }
        Fragment fragment = tabs.get(i).fragment;
        PullViewPager.ScrollableContainer scrollableContainer = (PullViewPager.ScrollableContainer) fragment;
        binding.stayOffsetHeader.setCurrentScrollableContainer(scrollableContainer);
    }

    @Override
    public void setData(ActorAchievementCard card) {
        if (PatchProxy.isSupport(new Object[]{card}, this, changeQuickRedirect, 8784446)) {
            PatchProxy.accessDispatch(new Object[]{card}, this, changeQuickRedirect, 8784446);
            return;
        }
        // Both the loading animation and the error bar are hidden whether or not a card arrived.
        binding.shadowLottie.getRoot().setVisibility(View.GONE);
        binding.bar.getRoot().setVisibility(View.GONE);
        if (card != null) {
            // Falls back to the enm field when the name is empty. The scroll listener keeps the
            // fixed title while actorName is empty.
            actorName = !TextUtils.isEmpty(card.name) ? card.name : card.enm;
        }
        // The header is given the card even when it is null. Tabs are only built for a non-null
        // card.
        binding.actorHeader.setData(card);
        if (card == null || card.noHonorCard()) {
            ((ConstraintLayout.LayoutParams) binding.space.getLayoutParams()).bottomMargin = 0;
        } else {
            ((ConstraintLayout.LayoutParams) binding.space.getLayoutParams()).bottomMargin = DensityUtils.dp2px(15.0f);
        }
        if (card != null) {
            setupTabs(card);
        }
    }

    /**
     * The awards title carries the total only when award details exist: a total of 12 gives
     * "奖项(12项)", otherwise the title is just "奖项".
     */
    public final void setupTabs(ActorAchievementCard awardsOverview) {
        if (PatchProxy.isSupport(new Object[]{awardsOverview}, this, changeQuickRedirect, 10207365)) {
            PatchProxy.accessDispatch(new Object[]{awardsOverview}, this, changeQuickRedirect, 10207365);
            return;
        }

        String awardsTitle;
        if (awardsOverview.awards != null && !ListUtils.isEmpty(awardsOverview.awards.awardDetails)) {
            awardsTitle = "奖项" + "(" + awardsOverview.awards.total + "项" + ")";
        } else {
            awardsTitle = "奖项";
        }

        List<Integer> tabTypeList = awardsOverview.tabList;
        // With no tab types the method returns before clearing, so any tabs from an earlier call
        // stay in place.
        if (ListUtils.isEmpty(tabTypeList)) {
            return;
        }
        if (tabs.size() > 0) {
            tabs.clear();
        }
        // Type 0 adds the all tab and type 1 adds the awards tab; other values add nothing. The
        // all tab's fragment is told whether it is the only type in the list. A repeated type adds
        // a second tab and replaces the stored entry.
        for (int tabType : tabTypeList) {
            if (tabType == 0) {
                allTab = new FragmentEntry("全部", HonoraryEventFragment.newInstance(actorId, tabTypeList.size() == 1));
                tabs.add(allTab);
            } else if (tabType == 1) {
                awardsTab = new FragmentEntry(awardsTitle, ActorAwardsFragment.newInstance(actorId));
                tabs.add(awardsTab);
            }
        }
        // A single tab hides the tab strip below, so the sticky header keeps no room for it.
        // Otherwise it reserves 44dp so the strip stays visible.
        if (tabs.size() == 1) {
            binding.stayOffsetHeader.setTopOffset(0);
        } else {
            binding.stayOffsetHeader.setTopOffset(DensityUtils.dp2px(44.0f));
        }
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabs, 1);
        binding.viewPager.setAdapter(tabPagerAdapter);
        binding.tabStrip.setViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                selectTab(i);
            }
        });
        if (tabs.size() == 1) {
            binding.tabStrip.setVisibility(View.GONE);
        }
        // Points the sticky header at the tab currently shown before the jump to the default tab.
        // onPageSelected handles later tab changes.
        selectTab(binding.viewPager.getCurrentItem());
        // If the chosen entry is not in tabs, indexOf returns -1 and ViewPager clamps that to the
        // first page. For example, defaultTab 1 with no type 1 in the list opens page 0.
        binding.viewPager.setCurrentItem(tabs.indexOf(defaultTab == 1 ? awardsTab : allTab), true);
    }

    @Override
    public void showError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 6906207)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 6906207);
            return;
        }
        // The error bar shows in place of the loading animation. Clicking it calls loadData again.
        binding.shadowLottie.getRoot().setVisibility(View.GONE);
        binding.bar.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 13800344)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 13800344);
            return;
        }
        // The actor id must be a decimal string, because Integer.parseInt throws on anything else.
        Intent intent = getIntent();
        if (intent != null) {
            String actorIdStr = intent.getStringExtra("bundle_actorId");
            if (!TextUtils.isEmpty(actorIdStr)) {
                actorId = Integer.parseInt(actorIdStr);
            }
            defaultTab = getIntent().getIntExtra("bundle_default_tab", 0);
        }

        // createPresenter reads actorId and environment, so both are filled in before
        // super.onCreate.
        environment = ProviderLoader.getProvider(this, IEnvironment.class);
        super.onCreate(bundle);

        binding = HeaderPagerLayoutBinding.inflate(getLayoutInflater());
        // initView runs before setContentView and relies on binding already being inflated,
        // because it attaches a listener to binding.refreshLayout.
        initView();
        setContentView(binding.getRoot());
        // Until setupTabs picks a tab fragment, the sticky header uses this container built on the
        // activity.
        binding.stayOffsetHeader.setCurrentScrollableContainer(new ScrollableFragmentContainer(this));
        binding.refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                // Guards against a refresh that starts before any tabs exist or while the index is
                // beyond the list.
                if (tabs.size() > binding.viewPager.getCurrentItem()) {
                    Fragment item = tabs.get(binding.viewPager.getCurrentItem()).fragment;
                    if (item instanceof HonoraryEventFragment) {
                        HonoraryEventFragment events = (HonoraryEventFragment) item;
                        // This activity becomes the fragment's listener so that onRefreshDone ends
                        // the pull animation when the fragment's reload finishes.
                        if (events.callback == null) {
                            events.callback = HonorActorDetailActivity.this;
                        }
                        events.onRetry();
                    } else if (item instanceof ActorAwardsFragment) {
                        ActorAwardsFragment awards = (ActorAwardsFragment) item;
                        if (awards.refreshDoneListener == null) {
                            awards.refreshDoneListener = HonorActorDetailActivity.this;
                        }
                        awards.onRetry();
                    }

                }

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrame ptrFrame, View content, View header) {
                // A pull only starts a refresh when the sticky header is scrolled fully to the
                // top.
                return binding.stayOffsetHeader.isAtTop();
            }
        });
        binding.bar.getRoot().setOnClickListener(view -> onRetryClick(view));
        loadData();
    }

    private void onBackClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 5221652)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 5221652);
            return;
        }
        finish();
    }

    private void onRetryClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 16251239)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 16251239);
            return;
        }
        loadData();
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public void onRefreshDone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 634140)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 634140);
        } else {
            // Called by the current tab fragment after its reload, and ends the refresh layout's
            // pull animation.
            binding.refreshLayout.refreshComplete();
        }
    }

    @NonNull
    @Override
    public ActorAchievementCardPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8485375)) {
            return (ActorAchievementCardPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8485375);
        }
        // The presenter is tied to the actor id and channel id known at creation, so a later
        // change to actorId does not reach it.
        return new ActorAchievementCardPresenter(actorId, environment.getChannelId());
    }

    @Override
    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7051401)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7051401);
        }
        // Page identifier reported to analytics.
        return "c_moviepro_phs99cis";
    }
}
