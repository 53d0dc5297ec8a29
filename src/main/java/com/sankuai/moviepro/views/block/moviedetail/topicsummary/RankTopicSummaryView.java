/*
 * Shows a box of rank tabs with a row of sub tabs under it, and drives a HotSearchRankPresenter
 * from whatever is selected. bindData rebuilds the rank tabs from TopicSummaryData and fills
 * rankMap; a rank tab click goes through setPlatformState to showRankTabs, which rebuilds the sub
 * tab row for that rank. Selecting a sub tab copies selectedRankType and selectedSubRankType into
 * the presenter, reloads it and remembers the choice in subRankTypeMap. updateSubRankCount later
 * patches the selected sub tab's count, and the header icon opens the share link.
 */
package com.sankuai.moviepro.views.block.moviedetail.topicsummary;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.TabItemBinding;
import com.sankuai.moviepro.model.entities.movie.Rank;
import com.sankuai.moviepro.model.entities.movie.RankCountItem;
import com.sankuai.moviepro.model.entities.movie.RankInfo;
import com.sankuai.moviepro.model.entities.movie.TopicSummaryData;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.mvp.presenters.movie.HotSearchRankPresenter;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.fragments.moviedetailachievement.AchievementHotSearchFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankTopicSummaryView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stamped onto every Rank and sent with every tracked click; set only by bindData.
     */
    public long movieId;
    public int movieType;
    /**
     * Same list as TopicSummaryData.rankList; showRankTabs does nothing while it is null or empty.
     */
    public List<Rank> rankList;
    /**
     * May be null; used only to show the empty state when a chosen rank has no sub tabs.
     */
    public AchievementHotSearchFragment hotSearchFragment;
    public TabItemBinding binding;
    /**
     * subTabType of the chosen sub tab, or -1; becomes the presenter's sortType.
     */
    public int selectedSubRankType;
    /**
     * RankInfo of the rank whose sub tabs were last built; its rankName goes into the sub tab
     * click event.
     */
    public RankInfo selectedRankInfo;
    /**
     * rankType whose top tab is highlighted, or -1 for none; becomes the presenter's filterType
     * and the key into subRankTypeMap.
     */
    public int selectedRankType;
    public HotSearchRankPresenter presenter;
    /**
     * Every bound Rank with a RankInfo, keyed by rankType, including ranks that got no visible
     * tab.
     */
    public Map<Integer, Rank> rankMap;
    /**
     * Last sub tab type picked per rankType, so switching back to a rank restores that sub tab.
     */
    public Map<Integer, Integer> subRankTypeMap;
    /**
     * Top-row tabs in creation order; each view's plain tag is its Integer rankType.
     */
    public List<APTextView> tabViews;

    public RankTopicSummaryView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this call, it is handed to accessDispatch and the
        // body is skipped; every method here starts with this check.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12010759)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12010759);
            return;
        }
        // The collections and -1 markers are set before initView so later binds never see null
        // maps or lists.
        this.tabViews = new ArrayList();
        this.selectedRankType = -1;
        this.selectedSubRankType = -1;
        this.rankMap = new HashMap();
        this.subRankTypeMap = new HashMap();
        initView();
    }

    /**
     * The plain tag holds the Integer rankType and the R.id.blq tag holds the rank name, both set
     * in addRankTab.
     */
    private void onRankTabClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2277342)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2277342);
            return;
        }
        EventTracker.writeClickWithArgs("c_moviepro_fxa2dos4", "b_moviepro_14rsmf86_mc", "movie_id", this.movieId, "item", (String) view.getTag(R.id.blq), "movie_type", this.movieType);
        // Unboxing the tag into setPlatformState's int parameter would throw if a clicked view
        // lacked the Integer tag.
        setPlatformState((Integer) view.getTag());
    }

    private void onShareClick(long trackedMovieId, KnbNavigator knbNavigator, TopicSummaryData topicSummaryData, View view) {
        Object[] objArr = {new Long(trackedMovieId), knbNavigator, topicSummaryData, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8219370)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8219370);
            return;
        }
        EventTracker.writeClickWithArgs("c_moviepro_fxa2dos4", "b_moviepro_6hkeuy07_mc", "movie_id", trackedMovieId, "movie_type", this.movieType);
        // Opens the shareUrl of the data captured when bindData set up the icon listener.
        knbNavigator.openLink(getContext(), topicSummaryData.shareUrl);
    }

    /**
     * Switches to rank type rankType. Choosing the type that is already selected does nothing, so
     * repeated clicks do not rebuild the sub tabs or reload.
     */
    private void setPlatformState(int rankType) {
        Object[] objArr = {new Integer(rankType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7364134)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7364134);
        } else if (this.selectedRankType == rankType) {
        } else {
            // The highlight moves even when no Rank is stored for rankType. In that case the sub tab row
            // is left as it was.
            this.selectedRankType = rankType;
            // Exactly one top tab, the one whose tag equals rankType, ends selected; all others
            // are cleared.
            for (APTextView aPTextView : this.tabViews) {
                aPTextView.setSelected(((Integer) aPTextView.getTag()).intValue() == rankType);
            }
            Rank rank = this.rankMap.get(Integer.valueOf(rankType));
            if (rank == null) {
                return;
            }
            // A rank with sub tab data shows the sub tab row and rebuilds it; one without hides
            // the row and asks the fragment for its empty state instead.
            if (!ListUtils.isEmpty(rank.rankCountList)) {
                this.binding.tabLayout.setVisibility(View.VISIBLE);
                // restore the sub tab last chosen for this rank, if any
                Integer savedSubRankType = this.subRankTypeMap.get(Integer.valueOf(rankType));
                showRankTabs(rankType, savedSubRankType != null ? savedSubRankType.intValue() : -1);
                return;
            }
            this.binding.tabLayout.setVisibility(View.GONE);
            AchievementHotSearchFragment achievementHotSearchFragment = this.hotSearchFragment;
            if (achievementHotSearchFragment == null) {
                return;
            }
            achievementHotSearchFragment.showEmptyState();
        }
    }

    public final void setupTabDividers() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13113320)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13113320);
            return;
        }
        // The TabLayout's first child is the strip that holds the tab views, so the dividers are
        // drawn between sub tabs.
        LinearLayout linearLayout = (LinearLayout) this.binding.tabLayout.getChildAt(0);
        // dividers between tabs only
        linearLayout.setShowDividers(2);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.j0));
        linearLayout.setDividerPadding(DensityUtils.dp2px(16.0f));
    }

    /**
     * Registers the rank under its type and adds a clickable tab for it. A rank with no name is
     * still stored in rankMap but gets no tab, so only bindData's final showRankTabs can reach it.
     * isLast marks the last tab, which gets no right margin.
     */
    public final void addRankTab(Rank rank, boolean isLast, final int defaultRankType) {
        Object[] objArr = {rank, new Byte(isLast ? (byte) 1 : (byte) 0), new Integer(defaultRankType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11861233)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11861233);
            return;
        }
        // A rank without RankInfo is neither stored nor shown.
        RankInfo rankInfo = rank.rankInfo;
        if (rankInfo == null) {
            return;
        }
        this.rankMap.put(Integer.valueOf(rankInfo.rankType), rank);
        if (TextUtils.isEmpty(rankInfo.rankName)) {
            return;
        }
        APTextView aPTextView = new APTextView(getContext());
        aPTextView.setGravity(Gravity.CENTER);
        aPTextView.setTag(R.id.blq, rankInfo.rankName);
        // The R.id.blq tag carries the name for click tracking, while the plain tag carries
        // rankType for setPlatformState.
        aPTextView.setTag(Integer.valueOf(rankInfo.rankType));
        this.tabViews.add(aPTextView);
        aPTextView.setTextSize(13.0f);
        aPTextView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gd));
        aPTextView.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.bu));
        aPTextView.setText(rankInfo.rankName);
        this.binding.container.addView(aPTextView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) aPTextView.getLayoutParams();
        // Every tab except the last gets a 10dp gap on its right.
        if (!isLast) {
            layoutParams.rightMargin = DensityUtils.dp2px(10.0f);
        }
        final int rankType = rankInfo.rankType;
        // The default rank is highlighted while tabs are still being added. The tab selection
        // listener was removed in bindData, so any sub tabs this rebuilds do not reach the
        // presenter yet.
        if (rankType == defaultRankType) {
            setPlatformState(rankType);
        }
        aPTextView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                RankTopicSummaryView.this.onRankTabClick(view);
            }
        });
    }

    /**
     * Pushes the current rank and sub rank choice into the presenter, resets pageIndex to 1 and
     * calls setLoading(true); does nothing when no presenter is bound.
     */
    public final void applyPresenterState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4162371)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4162371);
            return;
        }
        HotSearchRankPresenter hotSearchRankPresenter = this.presenter;
        if (hotSearchRankPresenter == null) {
            return;
        }
        hotSearchRankPresenter.filterType = this.selectedRankType;
        hotSearchRankPresenter.sortType = this.selectedSubRankType;
        hotSearchRankPresenter.pageIndex = 1;
        hotSearchRankPresenter.setLoading(true);
    }

    public final void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10423994)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10423994);
            return;
        }
        // Inflates the layout with this view as parent, so its title, icon, tab container and
        // TabLayout become this view's children.
        this.binding = TabItemBinding.inflate(LayoutInflater.from(getContext()), this);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.kw));
        this.binding.titleText.setText("\u4e0a\u699c\u8bdd\u9898\u6c47\u603b");
    }

    /**
     * Each call first clears the previous tabs and listener. A null data leaves the view empty
     * with its visibility unchanged; defaultChooseType -1 hides the whole view. An empty rankList
     * leaves no sub tab listener and no share click.
     */
    public void bindData(final TopicSummaryData topicSummaryData, final KnbNavigator knbNavigator, long movieId, HotSearchRankPresenter hotSearchRankPresenter, AchievementHotSearchFragment achievementHotSearchFragment) {
        Object[] objArr = {topicSummaryData, knbNavigator, new Long(movieId), hotSearchRankPresenter, achievementHotSearchFragment};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9917500)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9917500);
            return;
        }
        // tabViews is cleared too, so setPlatformState only highlights tabs from this bind.
        if (this.binding.container.getChildCount() > 0) {
            this.binding.container.removeAllViews();
        }
        this.tabViews.clear();
        // Without this reset, setPlatformState would ignore the default rank when it matches the
        // previous bind's choice.
        this.selectedRankType = -1;
        // Removing the old listener first keeps tab selections made while building from reloading
        // the presenter.
        this.binding.tabLayout.clearOnTabSelectedListeners();
        if (topicSummaryData == null) {
            return;
        }
        if (topicSummaryData.defaultChooseType == -1) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        this.presenter = hotSearchRankPresenter;
        this.hotSearchFragment = achievementHotSearchFragment;
        final long boundMovieId = movieId;
        this.movieId = boundMovieId;
        this.movieType = topicSummaryData.movieType;
        List<Rank> rankList = topicSummaryData.rankList;
        this.rankList = rankList;
        if (ListUtils.isEmpty(rankList)) {
            return;
        }
        int size = this.rankList.size();
        for (int i = 0; i < size; i++) {
            Rank rank = this.rankList.get(i);
            // Each Rank carries the movie id and type of this bind.
            rank.movieId = boundMovieId;
            rank.movieType = topicSummaryData.movieType;
            addRankTab(rank, i == size - 1, topicSummaryData.defaultChooseType);
        }
        // Installed only after all rank tabs exist, so the first reload comes from the final
        // showRankTabs below.
        this.binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabSelected(TabLayout.Tab tab) {
                Object tag = tab.getTag();
                if (!(tag instanceof RankCountItem)) {
                    return;
                }
                RankCountItem rankCountItem = (RankCountItem) tag;
                RankTopicSummaryView.this.selectedSubRankType = rankCountItem.subTabType;
                RankTopicSummaryView.this.applyPresenterState();
                // Recorded after applyPresenterState, keyed by the current rank type, for
                // setPlatformState to restore later.
                RankTopicSummaryView.this.subRankTypeMap.put(Integer.valueOf(RankTopicSummaryView.this.selectedRankType), Integer.valueOf(RankTopicSummaryView.this.selectedSubRankType));
                EventTracker.writeClickWithArgs("c_moviepro_fxa2dos4", "b_moviepro_kypkcy78_mc", "movie_id", boundMovieId, "movie_type", RankTopicSummaryView.this.movieType, "item", rankCountItem.subTabName, "object_type", RankTopicSummaryView.this.selectedRankInfo.rankName);
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The icon click captures this bind's data and navigator, so a later bind replaces the
        // listener along with them.
        this.binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                RankTopicSummaryView.this.onShareClick(boundMovieId, knbNavigator, topicSummaryData, view);
            }
        });
        // This runs after the rank tabs are built. That way defaultChooseSubRankType is always
        // applied at the end of a bind.
        showRankTabs(topicSummaryData.defaultChooseType, topicSummaryData.defaultChooseSubRankType);
    }

    /**
     * Rewrites only the selected tab's title, and only when its title does not already show count.
     * For example, "A 12" with count = 15 becomes "A 15". The item itself keeps 12, so the next
     * rebuild shows 12 again.
     */
    public void updateSubRankCount(int count) {
        Object[] objArr = {new Integer(count)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4353106)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4353106);
            return;
        }
        // -1 means the row has no selected tab, for example when the current rank has no named sub
        // tabs.
        int selectedTabPosition = this.binding.tabLayout.getSelectedTabPosition();
        if (selectedTabPosition == -1) {
            return;
        }
        TabLayout.Tab tab = this.binding.tabLayout.getTabAt(selectedTabPosition);
        if (tab == null) {
            return;
        }
        Object tag = tab.getTag();
        if (!(tag instanceof RankCountItem)) {
            return;
        }
        RankCountItem rankCountItem = (RankCountItem) tag;
        // The title is built the same way as in showRankTabs, name plus a space plus the count.
        String title = rankCountItem.subTabName + " " + count;
        if (TextUtils.equals(tab.getText(), title)) {
            return;
        }
        tab.setText(title);
    }

    /**
     * Rebuilds the sub tabs for rank type rankType and selects the one whose subTabType equals subRankType, where
     * -1 means none is remembered. Tabs are added unselected. The single select() at the end fires
     * onTabSelected, which updates and reloads the presenter.
     */
    public final void showRankTabs(int rankType, int subRankType) {
        Object[] objArr = {new Integer(rankType), new Integer(subRankType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12764976)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12764976);
        } else if (ListUtils.isEmpty(this.rankList)) {
        } else {
            // Tabs are cleared and restyled before the rank lookup, so an unknown rankType leaves
            // an empty, hidden-indicator sub tab row.
            this.binding.tabLayout.removeAllTabs();
            this.selectedSubRankType = subRankType;
            setupTabDividers();
            // No underline indicator; the selected sub tab is told apart only by the second color
            // passed to setTabTextColors.
            this.binding.tabLayout.setSelectedTabIndicator(null);
            this.binding.tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.gm), ContextCompat.getColor(getContext(), R.color.jr));
            Rank rank = this.rankMap.get(Integer.valueOf(rankType));
            if (rank == null) {
                return;
            }
            RankInfo rankInfo = rank.rankInfo;
            if (rankInfo == null) {
                return;
            }
            this.selectedRankInfo = rankInfo;
            if (ListUtils.isEmpty(rank.rankCountList)) {
                return;
            }
            // Tab positions can differ from list indices because items with an empty subTabName
            // get no tab. With types 5, 7, 9 named "A", "", "C" and subRankType 9, two tabs are
            // added and 9 matches when one tab already exists, so selectedIndex is 1.
            int selectedIndex = 0;
            for (int i = 0; i < rank.rankCountList.size(); i++) {
                RankCountItem rankCountItem = rank.rankCountList.get(i);
                // without a remembered sub tab, the first one is chosen
                if (subRankType == -1 && i == 0) {
                    this.selectedSubRankType = rankCountItem.subTabType;
                }
                if (!TextUtils.isEmpty(rankCountItem.subTabName)) {
                    // With subRankType -1, the first item sets the target type; if that item has
                    // no name, nothing matches and index 0 is used.
                    if (rankCountItem.subTabType == this.selectedSubRankType) {
                        // selectedIndex starts at 0, so the first tab is selected when no item matches.
                        selectedIndex = this.binding.tabLayout.getTabCount();
                    }
                    String title = rankCountItem.subTabName + " " + rankCountItem.subRankCount;
                    TabLayout tabLayout = this.binding.tabLayout;
                    tabLayout.addTab(tabLayout.newTab().setText(title).setTag(rankCountItem), false);
                }
            }
            // No tab is selected when every item lacked a name, so the presenter is not reloaded
            // in that case.
            TabLayout.Tab tab = this.binding.tabLayout.getTabAt(selectedIndex);
            if (tab == null) {
                return;
            }
            // Tabs were added with setSelected false after removeAllTabs, so this select reports a
            // newly selected tab to the listener, which overwrites selectedSubRankType with the
            // selected tab's own type.
            tab.select();
        }
    }
}
