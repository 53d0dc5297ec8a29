/*
 * Shows a topic rank summary built from the Rank that newInstance stores in the arguments and
 * onCreate reads back: a cover image, a row of count items and a tab strip over a ViewPager with
 * one TopicSummaryItemFragment per tab. setupTabs fills three parallel structures keyed by tab
 * index (image URLs, child fragment entries and a sub-tab-type-to-index map) that the page
 * listener and scrollToSubTab later read. Each child passes its root view back through
 * setTabViewAt, and the pager's resetHeight is called on page changes. pendingTabSwitch lets a tab
 * change triggered from a count item be tracked under a different event than a tab tap.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.databinding.TopicSummaryBinding;
import com.sankuai.moviepro.model.entities.movie.CommonSummaryModel;
import com.sankuai.moviepro.model.entities.movie.Rank;
import com.sankuai.moviepro.model.entities.movie.RankCountItem;
import com.sankuai.moviepro.model.entities.movie.RankInfo;
import com.sankuai.moviepro.model.entities.movie.SummaryModel;
import com.sankuai.moviepro.model.entities.movie.TabListItem;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker2;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.block.moviedetail.SummaryView;
import com.sankuai.moviepro.views.fragments.FragmentEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicSummaryFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Valid only between onCreateView and onDestroyView; every view method here goes through it.
     */
    public TopicSummaryBinding binding;
    public TabPagerAdapter pagerAdapter;
    public Rank rankData;
    /**
     * Maps a tab's subTabType to its index. If two tabs share a type, the later index wins.
     */
    public final Map<Integer, Integer> tabPositionMap = new HashMap();
    public final List<FragmentEntry> fragmentList = new ArrayList();
    /**
     * Same order as the tabs, so imageUrls.get(position) is the cover for the selected page.
     */
    public final List<String> imageUrls = new ArrayList();
    /**
     * Index of the first tab whose rankSubList is non-empty. It is assigned only while still -1,
     * so it keeps the first match, and it stays -1 if every tab is empty.
     */
    public int firstNonEmptyTab = -1;
    /**
     * True only for the duration of a setCurrentItem call made by scrollToSubTab.
     */
    public boolean pendingTabSwitch = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.rankData = (Rank) arguments.getParcelable("topic_summary_rank_data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        TopicSummaryBinding b = TopicSummaryBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
        this.binding = b;
        return b.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Rank rank = this.rankData;
        // With no Rank in the arguments nothing is set up and the layout keeps its default
        // visibility.
        if (rank != null) {
            // A null or empty tab list shows the empty view on a white background instead of the
            // content.
            if (CollectionUtils.isEmpty(rank.rankTabList)) {
                this.binding.contentLayout.setVisibility(View.GONE);
                this.binding.emptyView.setBackgroundColor(getResources().getColor(R.color.hex_ffffff));
                this.binding.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            this.binding.contentLayout.setVisibility(View.VISIBLE);
            this.binding.emptyView.setVisibility(View.GONE);
            this.binding.coverImage.setCornerRadius(0.0f);
            this.binding.coverImage.setPlaceHolder(R.drawable.component_shape_rect_eeeeee);
            // The count list is built before the tabs, but its clicks read tabPositionMap only
            // when they happen, after setupTabs has filled it.
            setupCountList(this.rankData.rankCountList);
            setupTabs(this.rankData.rankTabList);
        }
    }

    private void setupTabs(final List<TabListItem> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "071597307cbdd5b4d42f6c8a118e1460", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "071597307cbdd5b4d42f6c8a118e1460");
            return;
        }
        // rankInfo is dereferenced for every tab and for the style choice, so it must be non-null
        // whenever the tab list is non-empty.
        final RankInfo rankInfo = this.rankData.rankInfo;
        this.imageUrls.clear();
        this.fragmentList.clear();
        this.tabPositionMap.clear();
        for (int i = 0; i < list.size(); i++) {
            TabListItem tabListItem = list.get(i);
            // The first tab's image is the initial cover, whichever tab ends up selected.
            if (i == 0) {
                loadBackgroundImage(tabListItem.imageUrl);
            }
            if (this.firstNonEmptyTab == -1 && !CollectionUtils.isEmpty(tabListItem.rankSubList)) {
                this.firstNonEmptyTab = i;
            }
            this.imageUrls.add(tabListItem.imageUrl);
            // The child receives i as its fragmentId, so its setTabViewAt call registers under the
            // same index. movieId is narrowed to int, and rankSubList must really be an ArrayList
            // or the cast throws.
            TopicSummaryItemFragment itemFragment = TopicSummaryItemFragment.newInstance(i, rankInfo.rankType, tabListItem.subTabType, (int) this.rankData.movieId, (ArrayList) tabListItem.rankSubList);
            this.fragmentList.add(new FragmentEntry(tabListItem.subTabName, itemFragment));
            this.tabPositionMap.put(Integer.valueOf(tabListItem.subTabType), Integer.valueOf(i));
        }
        this.pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), this.fragmentList);
        this.binding.viewPager.setScrollable(false);
        this.binding.viewPager.setAdapter(this.pagerAdapter);
        // The limit equals the tab count, so every child page stays created and keeps its
        // registered view.
        this.binding.viewPager.setOffscreenPageLimit(this.fragmentList.size());
        this.binding.tabStrip.setTextSize(DimenUtils.dp2px(14.0f));
        // Only rankType 1 and 2 get a style here; any other value keeps the tab strip's defaults.
        if (rankInfo.rankType == 1) {
            this.binding.tabStrip.setUnSelectedTextColorResource(R.color.hex_999999);
            this.binding.tabStrip.setSelectedTextColorResource(R.color.hex_222222);
            this.binding.tabStrip.setIndicatorColorResource(R.color.hex_FE7F00);
            this.binding.tabStrip.setIndicatorWidth(DimenUtils.dp2px(20.0f));
            this.binding.tabStrip.setIndicatorHeight(DimenUtils.dp2px(2.5f));
        } else if (rankInfo.rankType == 2) {
            this.binding.tabStrip.setUnSelectedTextColorResource(R.color.hex_8A8B91);
            this.binding.tabStrip.setSelectedTextColorResource(R.color.hex_161823);
            this.binding.tabStrip.setIndicatorColorResource(R.color.hex_161823);
            this.binding.tabStrip.setIndicatorWidth(DimenUtils.dp2px(40.0f));
            this.binding.tabStrip.setIndicatorHeight(DimenUtils.dp2px(2.0f));
        }
        this.binding.tabStrip.setViewPager(this.binding.viewPager);
        int firstTab = this.firstNonEmptyTab;
        // Jump only when the first non-empty tab is past tab 0. For example, tabs with sub lists
        // [empty, empty, 3 items] give 2, so the pager opens on tab 2. With 0 or -1 the pager
        // already shows tab 0.
        if (firstTab > 0) {
            this.binding.viewPager.setCurrentItem(firstTab);
            // Posted so the height is reset after the pending layout pass, when the child view for
            // that tab exists.
            this.binding.viewPager.post(() -> updateHeight());
        }
        // The listener is installed after the initial jump above, so that jump swaps no cover and
        // sends no click event.
        this.binding.tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Sizes the pager to the newly selected page and swaps the cover to that tab's
                // image.
                TopicSummaryFragment.this.binding.viewPager.resetHeight(position);
                TopicSummaryFragment topicSummaryFragment = TopicSummaryFragment.this;
                topicSummaryFragment.loadBackgroundImage(topicSummaryFragment.imageUrls.get(position));
                String bid;
                // The flag is cleared here as well as in scrollToSubTab, so at most one selection
                // per count-item click gets the count-item event.
                if (TopicSummaryFragment.this.pendingTabSwitch) {
                    TopicSummaryFragment.this.pendingTabSwitch = false;
                    bid = "b_moviepro_zxv5kw03_mc";
                } else {
                    bid = "b_moviepro_kypkcy78_mc";
                }
                // Tracks the movie id, the selected tab's name and the rank name; list and
                // rankInfo are the values captured when setupTabs ran.
                AnalyseTracker2.trackClick("c_moviepro_fxa2dos4", bid, new Object[]{"movie_id", Long.valueOf(TopicSummaryFragment.this.rankData.movieId), "item", list.get(position).subTabName, "object_type", rankInfo.rankName});
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    /**
     * Run once, posted from setupTabs, to fit the pager to the tab it opened on.
     */
    private void updateHeight() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8839e56aa6304b7f83361c5f0d517981", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8839e56aa6304b7f83361c5f0d517981");
        } else {
            this.binding.viewPager.resetHeight(this.firstNonEmptyTab);
        }
    }

    /**
     * Replaces the cover image on every page change; it needs a live binding.
     */
    private void loadBackgroundImage(String imageUrl) {
        Object[] objArr = {imageUrl};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "543490350433097a8452ba44239e25f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "543490350433097a8452ba44239e25f2");
        } else {
            this.binding.coverImage.setImageUrl(imageUrl).load();
        }
    }

    /**
     * A null or empty list hides the count container. Otherwise it shows one SummaryView holding a
     * CommonSummaryModel per RankCountItem, in list order.
     */
    private void setupCountList(List<RankCountItem> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "43d43328375bddb80f341f1327842306", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "43d43328375bddb80f341f1327842306");
        } else if (CollectionUtils.isEmpty(list)) {
            this.binding.countContainer.setVisibility(View.GONE);
        } else {
            // Clears views from an earlier call so repeated setup does not stack SummaryViews.
            if (this.binding.countContainer.getChildCount() > 0) {
                this.binding.countContainer.removeAllViews();
            }
            this.binding.countContainer.setVisibility(View.VISIBLE);
            ArrayList arrayList = new ArrayList();
            for (RankCountItem rankCountItem : list) {
                arrayList.add(new CommonSummaryModel(rankCountItem));
            }
            SummaryView summaryCountView = new SummaryView(getContext());
            // Clicking a count item jumps to the tab of the matching sub tab type
            summaryCountView.setOnItemClickListener((subTabType, name) -> scrollToSubTab(subTabType, name));
            summaryCountView.setData(new SummaryModel(arrayList));
            this.binding.countContainer.addView(summaryCountView);
        }
    }

    /**
     * Moves to the tab whose subTabType matches; a type with no tab is ignored and the flag is
     * left untouched.
     */
    private void scrollToSubTab(int subTabType, String name) {
        Object[] objArr = {Integer.valueOf(subTabType), name};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "22b00978def3473c23490eeddcb17a28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "22b00978def3473c23490eeddcb17a28");
            return;
        }
        Integer position = this.tabPositionMap.get(Integer.valueOf(subTabType));
        if (position != null) {
            // Raised only around the animated setCurrentItem, so only a page selection reported
            // during that call counts as a count-item switch. If the tab is already selected, no
            // selection fires and the flag simply resets.
            this.pendingTabSwitch = true;
            this.binding.viewPager.setCurrentItem(position.intValue(), true);
            this.pendingTabSwitch = false;
        }
    }

    /**
     * Called by each child in its onCreateView with its tab index, so the pager holds the view
     * used when it resets its height for that position.
     */
    public void setTabViewAt(int position, View view) {
        Object[] objArr = {Integer.valueOf(position), view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f49c40ed7067db68ea9099fe1fa6e18c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f49c40ed7067db68ea9099fe1fa6e18c");
        } else {
            this.binding.viewPager.setObjectForPosition(view, position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view hierarchy is not held; view methods must not run after
        // this.
        this.binding = null;
    }

    /**
     * The Rank travels as a Parcelable in the arguments under the key that onCreate reads.
     */
    public static TopicSummaryFragment newInstance(Rank rank) {
        Object[] objArr = {rank};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a50be860ccb9c34eca6560bde11162a4", 4611686018427387904L)) {
            return (TopicSummaryFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a50be860ccb9c34eca6560bde11162a4");
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("topic_summary_rank_data", rank);
        TopicSummaryFragment topicSummaryFragment = new TopicSummaryFragment();
        topicSummaryFragment.setArguments(bundle);
        return topicSummaryFragment;
    }
}
