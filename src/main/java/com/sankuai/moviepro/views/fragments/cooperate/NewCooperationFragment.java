/*
 * Runs the cooperation screen: a pull-to-refresh list of demands under a header holding an ad,
 * three hot-search shortcuts, position and category selectors and a hot-project block, plus a
 * floating copy of the selectors. CooperationPresenter loads the data and calls back through
 * showList, showHotProjects, showHotSearch and their error methods, while this fragment turns
 * selector choices into presenter filter, resetPage and refreshList calls. onCreateView must call
 * initAd before onViewCreated builds the header, because createHeaderView uses adView without a
 * null check. Ids of opened demands live in a set that onDestroy writes to preferences and
 * onResume reads back. Most methods first ask PatchProxy whether to dispatch the call elsewhere
 * and run their own body only when it does not.
 */
package com.sankuai.moviepro.views.fragments.cooperate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.adview.AdView;
import com.meituan.adview.f_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.events.LoginEvent;
import com.sankuai.moviepro.ad.AdManager;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.model.entities.cooperation.Demand;
import com.sankuai.moviepro.model.entities.cooperation.HotSearch;
import com.sankuai.moviepro.model.entities.cooperation.Project;
import com.sankuai.moviepro.model.entities.meta.Category;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.modules.analysis.AnalyticsTracker;
import com.sankuai.moviepro.modules.config.AppConfigManager;
import com.sankuai.moviepro.modules.filter.FilterDataStore;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.cooperation.CooperationPresenter;
import com.sankuai.moviepro.mvp.views.cooperation.CooperationView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.views.activities.cooperate.CooperateListActivity;
import com.sankuai.moviepro.views.adapter.cooperate.NewDemandAdapter;
import com.sankuai.moviepro.views.block.cooperation.HotProjectBlock;
import com.sankuai.moviepro.views.custom_views.TextWithArrow;
import com.sankuai.moviepro.views.fragments.CooperationSortingFragment;

import java.lang.ref.SoftReference;
import java.util.HashSet;
import java.util.List;

/**
 * Fragment that is its own click listener for every header control, the CooperationView the
 * presenter reports to, and the SelectionListener for the sorting dialog it opens.
 */
public class NewCooperationFragment extends PageRcFragment implements View.OnClickListener, CooperationView, CooperationSortingFragment.SelectionListener {

