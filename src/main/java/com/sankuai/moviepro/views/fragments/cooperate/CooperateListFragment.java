/*
 * Shows a paged list of cooperation demands under a header with position and category selectors,
 * starting from a position name passed in the arguments. onCreate turns that name into the first
 * presenter filter, and onCreateView stacks the header above the base list view. Tapping a
 * selector opens a CooperationSortingFragment; its choice comes back through onPositionChosen or
 * onCategoryChosen, which rebuild the filter from the two selector labels and reload. The IDs of
 * demands already opened are read from preferences into a set that is shared with the adapter and
 * grows on each item tap.
 */
package com.sankuai.moviepro.views.fragments.cooperate;

import android.os.Bundle;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.model.entities.cooperation.Demand;
import com.sankuai.moviepro.model.entities.cooperation.HotSearch;
import com.sankuai.moviepro.model.entities.cooperation.Project;
import com.sankuai.moviepro.model.entities.meta.Category;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.modules.config.AppConfigManager;
import com.sankuai.moviepro.modules.filter.FilterDataStore;
import com.sankuai.moviepro.mvp.presenters.cooperation.CooperationPresenter;
import com.sankuai.moviepro.modules.DemandDetailRouter;
import com.sankuai.moviepro.mvp.presenters.AbstractPagePresenter;
import com.sankuai.moviepro.mvp.views.cooperation.CooperationView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.activities.cooperate.CooperateListActivity;
import com.sankuai.moviepro.views.adapter.cooperate.DemandListAdapter;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.custom_views.TextWithArrow;
import com.sankuai.moviepro.views.fragments.CooperationSortingFragment;

import java.util.HashSet;
import java.util.List;

public class CooperateListFragment extends PageRcFragment<Demand, CooperationPresenter> implements View.OnClickListener, CooperationView, CooperationSortingFragment.SelectionListener {

    /**
     * Static hook read by every method below: when PatchProxy.isSupport accepts the call,
     * accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    TextWithArrow posSelector;
    TextWithArrow categorySelector;
    String keyword;
    View headerView;
    /**
     * Demand IDs counted as already viewed, filled from preferences and from item taps; the same
     * set object is handed to DemandListAdapter in createAdapter.
     */
    HashSet<Long> selectedDemandIds = new HashSet<>();
    /**
     * Current selections sent to the sorting dialog; they stay null until matched by name or until
     * showSortingDialog fills them with defaults.
     */
    private Position selectedPosition;
    private Category selectedCategory;

    /**
     * The failure callback and the project and hot-search callbacks are left empty, so this screen
     * reacts only to demand pages arriving through setData.
     */
    @Override
    public void onDemandFailed(Throwable error) { }

    @Override
    public void onProjectsLoaded(List<Project> data) { }

    @Override
    public void onHotSearchLoaded(List<HotSearch> data) { }

    @Override
    public void onHotSearchFailed(Throwable error) { }

    @Override
    public CooperationPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public AbstractPagePresenter providePresenter() {
        return getPresenter();
    }

    public static CooperateListFragment newInstance(String posName) {
        if (PatchProxy.isSupport(new Object[]{posName}, null, changeQuickRedirect, true, 13555, new Class[]{String.class}, CooperateListFragment.class)) {
            return (CooperateListFragment) PatchProxy.accessDispatch(new Object[]{posName}, null, changeQuickRedirect, true, 13555, new Class[]{String.class}, CooperateListFragment.class);
        } else {
            // Only the position name travels in the arguments; onCreate reads it back under the
            // same key.
            Bundle args = new Bundle();
            args.putString(CooperateListActivity.POS_EXTRA, posName);
            CooperateListFragment fragment = new CooperateListFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13556, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13556, new Class[]{Bundle.class}, void.class);
        } else {
            super.onCreate(savedInstanceState);
            // Empty-state text and icon must be set before any data arrives, so they go on
            // viewHelper right after super.onCreate.
            viewHelper.emptyText = getResources().getString(R.string.no_demand);
            viewHelper.emptyIcon = R.drawable.no_demand;
            if (getArguments() != null) {
                // With no arguments, keyword stays null and no initial filter is applied.
                keyword = getArguments().getString(CooperateListActivity.POS_EXTRA);
                // Runs before setFilter so that selectedPosition already matches the keyword when
                // a dialog is first opened.
                selectPositionByName(keyword);
                // The category is null and the position is the keyword, so the first load covers
                // all categories for that position.
                getPresenter().setFilter(null, keyword, null);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13557, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13557, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // The base list view is built first, so recyclerView already exists when
            // createHeaderView inflates against it.
            View view = super.onCreateView(inflater, container, savedInstanceState);
            LinearLayout viewparent = new LinearLayout(getActivity());
            viewparent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            viewparent.setOrientation(LinearLayout.VERTICAL);
            // Header first, then list: the vertical LinearLayout keeps the selectors above the
            // list.
            viewparent.addView(createHeaderView());
            viewparent.addView(view);
            // Resets the app-wide filters to match this screen's start state: no category, and the
            // keyword as the position.
            AppConfigManager.getInstance().setCategoryFilter(null);
            AppConfigManager.getInstance().setPositionFilter(keyword);
            return viewparent;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 13558, new Class[]{View.class, Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 13558, new Class[]{View.class, Bundle.class}, void.class);
        } else {
            super.onViewCreated(view, savedInstanceState);
            loadSelectedDemands();
        }
    }

