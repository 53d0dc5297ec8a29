/*
 * Runs the cooperation search screen, a one-column recycler list of demands whose header holds an
 * ad, three hot-search shortcuts, a position/category filter row and a hot project block, plus a
 * floating copy of the filter row. CooperationPresenter loads the data and calls back into
 * showData, onHotProjectsLoaded, onHotSearchLoaded and the error handlers, which update the header
 * and redraw the list. Filter choices from the sorting dialog are written into both filter rows,
 * and the row labels are then read back to build the presenter's filters. Ids of opened demands
 * are collected in one shared set, merged from shared preferences in onResume and written back in
 * onDestroy. The ad view must exist before the header is built, so onCreateView calls setupAd
 * before onViewCreated calls dispatchState. Nearly every method first asks PatchProxy.isSupport
 * and, when it returns true, runs PatchProxy.accessDispatch in place of its own body.
 */
package com.sankuai.moviepro.views.fragments.cooperate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.h.a_2;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.adview.AdManager;
import com.meituan.adview.AdView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.adapter.BaseRecyclerAdapter;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.LoginEvent;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.config.LayoutConstants;
import com.sankuai.moviepro.model.entities.Demand;
import com.sankuai.moviepro.model.entities.Project;
import com.sankuai.moviepro.model.entities.cooperation.HotSearch;
import com.sankuai.moviepro.model.entities.meta.Category;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.modules.ad.AdRegistry;
import com.sankuai.moviepro.modules.analytics.Analytics;
import com.sankuai.moviepro.modules.filter.PositionHelper;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.cooperation.CooperationPresenter;
import com.sankuai.moviepro.mvp.views.cooperation.CooperationView;
import com.sankuai.moviepro.utils.AdUtils;
import com.sankuai.moviepro.views.activities.cooperate.CooperateListActivity;
import com.sankuai.moviepro.views.adapters.cooperation.DemandAdapter;
import com.sankuai.moviepro.views.base.PageItemRcFragment;
import com.sankuai.moviepro.views.block.cooperation.HotProjectBlock;
import com.sankuai.moviepro.views.custom_views.TextWithArrow;
import com.sankuai.moviepro.views.fragments.CooperationSortingFragment;

import java.lang.ref.SoftReference;
import java.util.HashSet;
import java.util.List;

/**
 * List screen of demands, acting both as the view the presenter reports to and as the listener for
 * clicks and for choices made in the sorting dialog.
 */
public class FindCooperationFragment extends PageItemRcFragment implements View.OnClickListener, CooperationView, CooperationSortingFragment.SortingListener {
    public static ChangeQuickRedirect patchRedirect;
    private AdView adView;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    HotProjectBlock hotProjectBlock;
    /**
     * Ids of demands the user has opened. The same instance is handed to DemandAdapter in
     * createAdapter, and onItemClick and loadDemandSet add to it. Being a set, repeat opens and
     * repeat loads collapse to one entry.
     */
    HashSet<Long> selectedDemandIds = new HashSet<>();
    /**
     * Dialog instance from the latest openSortingDialog call; each call replaces it with a new
     * one.
     */
    private CooperationSortingFragment sortingFragment;
    /**
     * Current category choice; it is null until the dialog first opens or after resetFilters, and
     * openSortingDialog fills it with the default category before passing it on.
     */
    private Category selectedCategory;
    private Position selectedPosition;
    /**
     * Hot projects held softly so the list can be shown again when the view is recreated without
     * reloading it; the collector may clear it, so the content is checked before reuse.
     */
    private SoftReference<List<Project>> cachedProjects;

    LinearLayout headerContainer;

    /**
     * Floating filter row laid over the list frame; the scroll listener switches it between GONE
     * and VISIBLE.
     */
    LinearLayout layerHeader;

    TextWithArrow layerPosSelector;

    TextWithArrow layerCatSelector;

    /**
     * Inline filter row inside the list header, whose on-screen position decides whether the
     * floating row is shown.
     */
    LinearLayout realCatPosContainer;