    /**
     * An id equal to -1000 from the hot-project block opens the full project list instead of a
     * single project.
     */
    private static final Long MORE_HOT_PROJECT_ID = -1000L;
    /**
     * Passed to each PatchProxy check in this class; together with the method number it decides
     * whether a call is dispatched instead of running the local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    HotProjectBlock hotProjectBlock;
    View emptyView;
    private AdView adView;
    private f_2 adLoader;
    /**
     * Soft reference, so the collector may clear the cached list; onViewCreated then sees null
     * from get() and asks the presenter to load again.
     */
    private SoftReference<List<Project>> cachedProjects;
    private CooperationSortingFragment sortingFragment;
    /**
     * Null until a sorting dialog first opens or after resetFilters; openSortingDialog fills it
     * with the FilterDataStore default before passing it on.
     */
    private Position selectedPosition;
    private Category selectedCategory;
    TextView groupShootView;
    TextView groupDirectView;
    TextView groupActorView;
    Button findButton;
    TextWithArrow posSelector;
    TextWithArrow catSelector;
    LinearLayout headerContainer;
    /**
     * Floating copy of the position and category selectors; starts GONE and is toggled by the
     * scroll listener.
     */
    LinearLayout layerHeader;
    TextWithArrow layerPos;
    TextWithArrow layerCat;
    /**
     * Inline selector row whose on-screen top decides whether layerHeader is shown.
     */
    LinearLayout catPosLayout;
    TextView hotProjectsAllView;
    private FrameLayout contentFrame;
    /**
     * Kept across view recreation, so onCreateView inflates the layout only the first time.
     */
    private LinearLayout rootView;
    /**
     * Held so onDestroyView can remove the same listener instance.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    /**
     * Ids of demands the user has opened; filled by item clicks and by restoreSelectedDemands,
     * handed to the adapter when it is built, and saved in onDestroy.
     */
    HashSet<Long> selectedDemandIds = new HashSet<>();

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return createDemandAdapter();
    }

    @Override
    public void setData(Object data) {
        // The presenter's raw list is cast unchecked and routed through showList so the empty
        // state is hidden first.
        showList((List) data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13522, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13522, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // Icon and text the empty holder shows when the demand list comes back empty.
            emptyHolder.emptyIcon = R.drawable.no_demand;
            emptyHolder.emptyText = getString(R.string.no_demand);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13523, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13523, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // The super call's return value is ignored; this fragment's own rootView is returned
            // instead.
            super.onCreateView(inflater, container, savedInstanceState);
            if (rootView == null) {
                rootView = (LinearLayout) inflater.inflate(R.layout.new_cooperation, container, false);
            }
            mPtrFrame = (PtrDrarevelFrameLayout) rootView.findViewById(R.id.ptr_root);
            // Pull-to-refresh stays enabled for the whole demand list.
            mPtrFrame.setRefreshEnabled(true);

            mRecycleView = (RecyclerView) rootView.findViewById(R.id.root_recycle);
            findButton = (Button) rootView.findViewById(R.id.findBtn);
            findButton.setOnClickListener(this);
            layerHeader = (LinearLayout) rootView.findViewById(R.id.layer_header);
            // Hidden until the scroll listener finds the inline selectors under the title bar.
            layerHeader.setVisibility(View.GONE);
            layerPos = (TextWithArrow) rootView.findViewById(R.id.layer_pos);
            layerCat = (TextWithArrow) rootView.findViewById(R.id.layer_cat);
            contentFrame = (FrameLayout) rootView.findViewById(R.id.content_frame);
            layerCat.setOnClickListener(this);
            layerPos.setOnClickListener(this);
            // Floating selectors show the presenter's stored names, or the "all" labels when those
            // names are empty; createHeaderView applies the same rule to the inline selectors.
            if (TextUtils.isEmpty(((CooperationPresenter) getPresenter()).positionName)) {
                layerPos.setText(getString(R.string.all_position), 0);
            } else {
                layerPos.setText(((CooperationPresenter) getPresenter()).positionName, 0);
            }
            if (TextUtils.isEmpty(((CooperationPresenter) getPresenter()).categoryName)) {
                layerCat.setText(getString(R.string.all_category), 0);
            } else {
                layerCat.setText(((CooperationPresenter) getPresenter()).categoryName, 0);
            }
            // Clears the position and category filters in AppConfigManager each time the view is
            // created.
            AppConfigManager.getInstance().setPositionFilter(null);
            AppConfigManager.getInstance().setCategoryFilter(null);
            // Must come before onViewCreated, since the header built there adds adView directly.
            initAd();
            return rootView;
        }
    }

    @Override
    public void enableLoadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13524, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13524, new Class[0], Void.TYPE);
        } else {
            // The adapter's load-more is switched on only when the presenter calls this.
            adapter.setLoadMoreEnabled(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 13525, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 13525, new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // Header goes in as an adapter header, so it scrolls with the list and is measured by
            // the scroll listener.
            adapter.addHeaderView(createHeaderView());
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                public static final String ID = "id";
                public static final String STATE = "state";
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 13570, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 13570, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        // Position is used directly as the adapter item index.
                        Demand demand = (Demand) NewCooperationFragment.this.adapter.getItem(position);
                        // Items with id 0 are neither tracked nor opened.
                        if (demand.id != 0L) {
                            ArrayMap<String, Object> map = new ArrayMap<>();
                            map.put(ID, demand.id);
                            map.put(STATE, demand.solveStatus);
                            AnalyticsTracker.track("b_AwLsV", "click", map);
                            // Recording the id and redrawing lets the adapter mark the demand as
                            // visited before the detail page opens.
                            selectedDemandIds.add(demand.id);
                            NewCooperationFragment.this.adapter.notifyDataSetChanged();
                            demandRouter.openDemand(getBaseActivity(), demand.id);
                        }

                    }
                }
            });
            // 筛选栏滚动到标题栏下方时显示悬浮筛选栏
            view.getViewTreeObserver().addOnScrollChangedListener(scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScrollChanged() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13572, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13572, new Class[0], Void.TYPE);
                    } else {
                        // For example, with a 72 px status bar, a 168 px action bar and the row's
                        // top at 230 px, 230 - 72 = 158 is at most 168, so the floating header is
                        // shown; at 300 px, 228 is more than 168 and it is hidden.
                        int[] loc = new int[2];
                        catPosLayout.getLocationOnScreen(loc);
                        if (loc[1] - ScreenConfig.statusBarHeight <= ScreenConfig.actionBarHeight) {
                            // Visibility is set only when it changes, since this runs on every
                            // scroll event.
                            if (layerHeader.getVisibility() != View.VISIBLE) {
                                layerHeader.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (layerHeader.getVisibility() != View.GONE)
                                layerHeader.setVisibility(View.GONE);
                        }
                    }

                }
            });

            // Cached hot projects are reused when the soft reference still holds a non-empty list;
            // otherwise the presenter loads fresh data.
            if (cachedProjects == null || CollectionUtils.isEmpty(cachedProjects.get())){
                ((CooperationPresenter) presenter).loadData(true);
            }else {
                showHotProjects(cachedProjects.get());
            }

            ((CooperationPresenter) presenter).setEnableLoadMore(false);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13526, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13526, new Class[0], Void.TYPE);
        } else {
            super.onResume();
            // Reloaded on each resume so ids saved by an earlier instance join the current set.
            restoreSelectedDemands();
        }
    }

    private void restoreSelectedDemands() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13527, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13527, new Class[0], Void.TYPE);
        } else {
            // Reads the comma-joined ids that onDestroy writes under the "demaindSet" key; a
            // missing or empty value leaves the set unchanged.
            String demands = getBaseActivity().preferences.getString("demaindSet", null);
            if (!TextUtils.isEmpty(demands)) {
                // Each part must parse as a long; adding to a set makes ids already present
                // harmless.
                String[] ids = demands.split(",");
                int len = ids.length;
                for (int i = 0; i < len; i++) {
                    String id = ids[i];
                    selectedDemandIds.add(Long.parseLong(id));
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The view has already left the window here, so its own observer is a new, empty one. The
        // listener sits in the window's observer, which the activity's decor view still reaches.
        if (scrollListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        scrollListener = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13528, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13528, new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            // Nothing is written when the set is empty, so an earlier saved value stays in place.
            if (selectedDemandIds.size() > 0) {
                StringBuilder demands = new StringBuilder();
                for (Long id : selectedDemandIds) {
                    demands.append(id).append(",");
                }
                // For ids 12 and 34 the builder holds "12,34,"; dropping the last character stores
                // "12,34", which restoreSelectedDemands splits back into two ids.
                demands.deleteCharAt(demands.length() - 1);
                getBaseActivity().preferences.edit().putString("demaindSet", demands.toString()).apply();
            }
            // Releases the loader and ad view through AdManager when the fragment is destroyed.
            AdManager.release(adLoader, adView);
            // Dropping the cache means a new instance of the view loads hot projects again.
            cachedProjects = null;
        }
    }

    private void initAd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13529, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13529, new Class[0], Void.TYPE);
        } else {
            // When adView is null, adInActive is false, so a new view is built; an existing adView
            // is kept as it is.
            boolean adInActive = adView != null && !adView.b;
            if (adLoader == null) {
                // The loader is made once per fragment with the application instance and the
                // configured ad space id.
                adLoader = AdManager.createAdLoader(MovieProApplication.getInstance(), MovieProApplication.sConfig.adSpaceId);
            }
            if (!adInActive && adView == null) {
                adView = createAdView();
            }
        }
    }

    private AdView createAdView() {
        // The ad view fills the width and is 75 dp tall, converted with ScreenConfig.density; at
        // density 3.0 that is 225 px.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13530, new Class[0], AdView.class) ? (AdView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13530, new Class[0], AdView.class) : adLoader.b(false).a(String.valueOf(0)).c("moviepro").a(AdManager.getAdCode("b_xHUAy")).a(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (75.0f * ScreenConfig.density))).f("9989").a();
    }

    public View createHeaderView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13531, new Class[0], View.class))
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13531, new Class[0], View.class);
        // Wraps the ad and the inflated header layout in one vertical container, which becomes the
        // adapter's header view.
        headerContainer = new LinearLayout(getBaseActivity());
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View inner = getBaseActivity().layoutInflater.inflate(R.layout.cooperate_header, mRecycleView, false);
        // rootView and adView outlive a destroyed view, so the ad may still sit in the old header
        // container; a view can have only one parent, so it is detached before re-adding.
        if (adView.getParent() != null) {
            ((LinearLayout) adView.getParent()).removeView(adView);
        }
        // Added first so the ad sits above the header content; LinearLayout converts its plain
        // LayoutParams to LinearLayout params here, which the margin cast just below depends on.
        headerContainer.addView(adView);
        catPosLayout = (LinearLayout) inner.findViewById(R.id.real_catpos);
        ((LinearLayout.LayoutParams) adView.getLayoutParams()).setMargins(0, 0, 0, DensityUtils.dp2px(7.0f));
        groupShootView = (TextView) inner.findViewById(R.id.pos01);
        groupDirectView = (TextView) inner.findViewById(R.id.pos02);
        groupActorView = (TextView) inner.findViewById(R.id.pos03);
        posSelector = (TextWithArrow) inner.findViewById(R.id.pos_sel);
        catSelector = (TextWithArrow) inner.findViewById(R.id.cat_sel);
        hotProjectsAllView = (TextView) inner.findViewById(R.id.tv_hot_projects_all);
        // Hot-project block stays hidden or shown depending on what showHotProjects or
        // onHotProjectsError receives.
        hotProjectBlock = (HotProjectBlock) inner.findViewById(R.id.cpt_hot_projects);
        hotProjectBlock.setItemOnclickListener(new HotProjectBlock.OnItemClickListener() {

            public static final String ID = "id";
            public static final String NAME = "name";
            private static final String HOT_PROJECT = "b_M7oiv";

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(int index, long id, String name) {
                if (PatchProxy.isSupport(new Object[]{new Integer(index), new Long(id), name}, this, changeQuickRedirect, false, 13571, new Class[]{Integer.TYPE, Long.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(index), new Long(id), name}, this, changeQuickRedirect, false, 13571, new Class[]{Integer.TYPE, Long.TYPE, String.class}, Void.TYPE);
                } else {
                    ArrayMap<String, Object> map = new ArrayMap<>();
                    map.put(ID, id);
                    map.put(NAME, name);
                    AnalyticsTracker.track(HOT_PROJECT, "click", map);
                    // The Long constant is unboxed, so this is a plain numeric compare with -1000.
                    if (id == MORE_HOT_PROJECT_ID) {
                        navigator.openProjectList(getContext());
                    } else {
                        demandRouter.openProject(getContext(), id);
                    }
                }
            }
        });
        emptyView = inner.findViewById(R.id.view_empty_white);
        // Same fallback as in onCreateView, so the inline and floating selectors start with
        // matching text.
        if (TextUtils.isEmpty(((CooperationPresenter) getPresenter()).positionName)) {
            posSelector.setText(getString(R.string.all_position), 0);
        } else {
            posSelector.setText(((CooperationPresenter) getPresenter()).positionName, 0);
        }
        if (TextUtils.isEmpty(((CooperationPresenter) getPresenter()).categoryName)) {
            catSelector.setText(getString(R.string.all_category), 0);
        } else {
            catSelector.setText(((CooperationPresenter) getPresenter()).categoryName, 0);
        }
        posSelector.setOnClickListener(this);
        catSelector.setOnClickListener(this);
        groupShootView.setOnClickListener(this);
        groupDirectView.setOnClickListener(this);
        groupActorView.setOnClickListener(this);
        hotProjectsAllView.setOnClickListener(this);
        // Added after the ad, so the inline header always follows it.
        headerContainer.addView(inner);
        return headerContainer;
    }

    @Override
    public void refreshAd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13532, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13532, new Class[0], Void.TYPE);
        } else {
            ((CooperationPresenter) presenter).setEnableLoadMore(true);
            ((CooperationPresenter) presenter).loadData(true);
            // Both branches run after the presenter is told to reload with load-more on; depending
            // on adView.b, either a fresh ad view replaces the old one at index 0 and gets the 7
            // dp bottom margin again, or the existing loader reloads into the current view.
            if (!adView.b) {
                headerContainer.removeView(adView);
                adView = null;
                adView = createAdView();
                headerContainer.addView(adView, 0);
                ((LinearLayout.LayoutParams) adView.getLayoutParams()).setMargins(0, 0, 0, DensityUtils.dp2px(7.0f));
            } else {
                adLoader.f("9989");
                adLoader.a(adView);
            }
        }
    }

    public NewDemandAdapter createDemandAdapter() {
        // The adapter is built with selectedDemandIds so it can know which demands have been
        // opened.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13533, new Class[0], NewDemandAdapter.class) ? (NewDemandAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13533, new Class[0], NewDemandAdapter.class) : new NewDemandAdapter(selectedDemandIds);
    }

    public CooperationPresenter newPresenter() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13534, new Class[0], CooperationPresenter.class) ? (CooperationPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13534, new Class[0], CooperationPresenter.class) : new CooperationPresenter();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13535, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 13535, new Class[]{View.class}, Void.TYPE);
        } else {
            // Built on every click but used only by the three hot-search shortcut cases.
            Intent intent = new Intent(getBaseActivity(), CooperateListActivity.class);
            switch (v.getId()) {
                case R.id.pos_sel:
                    AnalyticsTracker.track("b_WsAg5");
                    // Inline and floating position selectors both open the dialog with show type
                    // 68; both category selectors use 51.
                    openSortingDialog(68);
                    break;
                case R.id.cat_sel:
                    AnalyticsTracker.track("b_l0Nd1");
                    openSortingDialog(51);
                    break;
                case R.id.findBtn:
                    AnalyticsTracker.track("b_drLUt");
                    // Demand search requires login; otherwise login opens with request code 200,
                    // which onActivityResult matches to continue to search.
                    if (((CooperationPresenter) getPresenter()).account.isLogin()) {
                        navigator.openDemandSearch(getContext());
                    } else {
                        navigator.openLogin(this, 200);
                    }
                    break;

                case R.id.pos01:
                    AnalyticsTracker.track("b_LzziQ", "name", groupShootView.getText());
                    // The shortcut's current text, either a hot-search title or a default label,
                    // is passed as the position extra to CooperateListActivity.
                    intent.putExtra(CooperateListActivity.POS_EXTRA, groupShootView.getText().toString());
                    startActivity(intent);
                    break;
                case R.id.pos02:
                    AnalyticsTracker.track("b_LzziQ", "name", groupDirectView.getText());
                    intent.putExtra(CooperateListActivity.POS_EXTRA, groupDirectView.getText().toString());
                    startActivity(intent);
                    break;
                case R.id.pos03:
                    AnalyticsTracker.track("b_LzziQ", "name", groupActorView.getText());
                    intent.putExtra(CooperateListActivity.POS_EXTRA, groupActorView.getText().toString());
                    startActivity(intent);
                    break;
                case R.id.tv_hot_projects_all:
                    AnalyticsTracker.track("b_tFnRK");
                    navigator.openProjectList(getContext());
                    break;
                case R.id.layer_pos:
                    AnalyticsTracker.track("b_WsAg5");
                    openSortingDialog(68);
                    break;
                case R.id.layer_cat:
                    AnalyticsTracker.track("b_l0Nd1");
                    openSortingDialog(51);
                    break;
            }

        }
    }

    private void openSortingDialog(int showType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(showType)}, this, changeQuickRedirect, false, 13536, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(showType)}, this, changeQuickRedirect, false, 13536, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The static dismissing flag is set before showing, so a quick second tap does not
            // stack another dialog while this one is up.
            if (!CooperationSortingFragment.isDismissing()) {
                CooperationSortingFragment.setDismissing(true);
                Bundle bundle = new Bundle();
                // The dialog's top offset is the status bar plus the action bar height, truncated
                // to an int.
                bundle.putInt("top", (int) (ScreenConfig.statusBarHeight + ScreenConfig.actionBarHeight));
                bundle.putInt("bundle_show_type", showType);
                bundle.putInt("data_type", 0);

                // Defaults are used only when nothing has been chosen yet, so the dialog otherwise
                // opens on the last selection.
                if (selectedPosition == null) {
                    selectedPosition = FilterDataStore.getDefaultPosition();
                }
                if (selectedCategory == null) {
                    selectedCategory = FilterDataStore.getDefaultCategory();
                }
                bundle.putSerializable("bundle_select_position", selectedPosition);
                bundle.putSerializable("bundle_select_category", selectedCategory);
                sortingFragment = new CooperationSortingFragment();
                // The dialog reports back through onPositionChosen and onCategoryChosen.
                sortingFragment.setSelectionListener(this);
                sortingFragment.setArguments(bundle);
                sortingFragment.show(getChildFragmentManager(), "");
            }
        }
    }

    @Override
    public void onPositionChosen(Position position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 13537, new Class[]{Position.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 13537, new Class[]{Position.class}, Void.TYPE);
        } else {

            // Both selector rows are updated so inline and floating text stay in sync.
            selectedPosition = position;
            posSelector.setText(position.getName(), 0);
            layerPos.setText(position.getName(), 0);
            ((CooperationPresenter) getPresenter()).resetPage();
            // The filter call reads the selectors' text, not the chosen objects, sending null
            // wherever the text still equals an "all" label; for example, picking a position while
            // the category reads the all-category label sends a null category and the position's
            // name.
            AnalyticsTracker.track("b_Jr0pS", "name", position.getName());
            ((CooperationPresenter) getPresenter()).filter(catSelector.getText().equals(getString(R.string.all_category)) ? null : catSelector.getText(), posSelector.getText().equals(getString(R.string.all_position)) ? null : posSelector.getText(), null);

            // The empty holder is pointed at the content frame before the refresh, so an empty
            // result shows there.
            emptyHolder.setContentView(contentFrame);
            ((CooperationPresenter) getPresenter()).refreshList(true);
        }
    }

    @Override
    public void onCategoryChosen(Category category) {
        if (PatchProxy.isSupport(new Object[]{category}, this, changeQuickRedirect, false, 13538, new Class[]{Category.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category}, this, changeQuickRedirect, false, 13538, new Class[]{Category.class}, Void.TYPE);
        } else {

            // Mirrors onPositionChosen: sync both category selectors, reset paging, filter by the
            // current selector text, then refresh.
            selectedCategory = category;
            catSelector.setText(category.getName(), 0);
            layerCat.setText(category.getName(), 0);
            ((CooperationPresenter) getPresenter()).resetPage();
            AnalyticsTracker.track("b_VnpEY", "name", category.getName());
            ((CooperationPresenter) getPresenter()).filter(catSelector.getText().equals(getString(R.string.all_category)) ? null : catSelector.getText(), posSelector.getText().equals(getString(R.string.all_position)) ? null : posSelector.getText(), null);
            emptyHolder.setContentView(contentFrame);
            ((CooperationPresenter) getPresenter()).refreshList(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 13539, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 13539, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // 登录成功后继续跳转页面
            if (resultCode == Activity.RESULT_OK && requestCode == 200) {
                navigator.openDemandSearch(getContext());
            }
        }
    }

    @Override
    public int getColumnCount() {
        // Demands are laid out in a single column.
        return 1;
    }

    /**
     * Every login event drops both filters and reloads the demand list.
     */
    public void onEventMainThread(LoginEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 13540, new Class[]{LoginEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 13540, new Class[]{LoginEvent.class}, Void.TYPE);
        } else {
            resetFilters();
        }
    }

    private void resetFilters() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13541, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13541, new Class[0], Void.TYPE);
        } else {
            // Both selector rows return to their "all" labels, so later filter calls send null for
            // text that matches those labels.
            posSelector.setText(getString(R.string.all_position), 0);
            catSelector.setText(getString(R.string.all_category), 0);
            layerPos.setText(getString(R.string.all_position), 0);
            layerCat.setText(getString(R.string.all_category), 0);
            // Clearing these makes the next dialog open on FilterDataStore defaults.
            selectedPosition = null;
            selectedCategory = null;
            ((CooperationPresenter) getPresenter()).filter((String) null, (String) null, (String) null);
            ((CooperationPresenter) getPresenter()).resetPage();
            emptyHolder.setContentView(contentFrame);
            ((CooperationPresenter) getPresenter()).refreshList(true);
        }
    }

    @Override
    public void showList(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 13542, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 13542, new Class[]{List.class}, Void.TYPE);
        } else {
            // Any empty state left from a filtered load is hidden before the new list is shown.
            emptyHolder.hideEmpty();
            super.showList(list);
        }
    }

    @Override
    public void showHotProjects(List<Project> projects) {
        if (PatchProxy.isSupport(new Object[]{projects}, this, changeQuickRedirect, false, 13543, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{projects}, this, changeQuickRedirect, false, 13543, new Class[]{List.class}, Void.TYPE);
        } else {
            // A null or empty list clears the cache and hides both the block and its spacer view,
            // so nothing is reused on the next view creation.
            if (CollectionUtils.isEmpty(projects)) {
                cachedProjects = null;
                emptyView.setVisibility(View.GONE);
                hotProjectBlock.setVisibility(View.GONE);
            } else {
                this.cachedProjects = new SoftReference<List<Project>>(projects);
                emptyView.setVisibility(View.VISIBLE);
                hotProjectBlock.setVisibility(View.VISIBLE);
                // Items are built from the projects together with the presenter's hotProjectType.
                hotProjectBlock.setData(HotProjectBlock.buildProjectItems(projects, ((CooperationPresenter) presenter).hotProjectType));
            }
        }
    }

    @Override
    public void onHotProjectsError(Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, 13544, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, 13544, new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // On failure the block and its spacer are hidden and the cache is left as it was.
            hotProjectBlock.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean shouldShowEmptyView() {
        // The empty view is always allowed.
        return true;
    }

    @Override
    public void showHotSearch(List<HotSearch> hotSearchList) {
        if (PatchProxy.isSupport(new Object[]{hotSearchList}, this, changeQuickRedirect, false, 13545, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotSearchList}, this, changeQuickRedirect, false, 13545, new Class[]{List.class}, Void.TYPE);
        } else {
            // Titles are used only when at least three entries arrive; with two entries, all three
            // shortcuts fall back to the default labels rather than mixing titles and defaults.
            if (CollectionUtils.isEmpty(hotSearchList) || hotSearchList.size() < 3) {
                groupShootView.setText(getString(R.string.group_shoot));
                groupDirectView.setText(getString(R.string.group_direct));
                groupActorView.setText(getString(R.string.group_actor));
            } else {
                groupShootView.setText(hotSearchList.get(0).title);
                groupDirectView.setText(hotSearchList.get(1).title);
                groupActorView.setText(hotSearchList.get(2).title);
            }
        }
    }

    @Override
    public void onHotSearchError(Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, 13546, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, 13546, new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // A failed load shows the same default labels as a short list.
            groupShootView.setText(getString(R.string.group_shoot));
            groupDirectView.setText(getString(R.string.group_direct));
            groupActorView.setText(getString(R.string.group_actor));
        }
    }
}
