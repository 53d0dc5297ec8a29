/*
 * Shows a drop-down dialog below a caller-given top offset that lets the user pick either a
 * category or a position, for demand data (dataType 0) or project data (any other value). Two tab
 * views switch between a category list and a position filter sheet, and tapping the active tab
 * again closes the dialog. Each panel's data is loaded once on a background thread through
 * FilterDataStore, marked against the incoming selection, and posted to its view on the main
 * thread. A pick is reported to AppConfigManager tracking calls, passed to the weakly held
 * SelectionListener with its choose flag flipped, and then the dialog is dismissed.
 */
package com.sankuai.moviepro.views.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.cachepool.AsyncTaskRunner;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.feed.adapter.FilterItem;
import com.sankuai.moviepro.feed.filter.CategoryFilterItem;
import com.sankuai.moviepro.model.entities.meta.Category;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.modules.config.AppConfigManager;
import com.sankuai.moviepro.modules.filter.FilterDataStore;
import com.sankuai.moviepro.views.block.fliter.filter.CategoryComponent;
import com.sankuai.moviepro.views.block.fliter.filter.OnCategoryClickListener;
import com.sankuai.moviepro.views.block.fliter.filter.FilterSheetComponent;
import com.sankuai.moviepro.views.block.fliter.filter.PositionListener;
import com.sankuai.moviepro.views.custom_views.TextWithArrow;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Setup depends on arguments read in onCreate, views bound in onCreateView, and the first panel
 * opened in onViewCreated. Later panel switches come from onClick. Results leave through
 * onPositionSelected or onCategoryClick, which are called by the filter sheet and the category
 * component.
 */
public class CooperationSortingFragment extends DialogFragment implements View.OnClickListener, OnCategoryClickListener, PositionListener {
    // Shared flag; reset to false whenever the dialog is dismissed.
    private static Boolean sDismissing = false;
    /**
     * Null until the first category load starts. It is set on the background thread before any
     * item is added, so the null check in loadCategoryFilters starts the load only once.
     */
    List<FilterItem> filterItems;
    /**
     * Read by the PatchProxy check at the top of each method body. When isSupport reports true,
     * the call is handed to accessDispatch and the method's own body below the check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FilterSheetComponent filterSheet;
    private CategoryComponent categoryComponent;
    private TextWithArrow directorView;
    private TextWithArrow allView;
    private View rootView;
    private Position selectedPosition;
    private Category selectedCategory;
    /**
     * Maps each parent position to its child items, kept in the map's insertion order. It stays
     * null until a background load succeeds.
     */
    private LinkedHashMap<Position, List<FilterItem>> positionFilters;
    // 0x22: category panel shown, 0x33: position panel shown
    private int currentTab;
    /**
     * Held weakly, so the fragment does not keep the listener alive on its own. Both selection
     * callbacks call get() on it only when setSelectionListener has been called.
     */
    private WeakReference<SelectionListener> listener;
    // 0x44 opens the position panel first, 0x33 the category panel
    private int showType = 0x44;
    /**
     * Read from the arguments. 0 picks the demand views and the demand tracking calls, 1 picks the
     * project tracking calls, and any non-zero value shows the project views.
     */
    private int dataType = 0;
    /**
     * Window y position in pixels, taken from the "top" argument.
     */
    private int topOffset = 0;
    /**
     * Fixed pixel height for layout_container, worked out in onCreate.
     */
    private int containerHeight = 0;