    private void selectPositionByName(String posName) {
        if (PatchProxy.isSupport(new Object[]{posName}, this, changeQuickRedirect, false, 13559, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{posName}, this, changeQuickRedirect, false, 13559, new Class[]{String.class}, void.class);
        } else {
            // The loop does not break, so if several positions share the name, the last one
            // matched is kept; when none match, selectedPosition is left as it was.
            for (Position position : AppConfigManager.getInstance().getPositions()) {
                if (TextUtils.equals(posName, position.getName())) {
                    this.selectedPosition = position;
                    this.selectedPosition.setParentName(position.getName());
                }
            }
        }
    }

    private View createHeaderView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13560, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13560, new Class[0], View.class);
        } else {
            // recyclerView is passed only to size the layout params; with attachToRoot false, the
            // header is not added to it.
            headerView = getBaseActivity().layoutInflater.inflate(R.layout.pos_cat_header, recyclerView, false);
            posSelector = (TextWithArrow) headerView.findViewById(R.id.pos_sel);
            categorySelector = (TextWithArrow) headerView.findViewById(R.id.cat_sel);
            // Both selectors start on their "all" labels with no icon, and the position label is
            // then replaced by the keyword when one was given.
            posSelector.setTextAndIcon(getString(R.string.all_position), 0);
            categorySelector.setTextAndIcon(getString(R.string.all_category), 0);
            posSelector.setOnClickListener(this);
            categorySelector.setOnClickListener(this);
            if (!TextUtils.isEmpty(keyword)) {
                posSelector.setTextAndIcon(keyword, 0);
            }
            return headerView;
        }
    }

    private void loadSelectedDemands() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13561, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13561, new Class[0], void.class);
            return;
        }
        // Reads a comma-separated ID list, e.g. "12,34", which adds 12 and 34 to the set; a
        // missing or empty value adds nothing.
        String demandSet = getBaseActivity().preferences.getString("demaindSet", null);
        if (!TextUtils.isEmpty(demandSet)) {
            String[] set = demandSet.split(",");
            for (String id : set) {
                selectedDemandIds.add(Long.parseLong(id));
            }
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13562, new Class[0], BaseQuickAdapter.class)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13562, new Class[0], BaseQuickAdapter.class);
        } else {
            // The adapter gets the shared set of viewed IDs, so item taps that add to it show up
            // after notifyDataSetChanged.
            return new DemandListAdapter(getBaseActivity(), selectedDemandIds);
        }
    }

    @Override
    public void setData(List<Demand> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 13563, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 13563, new Class[]{List.class}, void.class);
        } else {
            // Closes the progress dialog opened by onPositionChosen or onCategoryChosen once a
            // page arrives, then hands the list to the base class.
            viewHelper.dismissProgress(getChildFragmentManager());
            super.setData(list);
        }
    }

    @Override
    public void onAdapterReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13564, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13564, new Class[0], void.class);
        } else {
            super.onAdapterReady();
            // The base class must finish setting up the adapter first, so the listener is attached
            // after super.onAdapterReady.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 13518, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 13518, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    Demand demand = (Demand) CooperateListFragment.this.adapter.getItem(position);
                    // Items with ID 0 ignore taps: nothing is logged, marked or opened.
                    if (demand.id != 0) {
                        ArrayMap arrayMap = new ArrayMap();
                        arrayMap.put("id", demand.id);
                        arrayMap.put("state", demand.solveStatus);
                        AnalyticsTracker.logEvent("b_tUEmA", "click", arrayMap);
                        // Marks the demand as viewed, redraws the list so the item shows that,
                        // then opens its detail screen.
                        selectedDemandIds.add(demand.id);
                        adapter.notifyDataSetChanged();
                        DemandDetailRouter.openDemandDetail(CooperateListFragment.this.getContext(), demand.id);
                    }
                }
            });
        }
    }

    /** The host is a BaseActivity (CooperateListActivity is a ToolBarActivity). */
    private BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public CooperationPresenter newPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13565, new Class[0], CooperationPresenter.class)) {
            return (CooperationPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13565, new Class[0], CooperationPresenter.class);
        } else {
            return new CooperationPresenter();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13566, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 13566, new Class[]{View.class}, void.class);
        } else {
            // Each selector passes its own show type to the dialog; clicks on any other view do
            // nothing.
            switch (v.getId()) {
                case R.id.cat_sel:
                    showSortingDialog(51);
                    break;
                case R.id.pos_sel:
                    showSortingDialog(68);
                    break;
            }
        }
    }

    private void showSortingDialog(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 13567, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 13567, new Class[]{Integer.TYPE}, void.class);
        } else if (!CooperationSortingFragment.isDismissing()) {
            CooperationSortingFragment.setDismissing(true);
            Bundle bundle = new Bundle();
            // Tells the dialog how far from the top to begin: status bar height plus title bar
            // height.
            bundle.putInt("top", DensityUtils.getStatusBarHeight(getBaseActivity()) + ScreenConfig.titleBarHeight);
            bundle.putInt("bundle_show_type", type);
            bundle.putInt("data_type", 0);
            // A null selection is replaced by the store's default and kept, so later dialogs open
            // on that same default.
            if (selectedPosition == null) {
                selectedPosition = FilterDataStore.getDefaultPosition();
            }
            if (selectedCategory == null) {
                selectedCategory = FilterDataStore.getDefaultCategory();
            }

            bundle.putSerializable("bundle_select_position", selectedPosition);
            bundle.putSerializable("bundle_select_category", selectedCategory);
            CooperationSortingFragment coorF = new CooperationSortingFragment();
            coorF.setSelectionListener(CooperateListFragment.this);
            coorF.setArguments(bundle);
            coorF.show(getChildFragmentManager(), "");
        }
    }

    @Override
    public void onPositionChosen(Position position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 13568, new Class[]{Position.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 13568, new Class[]{Position.class}, void.class);
        } else {
            selectedPosition = position;
            // The label is updated before the filter is built, because the filter reads its values
            // back from the two selector labels.
            posSelector.setTextAndIcon(position.getName(), 0);
            AnalyticsTracker.logEvent("b_hlIoW", "name", position.getName());
            // Clears paging state before the new filter, so the reload starts from the first page.
            getPresenter().reset();
            // A label equal to its "all" string becomes null, meaning no filter. For example,
            // category still on all_category and position set to a chosen name gives
            // setFilter(null, thatName, null).
            getPresenter().setFilter(categorySelector.getText().equals(getString(R.string.all_category)) ? null : categorySelector.getText(),
                    posSelector.getText().equals(getString(R.string.all_position)) ? null : posSelector.getText(), null);
            getPresenter().setLoading(true);
            // The progress dialog stays up until the next setData call dismisses it.
            viewHelper.showProgress(getChildFragmentManager());
        }

    }

    @Override
    public void onCategoryChosen(Category category) {
        if (PatchProxy.isSupport(new Object[]{category}, this, changeQuickRedirect, false, 13569, new Class[]{Category.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{category}, this, changeQuickRedirect, false, 13569, new Class[]{Category.class}, void.class);
        } else {
            selectedCategory = category;
            // Same steps as onPositionChosen, so both selector labels always decide the filter
            // together, whichever one changed.
            categorySelector.setTextAndIcon(category.getName(), 0);
            AnalyticsTracker.logEvent("b_0xMs9", "name", category.getName());
            getPresenter().reset();
            getPresenter().setFilter(categorySelector.getText().equals(getString(R.string.all_category)) ? null : categorySelector.getText(),
                    posSelector.getText().equals(getString(R.string.all_position)) ? null : posSelector.getText(), null);
            getPresenter().setLoading(true);
            viewHelper.showProgress(getChildFragmentManager());
        }
    }
}