    TextView hotProjectsAllLabel;
    /**
     * Spacer shown and hidden together with the hot project block.
     */
    View emptyView;
    TextView pos01Label;
    TextView pos02Label;
    TextView pos03Label;
    Button findButton;
    TextWithArrow posSelector;
    TextWithArrow catSelector;
    private AdManager adManager;

    /**
     * The presenter is built by initRecyclerView, which returns a new CooperationPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return initRecyclerView();
    }

    @Override
    public void setData(Object obj) {
        // Presenter data arrives here as an untyped object and is handed to showData as a list.
        showData((List) obj);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, 12518, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, 12518, new Class[]{Bundle.class}, void.class);
        } else {
            super.onCreate(bundle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, 12519, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, 12519, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Builds a vertical column with the action bar layout on top and the parent's list frame
        // below it filling the rest; the floating filter row is added to that frame so it overlays
        // the list.
        FrameLayout frameLayout = (FrameLayout) super.onCreateView(layoutInflater, viewGroup, bundle);
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        linearLayout.setOrientation(1);
        View inflate = layoutInflater.inflate(R.layout.cooperate_actionbar, viewGroup, false);
        this.findButton = (Button) inflate.findViewById(R.id.findBtn);
        this.findButton.setOnClickListener(this);
        linearLayout.addView(inflate);
        linearLayout.addView(frameLayout);
        // Floating copy of the position/category filter row, shown once the inline row scrolls away
        this.layerHeader = (LinearLayout) layoutInflater.inflate(R.layout.layer_cat_header, viewGroup, false);
        this.layerHeader.setVisibility(8);
        this.layerPosSelector = (TextWithArrow) this.layerHeader.findViewById(R.id.layer_pos);
        this.layerCatSelector = (TextWithArrow) this.layerHeader.findViewById(R.id.layer_cat);
        this.layerCatSelector.setOnClickListener(this);
        this.layerPosSelector.setOnClickListener(this);
        // The floating row starts with the presenter's stored position and category names, or with
        // the "all" labels when those are empty, so it matches the inline row built later in
        // dispatchState.
        if (TextUtils.isEmpty(((CooperationPresenter) getPresenter()).selectedPositionName)) {
            this.layerPosSelector.setLabel("全部职位", 0);
        } else {
            this.layerPosSelector.setLabel(((CooperationPresenter) getPresenter()).selectedPositionName, 0);
        }
        if (TextUtils.isEmpty(((CooperationPresenter) getPresenter()).selectedCategoryName)) {
            this.layerCatSelector.setLabel("全部类别", 0);
        } else {
            this.layerCatSelector.setLabel(((CooperationPresenter) getPresenter()).selectedCategoryName, 0);
        }
        frameLayout.addView(this.layerHeader);
        // Clears the AdRegistry callback and listener before the ad is set up.
        AdRegistry.getInstance().setCallback(null);
        AdRegistry.getInstance().setListener(null);
        // Must run before onViewCreated, because dispatchState adds this.adView to the header
        // without a null check.
        setupAd();
        return linearLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, patchRedirect, false, 12520, new Class[]{View.class, Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, patchRedirect, false, 12520, new Class[]{View.class, Bundle.class}, void.class);
            return;
        }
        super.onViewCreated(view, bundle);
        // The header built by dispatchState becomes the list's first item, so the ad, shortcuts,
        // filter row and hot projects scroll with the demands.
        getRecyclerView().addHeaderView(dispatchState());
        clearDemands();
        // Checks the inline filter row's position on every scroll and shows or hides the floating
        // row; the visibility is only written when it changes.
        getRecyclerView().getViewTreeObserver().addOnScrollChangedListener(this.scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12482, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12482, new Class[0], void.class);
                    return;
                }
                int[] iArr = new int[2];
                // Index 1 of the returned array holds the row's y position on screen.
                FindCooperationFragment.this.realCatPosContainer.getLocationOnScreen(iArr);
                // Pin the floating filter row once the inline one reaches the top bars
                if (iArr[1] - LayoutConstants.statusBarHeight <= LayoutConstants.actionBarHeight) {
                    if (FindCooperationFragment.this.layerHeader.getVisibility() != 0) {
                        FindCooperationFragment.this.layerHeader.setVisibility(0);
                    }
                } else if (FindCooperationFragment.this.layerHeader.getVisibility() != 8) {
                    FindCooperationFragment.this.layerHeader.setVisibility(8);
                }
            }
        });
        // Hot projects from the soft cache are reused when present and non-empty; otherwise the
        // presenter loads them. Hot search is always requested.
        if (this.cachedProjects == null || CollectionUtils.isEmpty(this.cachedProjects.get())) {
            ((CooperationPresenter) this.presenter).loadHotProjects(true);
        } else {
            onHotProjectsLoaded(this.cachedProjects.get());
        }
        ((CooperationPresenter) this.presenter).loadHotSearch(false);
    }

    /**
     * Only calls notifyDataSetChanged, so the list and its header are redrawn; no demand is
     * removed.
     */
    private void clearDemands() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12521, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12521, new Class[0], void.class);
        } else {
            getRecyclerAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12522, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12522, new Class[0], void.class);
            return;
        }
        super.onResume();
        // Ids saved by an earlier onDestroy are merged back into the set each time the screen
        // resumes.
        loadDemandSet();
    }

    /**
     * Splits the stored string on commas and adds each piece as a long id. When nothing is stored,
     * the set is left as it is.
     */
    private void loadDemandSet() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12523, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12523, new Class[0], void.class);
            return;
        }
        // Ids of demands already opened, stored comma separated
        String string = getBaseActivity().sharedPreferences.getString("demaindSet", null);
        if (!TextUtils.isEmpty(string)) {
            for (String str : string.split(",")) {
                this.selectedDemandIds.add(Long.parseLong(str));
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12524, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12524, new Class[0], void.class);
            return;
        }
        super.onDestroy();
        // Joins the ids as "5,9," and then drops the trailing comma to store "5,9". With an empty
        // set the stored value is not touched. HashSet gives no fixed order, so the stored order
        // may vary.
        if (this.selectedDemandIds.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Long next : this.selectedDemandIds) {
                sb.append(next).append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            getBaseActivity().sharedPreferences.edit().putString("demaindSet", sb.toString()).apply();
        }
        // The ad is released, and the project cache is dropped so a new fragment instance starts
        // by loading.
        AdUtils.release(this.adManager, this.adView);
        this.cachedProjects = null;
    }

    @Override
    public void onDestroyView() {
        // The view has already left the window here, so the listener is removed from the window's
        // observer, which the activity's decor view still reaches.
        if (this.scrollListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
        }
        this.scrollListener = null;
        super.onDestroyView();
    }

    private void setupAd() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12525, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12525, new Class[0], void.class);
            return;
        }
        // The manager is created once and kept across view re-creation. A new ad view is built
        // only when none exists; an existing one is kept whether or not it has loaded.
        boolean adPending = this.adView != null && !this.adView.loaded;
        if (this.adManager == null) {
            this.adManager = AdUtils.createManager(MovieProApplication.getInstance(), MovieProApplication.appConfig.adKey);
        }
        if (!adPending && this.adView == null) {
            this.adView = createAdView();
        }
    }

    private AdView createAdView() {
        // Builds the ad view through the shared manager with a full-width layout 75 dp high; 75 ×
        // 3.0 density gives 225 px.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12526, new Class[0], AdView.class) ? (AdView) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12526, new Class[0], AdView.class) : this.adManager.setDebugMode(false).setCityId(String.valueOf(0)).setAppName("moviepro").setStatistics(AdUtils.buildStatistics("b_xHUAy")).setLayoutParams(new ViewGroup.LayoutParams(-1, (int) (75.0f * LayoutConstants.density))).setAdPositionId("9989").build();
    }

    /**
     * Builds the list header: an outer vertical layout holding the ad view first and the inflated
     * cooperate header below it. It also looks up the shortcut labels, both selectors and the hot
     * project block, and wires their clicks.
     */
    public View dispatchState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12527, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12527, new Class[0], View.class);
        }
        this.headerContainer = new LinearLayout(getBaseActivity());
        this.headerContainer.setOrientation(1);
        this.headerContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        View inflate = getBaseActivity().layoutInflater.inflate(R.layout.cooperate_header, getRecyclerView(), false);
        // adView outlives the fragment's view, so when the view is rebuilt it can still sit in the
        // old header; it is detached first because a view can have only one parent.
        if (this.adView.getParent() != null) {
            ((LinearLayout) this.adView.getParent()).removeView(this.adView);
        }
        this.headerContainer.addView(this.adView);
        this.realCatPosContainer = (LinearLayout) inflate.findViewById(R.id.real_catpos);
        ((LinearLayout.LayoutParams) this.adView.getLayoutParams()).setMargins(0, 0, 0, DensityUtils.dp2px(7.0f));
        this.pos01Label = (TextView) inflate.findViewById(R.id.pos01);
        this.pos02Label = (TextView) inflate.findViewById(R.id.pos02);
        this.pos03Label = (TextView) inflate.findViewById(R.id.pos03);
        this.posSelector = (TextWithArrow) inflate.findViewById(R.id.pos_sel);
        this.catSelector = (TextWithArrow) inflate.findViewById(R.id.cat_sel);
        this.hotProjectsAllLabel = (TextView) inflate.findViewById(R.id.tv_hot_projects_all);
        this.hotProjectBlock = (HotProjectBlock) inflate.findViewById(R.id.cpt_hot_projects);
        this.hotProjectBlock.setItemOnclickListener(new HotProjectBlock.OnHotProjectClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHotProjectClick(int i, long j, String str) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i), new Long(j), str}, this, changeQuickRedirect, false, 12481, new Class[]{int.class, long.class, String.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i), new Long(j), str}, this, changeQuickRedirect, false, 12481, new Class[]{int.class, long.class, String.class}, void.class);
                    return;
                }
                // Every hot project tap is logged with its id and name before navigating.
                a_2<String, Object> params = new a_2<>();
                params.put("id", j);
                params.put("name", str);
                Analytics.logEvent("b_M7oiv", "click", params);
                // -1000 marks the "more" entry that opens the full hot project list
                if (j == -1000L) {
                    // Any other id opens that project's detail for the current user id.
                    FindCooperationFragment.this.cinemaRouter.openHotProjectList(FindCooperationFragment.this.getContext());
                } else {
                    FindCooperationFragment.this.cinemaRouter.openProjectDetail(FindCooperationFragment.this.getContext(), j, ((CooperationPresenter) FindCooperationFragment.this.presenter).accountService.getUserId());
                }
            }
        });
        this.emptyView = inflate.findViewById(R.id.view_empty_white);
        // The inline row uses the same stored-name-or-"all" choice as the floating row in
        // onCreateView.
        if (TextUtils.isEmpty(((CooperationPresenter) getPresenter()).selectedPositionName)) {
            this.posSelector.setLabel("全部职位", 0);
        } else {
            this.posSelector.setLabel(((CooperationPresenter) getPresenter()).selectedPositionName, 0);
        }
        if (TextUtils.isEmpty(((CooperationPresenter) getPresenter()).selectedCategoryName)) {
            this.catSelector.setLabel("全部类别", 0);
        } else {
            this.catSelector.setLabel(((CooperationPresenter) getPresenter()).selectedCategoryName, 0);
        }
        this.posSelector.setOnClickListener(this);
        this.catSelector.setOnClickListener(this);
        this.pos01Label.setOnClickListener(this);
        this.pos02Label.setOnClickListener(this);
        this.pos03Label.setOnClickListener(this);
        this.hotProjectsAllLabel.setOnClickListener(this);
        this.headerContainer.addView(inflate);
        return this.headerContainer;
    }

    @Override
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12528, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12528, new Class[0], void.class);
            return;
        }
        // Pull to refresh reloads hot search and hot projects as well as the list.
        super.refresh();
        ((CooperationPresenter) this.presenter).loadHotSearch(true);
        ((CooperationPresenter) this.presenter).loadHotProjects(true);
        // An ad that never loaded is thrown away and replaced by a new view at index 0, so it
        // stays above the cooperate header; the margin is set after addView for the same
        // LayoutParams reason as in dispatchState. The early return skips the manager refresh for
        // the new view.
        if (!this.adView.loaded) {
            this.headerContainer.removeView(this.adView);
            this.adView = null;
            this.adView = createAdView();
            this.headerContainer.addView(this.adView, 0);
            ((LinearLayout.LayoutParams) this.adView.getLayoutParams()).setMargins(0, 0, 0, DensityUtils.dp2px(7.0f));
            return;
        }
        // A loaded ad keeps its view; the position id is set again before the manager refreshes
        // it.
        this.adManager.setAdPositionId("9989");
        this.adManager.refresh(this.adView);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // The adapter receives this fragment's selectedDemandIds instance and this fragment.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12529, new Class[0], BaseRecyclerAdapter.class) ? (BaseRecyclerAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12529, new Class[0], BaseRecyclerAdapter.class) : new DemandAdapter(getBaseActivity(), this.selectedDemandIds, this);
    }

    public CooperationPresenter initRecyclerView() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12530, new Class[0], CooperationPresenter.class) ? (CooperationPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12530, new Class[0], CooperationPresenter.class) : new CooperationPresenter();
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 12531, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 12531, new Class[]{View.class}, void.class);
            return;
        }
        // The intent is built before the switch but is used only by the three shortcut labels,
        // which open CooperateListActivity with the label text as the keyword.
        Intent intent = new Intent(getBaseActivity(), CooperateListActivity.class);
        switch (view.getId()) {
            case R.id.findBtn:
                Analytics.logClick("b_drLUt");
                // Logged-in users go straight to demand publishing; others are sent to login with
                // request code 200, and onActivityResult continues to publishing after a
                // successful login.
                if (((CooperationPresenter) getPresenter()).accountService.isLogin()) {
                    this.cinemaRouter.openDemandPublish(getContext());
                    return;
                } else {
                    this.cinemaRouter.startLoginForResult(this, 200);
                    return;
                }
            case R.id.pos01:
                Analytics.logClickWithValue("b_LzziQ", "name", this.pos01Label.getText());
                intent.putExtra(CooperateListActivity.EXTRA_KEYWORD, this.pos01Label.getText().toString());
                startActivity(intent);
                return;
            case R.id.pos02:
                Analytics.logClickWithValue("b_LzziQ", "name", this.pos02Label.getText());
                intent.putExtra(CooperateListActivity.EXTRA_KEYWORD, this.pos02Label.getText().toString());
                startActivity(intent);
                return;
            case R.id.pos03:
                Analytics.logClickWithValue("b_LzziQ", "name", this.pos03Label.getText());
                intent.putExtra(CooperateListActivity.EXTRA_KEYWORD, this.pos03Label.getText().toString());
                startActivity(intent);
                return;
            // The inline and floating selectors log the same events and open the same dialog, so
            // both rows act the same.
            case R.id.pos_sel:
                Analytics.logClick("b_WsAg5");
                openSortingDialog(68);
                return;
            case R.id.cat_sel:
                Analytics.logClick("b_l0Nd1");
                openSortingDialog(51);
                return;
            case R.id.tv_hot_projects_all:
                Analytics.logClick("b_tFnRK");
                this.cinemaRouter.openHotProjectList(getContext());
                return;
            case R.id.layer_pos:
                Analytics.logClick("b_WsAg5");
                openSortingDialog(68);
                return;
            case R.id.layer_cat:
                Analytics.logClick("b_l0Nd1");
                openSortingDialog(51);
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemClick(View view, int i) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, patchRedirect, false, 12532, new Class[]{View.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, patchRedirect, false, 12532, new Class[]{View.class, int.class}, void.class);
            return;
        }
        super.onItemClick(view, i);
        // Items with id 0 are ignored. Any other demand is logged, added to the opened set and
        // redrawn so its opened state shows, and then its detail page opens.
        Demand demand = (Demand) getRecyclerAdapter().getItem(i);
        if (demand.id != 0L) {
            a_2<String, Object> params = new a_2<>();
            params.put("id", demand.id);
            params.put("state", demand.solveStatus);
            Analytics.logEvent("b_AwLsV", "click", params);
            this.selectedDemandIds.add(demand.id);
            getRecyclerAdapter().notifyDataSetChanged();
            this.cinemaRouter.openDemandDetail(getBaseActivity(), demand.id, ((CooperationPresenter) getPresenter()).accountService.getUserId());
        }
    }

    private void openSortingDialog(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, 12534, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, 12534, new Class[]{int.class}, void.class);
        } else if (!CooperationSortingFragment.isShowing()) {
            CooperationSortingFragment.setShowing(true);
            Bundle bundle = new Bundle();
            // The dialog is told to start below the status bar plus action bar.
            bundle.putInt("top", (int) (LayoutConstants.statusBarHeight + LayoutConstants.actionBarHeight));
            bundle.putInt("bundle_show_type", i);
            bundle.putInt("data_type", 0);
            // Missing selections are filled with the helper's defaults so the dialog always gets a
            // position and a category.
            if (this.selectedPosition == null) {
                this.selectedPosition = PositionHelper.getDefaultPosition();
            }
            if (this.selectedCategory == null) {
                this.selectedCategory = PositionHelper.getDefaultCategory();
            }
            bundle.putSerializable("bundle_select_position", this.selectedPosition);
            bundle.putSerializable("bundle_select_category", this.selectedCategory);
            this.sortingFragment = new CooperationSortingFragment();
            this.sortingFragment.setSortingListener(this);
            this.sortingFragment.setArguments(bundle);
            // Shown through the child fragment manager, with this fragment as the listener for the
            // selection callbacks.
            this.sortingFragment.show(getChildFragmentManager(), "");
        }
    }

    @Override
    public void onPositionSelected(Position position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, patchRedirect, false, 12535, new Class[]{Position.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, patchRedirect, false, 12535, new Class[]{Position.class}, void.class);
            return;
        }
        // Both rows get the new name first, because the filters below are read back from the row
        // labels.
        this.selectedPosition = position;
        this.posSelector.setLabel(position.getName(), 0);
        this.layerPosSelector.setLabel(position.getName(), 0);
        ((CooperationPresenter) getPresenter()).resetPage();
        Analytics.logClickWithValue("b_Jr0pS", "name", position.getName());
        ((CooperationPresenter) getPresenter()).setFilters(this.catSelector.getText().equals("全部类别") ? null : this.catSelector.getText(), this.posSelector.getText().equals("全部职位") ? null : this.posSelector.getText(), null);
        // The page is reset above and the footer shows loading while the first page is requested
        // again.
        showFooterLoading();
        ((CooperationPresenter) getPresenter()).loadData(true);
    }

    @Override
    public void onCategorySelected(Category category) {
        if (PatchProxy.isSupport(new Object[]{category}, this, patchRedirect, false, 12536, new Class[]{Category.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{category}, this, patchRedirect, false, 12536, new Class[]{Category.class}, void.class);
            return;
        }
        // Same flow as onPositionSelected: store the choice, relabel both rows, reset paging,
        // rebuild filters from the labels, then reload.
        this.selectedCategory = category;
        this.catSelector.setLabel(category.getName(), 0);
        this.layerCatSelector.setLabel(category.getName(), 0);
        ((CooperationPresenter) getPresenter()).resetPage();
        Analytics.logClickWithValue("b_VnpEY", "name", category.getName());
        ((CooperationPresenter) getPresenter()).setFilters(this.catSelector.getText().equals("全部类别") ? null : this.catSelector.getText(), this.posSelector.getText().equals("全部职位") ? null : this.posSelector.getText(), null);
        showFooterLoading();
        ((CooperationPresenter) getPresenter()).loadData(true);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, patchRedirect, false, 12537, new Class[]{int.class, int.class, Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, patchRedirect, false, 12537, new Class[]{int.class, int.class, Intent.class}, void.class);
            return;
        }
        super.onActivityResult(i, i2, intent);
        // Login finished successfully: continue to the page the find button asked for
        if (i2 == -1 && i == 200) {
            this.cinemaRouter.openDemandPublish(getContext());
        }
    }

    @Override
    public int getColumnCount() {
        // One column, so the demands form a single list.
        return 1;
    }

    /**
     * A login event clears every filter and reloads the list from the first page.
     */
    public void onEventMainThread(LoginEvent loginEvent) {
        if (PatchProxy.isSupport(new Object[]{loginEvent}, this, patchRedirect, false, 12538, new Class[]{LoginEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{loginEvent}, this, patchRedirect, false, 12538, new Class[]{LoginEvent.class}, void.class);
        } else {
            resetFilters();
        }
    }

    private void resetFilters() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12539, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12539, new Class[0], void.class);
            return;
        }
        // Both filter rows return to the "all" text and the stored selections are cleared,
        // matching the null filters below. The list then reloads from page one.
        this.posSelector.setLabel("全部职位", 0);
        this.catSelector.setLabel("全部类别", 0);
        this.layerPosSelector.setLabel("全部职位", 0);
        this.layerCatSelector.setLabel("全部类别", 0);
        this.selectedPosition = null;
        this.selectedCategory = null;
        ((CooperationPresenter) getPresenter()).setFilters((String) null, (String) null, (String) null);
        ((CooperationPresenter) getPresenter()).resetPage();
        showFooterLoading();
        ((CooperationPresenter) getPresenter()).loadData(true);
    }

    @Override
    public void showData(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, 12540, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, 12540, new Class[]{List.class}, void.class);
            return;
        }
        // The footer loader shown by the filter handlers is hidden before the parent class takes
        // the new list.
        hideFooter();
        getRecyclerAdapter().notifyDataSetChanged();
        super.showData(list);
    }

    @Override
    public void onHotProjectsLoaded(List<Project> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, 12541, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, 12541, new Class[]{List.class}, void.class);
            return;
        }
        // An empty result drops the cache and hides the block and its spacer. Otherwise the list
        // is cached softly and the block is filled using the presenter's hotProjectParams.
        if (CollectionUtils.isEmpty(list)) {
            this.cachedProjects = null;
            this.emptyView.setVisibility(8);
            this.hotProjectBlock.setVisibility(8);
        } else {
            this.cachedProjects = new SoftReference<>(list);
            this.emptyView.setVisibility(0);
            this.hotProjectBlock.setVisibility(0);
            this.hotProjectBlock.setData(HotProjectBlock.buildData(list, ((CooperationPresenter) this.presenter).hotProjectParams));
        }
        // Redraws the list so the header's visibility changes are applied.
        clearDemands();
    }

    @Override
    public void showDefaultError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, 12542, new Class[]{Throwable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, 12542, new Class[]{Throwable.class}, void.class);
            return;
        }
        // On a load error the hot project block and its spacer are hidden.
        this.hotProjectBlock.setVisibility(8);
        this.emptyView.setVisibility(8);
        clearDemands();
    }

    @Override
    public boolean isUseCache() {
        // Returning true turns on the parent class's cache use.
        return true;
    }

    @Override
    public boolean isPullToRefreshEnabled() {
        // Returning true turns on pull to refresh, which calls refresh.
        return true;
    }

    @Override
    public void onHotSearchLoaded(List<HotSearch> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, 12543, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, 12543, new Class[]{List.class}, void.class);
        } else if (CollectionUtils.isEmpty(list) || list.size() < 3) {
            this.pos01Label.setText("摄影组");
            this.pos02Label.setText("导演组");
            this.pos03Label.setText("演员组");
        } else {
            this.pos01Label.setText(list.get(0).title);
            this.pos02Label.setText(list.get(1).title);
            this.pos03Label.setText(list.get(2).title);
        }
    }

    @Override
    public void handleStatusError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, 12544, new Class[]{Throwable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, 12544, new Class[]{Throwable.class}, void.class);
            return;
        }
        // A status error puts back the same three fixed labels used for a short hot-search result.
        this.pos01Label.setText("摄影组");
        this.pos02Label.setText("导演组");
        this.pos03Label.setText("演员组");
    }
}
