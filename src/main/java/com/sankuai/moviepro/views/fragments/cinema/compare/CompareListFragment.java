/*
 * Lets the user pick cinemas to compare from a paged list and keeps the picks in two parallel
 * lists, selectedIds and selectedCinemas, which every add, remove and activity result updates
 * together. Tapping a list row toggles its cinema up to a cap of 10, and tapping a chip in the
 * header grid removes it; refreshSelectionView then resizes the grid, relabels the bottom buttons
 * and redraws both adapters. The en button opens a city picker (request 23) when no city or
 * province is stored, and otherwise the search screen (request 21), whose result replaces both
 * lists. The bk button needs at least two picks and then either posts the ids and finishes the
 * activity when fromKnb is set, or logs a click and opens the comparison detail. Most methods
 * first let PatchProxy dispatch to a replacement registered under their number and return early if
 * one exists.
 */
package com.sankuai.moviepro.views.fragments.cinema.compare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.IntegerListEvent;
import com.sankuai.moviepro.model.entities.compare.CinemaAddress;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.adapter.cinema.CinemaAddressAdapter;
import com.sankuai.moviepro.views.adapter.cinema.CinemaAddressPresenter;
import com.sankuai.moviepro.views.adapter.cinema.CinemaNameAdapter;
import com.sankuai.moviepro.views.customviews.BottomCommonButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged RecyclerView fragment that adds a header (tip, count and selection grid) and a bottom
 * button bar around the list built by its base class, and answers both bottom-bar clicks and
 * list-row clicks.
 */