    /**
     * Static, so one value is shared by every instance. Within this class it is only ever written
     * as false, from onDismiss.
     */
    public static boolean isDismissing() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 13467, new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 13467, new Class[0], boolean.class);
        }
        return sDismissing;
    }

    public static void setDismissing(boolean dismissing) {
        if (PatchProxy.isSupport(new Object[]{new Byte(dismissing ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13468, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(dismissing ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13468, new Class[]{boolean.class}, void.class);
            return;
        }
        CooperationSortingFragment.sDismissing = dismissing;
    }

    /**
     * The fragment keeps only a weak reference, so the caller must hold its own strong reference
     * for callbacks to arrive. A later call replaces the earlier listener.
     */
    public void setSelectionListener(final SelectionListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 13469, new Class[]{SelectionListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 13469, new Class[]{SelectionListener.class}, void.class);
        } else {
            CooperationSortingFragment.this.listener = new WeakReference<>(listener);
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13470, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13470, new Class[]{Bundle.class}, void.class);
        } else {
            // getArguments() must be non-null before this runs, because every value below is read
            // from it with no null check.
            super.onCreate(savedInstanceState);
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog_Select_Cooperation_NoTitle);
            // Bundle.getInt returns 0 when "top" is absent, which places the window at the top of
            // the screen.
            topOffset = getArguments().getInt("top");
            showType = getArguments().getInt("bundle_show_type", 0x44);
            dataType = getArguments().getInt("data_type", 0);
            // Bundle.getSerializable returns null for an absent key. A null selection means no
            // label overrides in onViewCreated and no choice marking during the loads.
            selectedPosition = (Position) getArguments().getSerializable("bundle_select_position");
            selectedCategory = (Category) getArguments().getSerializable("bundle_select_category");
            // Screen height minus three fixed dp insets and the status bar. For example, a 2000 px
            // screen with those insets at 120, 279 and 132 px and a 72 px status bar gives 2000 −
            // 120 − 279 − 132 − 72 = 1397 px.
            containerHeight = DensityUtils.getScreenHeight() - DensityUtils.dp2px(40f) - DensityUtils.dp2px(93f) - DensityUtils.dp2px(44f) - ScreenConfig.statusBarHeight;
        }

    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 13471, new Class[]{DialogInterface.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, 13471, new Class[]{DialogInterface.class}, void.class);
        } else {
            // An exception from the superclass dismissal is printed and swallowed, so the flag
            // reset that follows still runs.
            try {
                super.onDismiss(dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
            setDismissing(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13472, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13472, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // A view can have only one parent, so a kept rootView is detached from its old parent
        // before it is returned again. This path skips window setup and listener binding, because
        // those were done on the first pass.
        if (null != rootView) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        // Runs before inflation and sizes the dialog window from topOffset, which onCreate has
        // already read.
        configureWindow();
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        rootView = inflater.inflate(R.layout.fragment_cooperation_sorting, container);
        // Only dataType 0 shows the demand row; every other value shows the project row. Both
        // branches bind directorView and allView to the visible pair, which is all that onClick
        // and the panel methods use.
        if (dataType == 0) {
            rootView.findViewById(R.id.llDemandFilter).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.llProjectFilter).setVisibility(View.GONE);
            directorView = rootView.findViewById(R.id.view_director_demand);
            allView = rootView.findViewById(R.id.view_all_demand);
        } else {
            rootView.findViewById(R.id.llDemandFilter).setVisibility(View.GONE);
            rootView.findViewById(R.id.llProjectFilter).setVisibility(View.VISIBLE);
            directorView = rootView.findViewById(R.id.view_director_project);
            allView = rootView.findViewById(R.id.view_all_project);
        }
        filterSheet = rootView.findViewById(R.id.view_filter_sheet);
        categoryComponent = rootView.findViewById(R.id.view_category);
        RelativeLayout layout = rootView.findViewById(R.id.layout_container);
        allView.setOnClickListener(this);
        directorView.setOnClickListener(this);
        // Tapping the background view outside the panels closes the dialog, as does a touch
        // outside the window.
        rootView.findViewById(R.id.view_trick_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13464, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 13464, new Class[]{View.class}, void.class);
                } else {
                    CooperationSortingFragment.this.dismiss();
                }
            }
        });
        // The container gets the precomputed containerHeight instead of its inflated height.
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerHeight));
        return rootView;
    }

    private void configureWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13473, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13473, new Class[0], void.class);
        } else {
            int top = topOffset;
            // The window fills the space from topOffset down to the navigation bar. For example,
            // 2000 − 300 − 100 = 1600 px for a top offset of 300 and a 100 px bar.
            int height = DensityUtils.getScreenHeight() - top - DensityUtils.getNavigationBarHeight(getActivity(), true);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            params.dimAmount = 0.3f;
            // With TOP gravity, y counts down from the top edge, so the window's top sits exactly
            // at topOffset and it spans the full width.
            params.gravity = Gravity.RIGHT | Gravity.TOP;
            params.x = 0;
            params.y = top;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = height;
            // This second assignment replaces the 0.3 set above, so the attributes written by
            // setAttributes carry a dim amount of 0 while FLAG_DIM_BEHIND stays set.
            params.dimAmount = 0f;
            window.setAttributes(params);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 13474, new Class[]{View.class, Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 13474, new Class[]{View.class, Bundle.class}, void.class);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // Default labels are set first; the selection names below overwrite them when a
            // selection was passed in.
            directorView.setTextAndIcon(getString(R.string.group_direct), 0);
            allView.setTextAndIcon(getString(R.string.all_category_2), 0);
            filterSheet.setOnItemClick(this);
            // Slides the opening panel down from 600 px above its place to its place over 200 ms.
            // If showType is neither 0x44 nor 0x33, no panel is opened and currentTab stays 0
            // until a tab is tapped.
            final TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, -600f, 0.0f);
            animation.setDuration(200);
            if (showType == 0x44) {
                showPositionPanel();
                filterSheet.startAnimation(animation);
            } else if (showType == 0x33) {
                showCategoryPanel();
                categoryComponent.startAnimation(animation);
            }
            if (selectedCategory != null) {
                allView.setTextAndIcon(selectedCategory.getName(), 0);
            }
            if (selectedPosition != null) {
                directorView.setTextAndIcon(selectedPosition.getName(), 0);
            }
        }
    }

    /**
     * Runs only while positionFilters is null. After a successful load, later tab switches reuse
     * the map already held by the sheet.
     */
    private synchronized void loadPositionFilters() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13475, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13475, new Class[0], void.class);
        } else if (null == positionFilters) {
            AsyncTaskRunner.runInBackground(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13462, new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13462, new Class[0], void.class);
                    } else {
                        try {
                            // If loading throws, positionFilters stays null. The choice refresh
                            // then does nothing, the sheet receives null, and the next switch to
                            // this panel tries the load again.
                            positionFilters = FilterDataStore.loadPositionFilters(dataType);
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }
                        // Choice flags are updated on the background thread, before the map is
                        // handed to the view.
                        refreshPositionChoices(positionFilters);
                        AsyncTaskRunner.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13461, new Class[0], void.class)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13461, new Class[0], void.class);
                                } else {
                                    // Passes the selected position's parent name, or an empty
                                    // string when there is no selection.
                                    filterSheet.setFilterData(positionFilters, selectedPosition == null ? "" : selectedPosition.getParentName());
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * filterItems is set at the start of the background task, so any later call finds it non-null
     * and does nothing, even when the load itself fails.
     */
    private synchronized void loadCategoryFilters() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13476, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13476, new Class[0], void.class);
        } else if (null == filterItems) {
            AsyncTaskRunner.runInBackground(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13463, new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13463, new Class[0], void.class);
                    } else {
                        filterItems = new ArrayList<>();
                        List<Category> filters = null;
                        try {
                            filters = FilterDataStore.loadCategories(dataType);
                        } catch (final IOException e) {
                            e.printStackTrace();
                        } catch (final ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                        // A failed or null load leaves only the synthetic first entry, so the list
                        // always has at least one row.
                        if (null == filters) {
                            filters = new ArrayList<>();
                        }
                        // The synthetic entry goes in at index 0 with an info count of −1, so it
                        // always leads the list.
                        final Category category = new Category();
                        category.setName("全部类别");
                        category.setInfoCount(-1);
                        filters.add(0, category);
                        if (null != filters) {
                            for (final Category filterItem : filters) {
                                // Choose flags change only when there is a selection. A category
                                // is marked chosen only when both its name and its template match;
                                // for example, the same name with a different template is
                                // unmarked. With no selection, each flag keeps its loaded value.
                                if (selectedCategory != null) {
                                    if (TextUtils.equals(filterItem.getName(), selectedCategory.getName()) && selectedCategory.getTemplate() == filterItem.getTemplate()) {
                                        filterItem.setChoose(true);
                                    } else {
                                        filterItem.setChoose(false);
                                    }
                                }
                                final CategoryFilterItem item = new CategoryFilterItem(filterItem);
                                filterItems.add(item);
                            }
                        }
                        // The view work is posted to the main thread. The click listener is
                        // attached here, so category clicks reach onCategoryClick only after the
                        // data has arrived.
                        AsyncTaskRunner.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13465, new Class[0], void.class)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13465, new Class[0], void.class);
                                } else {
                                    categoryComponent.setOnItemClickListener(CooperationSortingFragment.this);
                                    categoryComponent.setData(filterItems);
                                }
                            }
                        });
                    }
                }
            });
        }
    }


    /**
     * Walks each parent and then each of its children, and gives each one a choose flag against
     * selectedPosition. If there is no selection, it returns early and the loaded flags are left
     * as they are.
     */
    private void refreshPositionChoices(LinkedHashMap<Position, List<FilterItem>> filters) {
        if (PatchProxy.isSupport(new Object[]{filters}, this, changeQuickRedirect, false, 13477, new Class[]{LinkedHashMap.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{filters}, this, changeQuickRedirect, false, 13477, new Class[]{LinkedHashMap.class}, void.class);
        } else {
            if (selectedPosition == null) {
                return;
            }
            if (null != filters) {
                for (final Map.Entry<Position, List<FilterItem>> entry : filters.entrySet()) {
                    updatePositionChoice(entry.getKey(), entry.getValue());
                    for (final FilterItem subItem : entry.getValue()) {
                        // Children carry their Position in FilterItem.data, and the cast assumes
                        // every child item holds one.
                        final Position position = (Position) subItem.data;
                        // Each child is passed again on its own with null, so its final flag is
                        // simply whether it equals selectedPosition. That replaces any flag set
                        // for it in the parent step.
                        updatePositionChoice(position, null);
                    }
                }
            }
        }
    }

    /**
     * position must be non-null, because equals is called on it. When subItems is given and the
     * position matches, each child is reset so that only the one whose name equals the fixed
     * literal is chosen.
     */
    private void updatePositionChoice(Position position, List<FilterItem> subItems) {
        if (PatchProxy.isSupport(new Object[]{position, subItems}, this, changeQuickRedirect, false, 13478, new Class[]{Position.class, List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{position, subItems}, this, changeQuickRedirect, false, 13478, new Class[]{Position.class, List.class}, void.class);
        } else if (position.equals(selectedPosition)) {
            if (subItems != null) {
                for (final FilterItem subItem : subItems) {
                    final Position subPosition = (Position) subItem.data;
                    subPosition.setChoose(subPosition.getName().equals("不限"));
                }
            }
            position.setChoose(true);
        } else {
            position.setChoose(false);
        }
    }

    @Override
    public void onClick(final View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13479, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 13479, new Class[]{View.class}, void.class);
        } else {
            // The demand and project variants of each tab share one branch, because only the pair
            // visible for dataType can be clicked.
            switch (v.getId()) {
                case R.id.view_all_demand:
                case R.id.view_all_project:
                    showCategoryPanel();
                    break;
                case R.id.view_director_demand:
                case R.id.view_director_project:
                    showPositionPanel();
                    break;
            }
        }
    }

    /**
     * If the category panel is already showing, tapping its tab dismisses the dialog instead.
     * Otherwise it starts the lazy load, highlights the category tab, hides the sheet and records
     * 0x22.
     */
    private void showCategoryPanel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13480, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13480, new Class[0], void.class);
            return;
        }
        if (currentTab == 0x22) {
            dismiss();
            return;
        }
        loadCategoryFilters();
        directorView.setChoose(false);
        allView.setChoose(true);
        categoryComponent.setVisibility(View.VISIBLE);
        filterSheet.setVisibility(View.GONE);
        currentTab = 0x22;
    }

    /**
     * Mirrors showCategoryPanel for positions. A second tap while 0x33 is current closes the
     * dialog. The first call always proceeds, because currentTab starts at 0.
     */
    private void showPositionPanel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13481, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13481, new Class[0], void.class);
            return;
        }
        if (currentTab == 0x33) {
            dismiss();
            return;
        }
        loadPositionFilters();
        directorView.setChoose(true);
        allView.setChoose(false);
        categoryComponent.setVisibility(View.GONE);
        filterSheet.setVisibility(View.VISIBLE);
        currentTab = 0x33;
    }

    /**
     * A null position is tracked with a null name. A dataType other than 0 or 1 sends no tracking
     * call.
     */
    private void trackChosenPosition(Position position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 13482, new Class[]{Position.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 13482, new Class[]{Position.class}, void.class);
            return;
        }
        String targetName;
        if (position == null) {
            targetName = null;
        } else {
            targetName = position.getName();
        }

        if (dataType == 0) {
            AppConfigManager.getInstance().trackDemandChosenPosition(targetName);
        } else if (dataType == 1) {
            AppConfigManager.getInstance().trackProjectChosenPosition(targetName);
        }
    }

    /**
     * Reports the position passed in through the arguments, not the one just picked, using the
     * same dataType split.
     */
    private void trackSelectedPosition() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13483, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13483, new Class[0], void.class);
            return;
        }
        String targetName;
        if (selectedPosition == null) {
            targetName = null;
        } else {
            targetName = selectedPosition.getName();
        }
        if (dataType == 0) {
            AppConfigManager.getInstance().trackDemandSelectedPosition(targetName);
        } else if (dataType == 1) {
            AppConfigManager.getInstance().trackProjectSelectedPosition(targetName);
        }
    }

    /**
     * Called by the filter sheet once setOnItemClick has registered this fragment.
     */
    @Override
    public void onPositionSelected(final Position position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 13484, new Class[]{Position.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 13484, new Class[]{Position.class}, void.class);
        } else {
            // Before the pick is sent, the current category selection is tracked alongside the
            // chosen position.
            trackSelectedCategory();
            trackChosenPosition(position);
            if (listener != null) {
                // The choose flag is flipped before the listener sees it, so a position that was
                // loaded as chosen arrives unchosen. position must be non-null on this path.
                position.setChoose(!position.isChoose());
                listener.get().onPositionChosen(position);
            }
            // Dismisses whether or not a listener is set.
            dismiss();
        }
    }

    /**
     * The category counterpart of trackChosenPosition, with the same null and dataType rules.
     */
    private void trackChosenCategory(Category category) {
        if (PatchProxy.isSupport(new Object[]{category}, this, changeQuickRedirect, false, 13485, new Class[]{Category.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{category}, this, changeQuickRedirect, false, 13485, new Class[]{Category.class}, void.class);
            return;
        }
        String targetName;
        if (category == null) {
            targetName = null;
        } else {
            targetName = category.getName();
        }

        if (dataType == 0) {
            AppConfigManager.getInstance().trackDemandChosenCategory(targetName);
        } else if (dataType == 1) {
            AppConfigManager.getInstance().trackProjectChosenCategory(targetName);
        }
    }

    /**
     * Tracks the category passed in through the arguments. onPositionSelected calls it so that
     * both dimensions are reported on each position pick.
     */
    private void trackSelectedCategory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13486, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13486, new Class[0], void.class);
            return;
        }
        String targetName;
        if (selectedCategory == null) {
            targetName = null;
        } else {
            targetName = selectedCategory.getName();
        }

        if (dataType == 0) {
            AppConfigManager.getInstance().trackDemandSelectedCategory(targetName);
        } else if (dataType == 1) {
            AppConfigManager.getInstance().trackProjectSelectedCategory(targetName);
        }
    }

    /**
     * Reached only after loadCategoryFilters has attached this fragment as the component's item
     * listener.
     */
    @Override
    public void onCategoryClick(final Category category) {
        if (PatchProxy.isSupport(new Object[]{category}, this, changeQuickRedirect, false, 13487, new Class[]{Category.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{category}, this, changeQuickRedirect, false, 13487, new Class[]{Category.class}, void.class);
        } else {
            // Tracks the position passed in through the arguments first, then the category just
            // clicked.
            trackSelectedPosition();
            trackChosenCategory(category);
            if (listener != null) {
                // Flips the clicked category's choose flag before passing it on. A category marked
                // chosen during loading is therefore delivered unchosen.
                category.setChoose(!category.isChoose());
                listener.get().onCategoryChosen(category);
            }
            dismiss();
        }
    }

    /**
     * Implemented by the host to receive the single pick made before the dialog closes. Exactly
     * one of the two methods is called per pick, and only when a listener has been set.
     */
    public interface SelectionListener {
        void onPositionChosen(Position position);

        void onCategoryChosen(Category category);
    }
}