public class CompareListFragment extends PageRcFragment<CinemaAddress, CinemaAddressPresenter> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView selectedCountView;
    public LinearLayout gridContainer;
    public GridView cinemaGrid;
    public BottomCommonButton confirmButton;
    public BottomCommonButton leftButton;
    public RelativeLayout tipLayout;
    /**
     * Set only in onCreate, when the arguments carry isKnb and no single sel_cinema; it makes the
     * confirm button post an event and close instead of opening the detail page.
     */
    public boolean fromKnb;
    /**
     * selectedIds and selectedCinemas must hold the same cinemas: the grid reads selectedCinemas
     * while the size checks and grid height read selectedIds. The same list objects are passed to
     * CinemaAddressAdapter and CinemaNameAdapter, so the lists are changed in place and never
     * replaced.
     */
    public ArrayList<Integer> selectedIds;
    public ArrayList<CinemaAddress> selectedCinemas;
    public CinemaNameAdapter gridAdapter;
    public FrameLayout rootLayout;
    public LinearLayout bottomBar;

    /**
     * The lists are created here, before onCreate, so that onCreate can seed them from the
     * arguments; gridAdapter stays null until createHeaderView builds it.
     */
    public CompareListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4831417)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4831417);
            return;
        }
        selectedIds = new ArrayList<>();
        selectedCinemas = new ArrayList<>();
        gridAdapter = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 13522177)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 13522177);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A single sel_cinema takes priority; when it is present, sel_cinema_list and isKnb
            // are not read at all.
            CinemaAddress cinemaAddress = (CinemaAddress) bundle.getSerializable("sel_cinema");
            if (cinemaAddress != null) {
                selectedCinemas.add(cinemaAddress);
                selectedIds.add(cinemaAddress.cinemaId);
            } else {
                ArrayList<CinemaAddress> cinemaAddresses = (ArrayList<CinemaAddress>) bundle.getSerializable("sel_cinema_list");
                if (bundle.getBoolean("isKnb")) {
                    fromKnb = true;
                }
                // A null or empty sel_cinema_list leaves both lists empty, so the page opens with
                // nothing selected.
                if (!ListUtils.isEmpty(cinemaAddresses)) {
                    selectedCinemas.clear();
                    selectedCinemas.addAll(cinemaAddresses);
                    for (int i = 0; i < cinemaAddresses.size(); i++) {
                        selectedIds.add(cinemaAddresses.get(i).cinemaId);
                    }
                }
            }
        }
    }

    /**
     * Called from onViewCreated, once the RecyclerView and adapter exist. The tip row stays
     * visible only until the status/tip_compare preference becomes true, which a tap on it or any
     * onPause sets.
     */
    public View createHeaderView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13196889)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13196889);
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated against the RecyclerView so it gets that parent's layout params, but not
        // attached, because the adapter adds it as a header.
        View view = inflater.inflate(R.layout.id, getRecyclerView(), false);
        tipLayout = (RelativeLayout) view.findViewById(R.id.rm);
        if (!SharedPrefUtils.getBoolean("status", "tip_compare", false)) {
            tipLayout.setVisibility(View.VISIBLE);
            tipLayout.setOnClickListener(this);
        }
        selectedCountView = (TextView) view.findViewById(R.id.of);
        gridContainer = view.findViewById(R.id.az5);
        cinemaGrid = view.findViewById(R.id.eo);
        gridAdapter = new CinemaNameAdapter(getActivity(), selectedCinemas);
        cinemaGrid.setAdapter(gridAdapter);
        cinemaGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid adapter is built on selectedCinemas itself, so a grid position indexes
                // that list directly.
                CinemaAddress cinemaAddress = selectedCinemas.get(position);
                removeCinema(cinemaAddress.cinemaId);
                CompareListFragment.refreshFragment(CompareListFragment.this);
            }
        });
        return view;
    }

    /**
     * Only RESULT_OK is handled. Request 21 returns from the search screen with the full new
     * selection, and request 23 returns from the city picker, which then chains into the search
     * screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 12915240)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 12915240);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 21) {
                selectedIds.clear();
                // Both extras are expected whenever the result is RESULT_OK; the lists are cleared
                // and refilled rather than reassigned, because the adapters hold these same list
                // objects.
                selectedIds.addAll((ArrayList<Integer>) data.getSerializableExtra("sel_ids"));
                selectedCinemas.clear();
                selectedCinemas.addAll((ArrayList<CinemaAddress>) data.getSerializableExtra("sel_cinema"));
                refreshSelectionView();
            } else if (requestCode == 23) {
                // Reuses request code 21 so the search result comes back through the branch above.
                moduleManager.openCompareSearchFromFragment(this, 21, selectedIds, selectedCinemas);
            }
        }
    }

    /**
     * Shows the bottom bar and grid again, since a non-empty error in showError may have hidden
     * them.
     */
    @Override
    public void setData(List<CinemaAddress> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 7359144)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 7359144);
            return;
        }
        viewHelper.hideHint();
        bottomBar.setVisibility(View.VISIBLE);
        gridContainer.setVisibility(View.VISIBLE);
        super.setData(data);
    }

    /**
     * Adds no duplicate check of its own; onItemClick calls it only after checking that the id is
     * not already selected. With 10 cinemas picked, an 11th tap shows the R.string.gz toast
     * formatted with "10" and changes nothing.
     */
    public void addCinema(CinemaAddress cinema) {
        if (PatchProxy.isSupport(new Object[]{cinema}, this, changeQuickRedirect, 7525571)) {
            PatchProxy.accessDispatch(new Object[]{cinema}, this, changeQuickRedirect, 7525571);
            return;
        }
        if (selectedIds.size() >= 10) {
            ToastUtils.show(MovieProApplication.getAppContext(), getString(R.string.gz, String.valueOf(10)), 0);
            return;
        }
        selectedIds.add(cinema.cinemaId);
        selectedCinemas.add(cinema);
    }

    /**
     * Removing an id that is not selected leaves both lists unchanged.
     */
    public void removeCinema(int cinemaId) {
        if (PatchProxy.isSupport(new Object[]{cinemaId}, this, changeQuickRedirect, 1430303)) {
            PatchProxy.accessDispatch(new Object[]{cinemaId}, this, changeQuickRedirect, 1430303);
            return;
        }
        // Boxing the id makes List.remove match by value; remove(int) would instead drop whatever
        // sits at that index.
        selectedIds.remove(Integer.valueOf(cinemaId));

        int selectedIndex = -1;
        for (int i = 0; i < selectedCinemas.size(); i++) {
            if (selectedCinemas.get(i).cinemaId == cinemaId) {
                selectedIndex = i;
                break;
            }
        }
        if (selectedIndex >= 0) {
            selectedCinemas.remove(selectedIndex);
        }
    }

    /**
     * An EmptyDataException counts as an empty result, so the bar and grid stay usable for
     * searching. Any other error hides them and lets the base class show its retry view.
     */
    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 1326961)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 1326961);
            return;
        }
        viewHelper.hideHint();
        ptrFrameLayout.notifyRefreshComplete();
        if (e instanceof EmptyDataException) {
            viewHelper.showRetry = false;
            showEmptyState();
            bottomBar.setVisibility(View.VISIBLE);
            gridContainer.setVisibility(View.VISIBLE);
        } else {
            viewHelper.showRetry = true;
            gridContainer.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            super.showError(e);
        }
    }

    @Override
    public void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10824902)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10824902);
            return;
        }
        // Shows the loading hint inside rootLayout, the wrapper returned by onCreateView, before
        // the base class reloads.
        viewHelper.showHintInLayout(rootLayout);
        super.onRetry();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 5373077)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 5373077);
            return;
        }
        // Three clickable ids reach this method: bk is the confirm button, en is the left button
        // that adds cinemas, and rm is the tip row.
        int viewId = v.getId();
        if (viewId != R.id.bk) {
            if (viewId != R.id.en) {
                if (viewId == R.id.rm) {
                    SharedPrefUtils.putBoolean("status", "tip_compare", true);
                    tipLayout.setVisibility(View.GONE);
                }
            } else {
                // Zero in both preferences means no city or province is stored, so the city picker
                // runs first; a non-zero value in either goes straight to the search screen.
                int cityId = SharedPrefUtils.getInt("data_set", "city_id", 0);
                int province_id = SharedPrefUtils.getInt("data_set", "search_province", 0);
                if (cityId == 0 && province_id == 0) {

                    Intent intent = new Intent();
                    intent.setClass(getActivity(), CityListActivity.class);
                    intent.putExtra("page", 15);

                    startActivityForResult(intent, 23);
                } else {
                    // The same cap of 10 as addCinema is checked before the search screen opens,
                    // so the user cannot search for more cinemas once the cap is reached.
                    if (selectedIds.size() >= 10) {
                        ToastUtils.show(MovieProApplication.getAppContext(), getString(R.string.gz, String.valueOf(10)), 0);
                        return;
                    } else {
                        moduleManager.openCompareSearchFromFragment(this, 21, selectedIds, selectedCinemas);

                    }
                }
            }
        } else {
            // Comparing needs at least two cinemas, which matches the selected state that
            // updateButtons gives the confirm label.
            if (selectedIds.size() < 2) {
                ToastUtils.showResource(MovieProApplication.getAppContext(), R.string.h0, 0);
            } else {

                ArrayList<Integer> ids = new ArrayList<>();
                ArrayList<String> names = new ArrayList<>();
                // Builds a comma-joined id string for tracking. For example, ids 5 and 9 give
                // "5,9,", and the trailing comma is cut when the string is logged.
                StringBuilder splicedCinemaIds = new StringBuilder();
                for (CinemaAddress cinemaAddress : selectedCinemas) {
                    ids.add(cinemaAddress.cinemaId);
                    names.add(cinemaAddress.cinemaName);
                    splicedCinemaIds.append(cinemaAddress.cinemaId);
                    splicedCinemaIds.append(',');
                }
                // In this mode the ids go back over RxEventBus as an IntegerListEvent and the
                // activity closes, with no tracking and no detail page.
                if (fromKnb) {
                    IntegerListEvent evt = new IntegerListEvent(ids);
                    RxEventBus.getInstance().post(evt);
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }

                EventTracker.writeClickWithArgs("c_44qtnhl", "b_moviepro_8q3hti4j_mc", "cinemaid",
                        TextUtils.isEmpty(splicedCinemaIds) ? "" : splicedCinemaIds.substring(0, splicedCinemaIds.length() - 1));
                moduleManager.openCompareDetail(getActivity(), ids, names);

            }
        }
    }

    /**
     * Wraps the base view in a FrameLayout and overlays the bottom bar at its bottom edge,
     * returning null when the base class gives no view. The 60dp bottom padding keeps the last
     * list rows from sitting under the bar.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 5287574)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 5287574);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (null == view) {
            return null;
        }

        viewHelper.showRetry = true;

        // Assigns the base class's recyclerView field from the bdg view, so getRecyclerView works
        // from here on.
        recyclerView = (RecyclerView) view.findViewById(R.id.bdg);
        Context context = getContext();
        if (null == context) {
            // Falls back to the inflated view's context when the fragment is not attached.
            context = view.getContext();
        }
        rootLayout = new FrameLayout(context);
        rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.kw));
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        rootLayout.addView(view);

        // Inflated with the container only for its layout params; it is attached to rootLayout
        // below with bottom-gravity params.
        bottomBar = (LinearLayout) inflater.inflate(R.layout.ie, container, false);
        leftButton = (BottomCommonButton) bottomBar.findViewById(R.id.en);
        confirmButton = (BottomCommonButton) bottomBar.findViewById(R.id.bk);
        leftButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        bottomBar.setGravity(Gravity.BOTTOM);
        DensityUtils.setPadding(view, 0, 0, 0, DensityUtils.dpToPx(60.0F));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        rootLayout.addView(bottomBar, layoutParams);
        return rootLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 9828697)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 9828697);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The header must be built here, after the base class has created the adapter and
        // RecyclerView that createHeaderView and the grid rely on.
        adapter.addHeaderView(createHeaderView());
        adapter.setOnItemClickListener(this);
        adapter.setEnableLoadMore(true);
        // Pull-to-refresh is disabled on this page
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrame frame) {

            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2011571)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2011571);
            return;
        }
        super.onDestroy();
        // Clearing in place also empties the adapters' view of the selection, since they share
        // these lists.
        selectedCinemas.clear();
        selectedIds.clear();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16069674)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16069674);
            return;
        }
        super.onPause();
        // Leaving the page marks the tip as seen, so it appears on the first visit only.
        SharedPrefUtils.putBoolean("status", "tip_compare", true);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2178328)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2178328);
            return;
        }
        super.onResume();
        // Redraws the selection on every return, including after the search screen result has
        // replaced the lists. tipLayout already exists here because onViewCreated runs before
        // onResume.
        refreshSelectionView();
        LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
        if (null != layoutManager) {
            layoutManager.scrollToPosition(0);
        }
        if (SharedPrefUtils.getBoolean("status", "tip_compare", false)) {
            tipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, position}, this, changeQuickRedirect, 9347040)) {
            PatchProxy.accessDispatch(new Object[]{adapter, view, position}, this, changeQuickRedirect, 9347040);
            return;
        }
        // Reads the field adapter through this, because the adapter parameter shadows it.
        CinemaAddress cinemaAddress = (CinemaAddress) this.adapter.getData().get(position);
        // The row click toggles: a selected cinema is removed and an unselected one is added,
        // subject to the cap of 10.
        if (selectedIds.contains(cinemaAddress.cinemaId)) {
            removeCinema(cinemaAddress.cinemaId);
        } else {
            addCinema(cinemaAddress);
        }
        if (ListUtils.isEmpty(selectedCinemas)) {
            selectedCountView.setVisibility(View.GONE);
        } else {
            selectedCountView.setVisibility(View.VISIBLE);
        }
        refreshSelectionView();
    }

    /**
     * Hands the adapter the live selectedIds list so it can mark selected rows;
     * adapter.notifyDataSetChanged in refreshSelectionView redraws those marks.
     */
    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2089103)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2089103);
        }
        CinemaAddressAdapter adapter = new CinemaAddressAdapter(true, selectedIds);
        return adapter;
    }

    @NonNull
    @Override
    public CinemaAddressPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9382903)) {
            return (CinemaAddressPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9382903);
        }
        return new CinemaAddressPresenter();
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Rebuilds every piece of UI that depends on the selection. Call it after any change to
     * selectedIds or selectedCinemas.
     */
    public final void refreshSelectionView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10601294)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10601294);
            return;
        }
        updateButtons();
        if (selectedIds.size() > 0) {
            cinemaGrid.setVisibility(View.VISIBLE);
            // Two cinemas per grid row
            int cnt = selectedIds.size() % 2 + selectedIds.size() / 2;
            // Each row is 45dp, minus 10dp overall. For example, 3 cinemas give cnt = 1 + 1 = 2
            // rows, which is 80dp, and 5 give 3 rows, which is 125dp.
            int height = cnt * DensityUtils.dpToPx(45.0F) - DensityUtils.dpToPx(10.0F);
            // The cast requires the grid's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cinemaGrid.getLayoutParams();
            layoutParams.height = height;
            cinemaGrid.setLayoutParams(layoutParams);
            // Asks the list to lay out again so the header row picks up the grid's new height.
            getRecyclerView().requestLayout();
        } else {
            cinemaGrid.setVisibility(View.GONE);
        }
        gridAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        if (ListUtils.isEmpty(selectedCinemas)) {
            selectedCountView.setVisibility(View.GONE);
        } else {
            selectedCountView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The left label is selected while fewer than 10 cinemas are chosen, and the confirm label
     * from 2 upward. The confirm label shows the R.string.aht text alone at zero, or followed by
     * the count, such as "<aht> 3".
     */
    public final void updateButtons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5111619)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5111619);
            return;
        }
        ((TextView) leftButton.findViewById(R.id.l8)).setSelected(selectedIds.size() < 10);
        ((TextView) confirmButton.findViewById(R.id.l8)).setSelected(selectedIds.size() >= 2);
        // With no cinemas selected, the confirm label shows no count.
        if (selectedIds.size() == 0) {
            ((TextView) confirmButton.findViewById(R.id.l8)).setText(getResources().getString(R.string.aht));
        } else {
            ((TextView) confirmButton.findViewById(R.id.l8)).setText(getResources().getString(R.string.aht) + " " + selectedIds.size());
        }
    }

    /**
     * Static entry point used by the grid click listener in createHeaderView.
     */
    public static void refreshFragment(CompareListFragment compareListFragment) {
        compareListFragment.refreshSelectionView();
    }

    /**
     * Closes any loading dialog. With nothing selected, it shows an empty view whose text depends
     * on whether the account is logged in. With cinemas selected, a blank LinearLayout replaces
     * the empty message so the header selection stays the only content.
     */
    public void showEmptyState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1321425)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1321425);
            return;
        }
        dismissLoadingDialog();
        if (ListUtils.isEmpty(selectedCinemas)) {
            viewHelper.emptyText = presenter.accountService.isLogin() ? getString(R.string.ox) :
                    getString(R.string.aq4);
            adapter.setEmptyView(createEmptyView(null));
        } else {
            adapter.setEmptyView(new LinearLayout(getContext()));
        }
    }

    /**
     * Returns the same page id that onClick passes to EventTracker.writeClickWithArgs.
     */
    @Override
    public String getFragmentName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13912048)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13912048);
        }
        return "c_44qtnhl";
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }
}
