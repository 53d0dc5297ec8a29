/*
 * Shows a cinema's audience-portrait chart list stacked over a map, with a radar loading animation
 * before the list appears and an optional heat-map mode. onCreateView places the base list view in
 * a FrameLayout above the MapView. onViewCreated centres the map on the hosting activity's
 * coordinates and starts a one-second polling loop. That loop swaps the radar for the list once
 * the presenter reports data, or after a fixed number of ticks. Filter choices from
 * UserPortraitChoiceBlock write into presenter fields before reloading. enterHeatMap and
 * exitHeatMap flip mapMode and idle, which decide whether location results are drawn as a heat
 * overlay.
 */
package com.sankuai.moviepro.views.fragments.cinema.portrait;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.sankuai.meituan.mapsdk.maps.CameraUpdateFactory;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.mapsdk.maps.UiSettings;
import com.sankuai.meituan.mapsdk.maps.model.HeatOverlayOptions;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.WeightedLatLng;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.animation.RadarAnimationView;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.common.Status;
import com.sankuai.moviepro.model.entities.portrait.CinemaUserLocation;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaPersonaPresenter;
import com.sankuai.moviepro.mvp.views.cinema.UserLocationView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.activities.cinema.CinemaPortraitListActivity;
import com.sankuai.moviepro.views.adapter.cinema.CinemaChartAdapter;
import com.sankuai.moviepro.views.block.cinema.UserPortraitChoiceBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CinemaPortraitListFragment extends PageRcFragment<Object, CinemaPersonaPresenter> implements UserLocationView, UserPortraitChoiceBlock.ConditionSelectedListener, CinemaChartAdapter.ChartActionListener {

    /**
     * Gradient stops for the heat overlay, paired index by index with heatColors: purple starts at
     * half intensity and red at full.
     */
    public static final float[] heatStartPoints = new float[]{0.5f, 1.0f};
    public static final int[] heatColors = new int[]{Color.rgb(128, 0, 128), Color.rgb(255, 0, 0)};
    /**
     * Argument key under which newInstance stores the cinema id; onCreate reads it back into the
     * presenter.
     */
    public static final String CINEMA_ID_KEY = "cinemaid";

    public FrameLayout overlayContainer;
    public UserPortraitChoiceBlock choiceBlock;
    public MapView mapView;
    public MTMap map;
    public UiSettings uiSettings;
    public View contentView;
    public RadarAnimationView loadingView;


    /**
     * True whenever the fragment is not in heat-map mode: it starts true, enterHeatMap clears it
     * and exitHeatMap sets it again. While it is true, showUserLocations and showLocationError
     * return without touching the views.
     */
    public boolean idle;
    /**
     * Loaded from string arrays in onViewCreated and passed unchanged to the presenter's
     * updateTitle on every filter change.
     */
    public String[] optionNames;
    public String[] optionValues;

    /**
     * 0 shows the chart list and 1 shows the heat map. Only enterHeatMap and exitHeatMap change
     * it, and back handling, onResume and getFragmentName branch on it.
     */
    public int mapMode = 0;

    public CinemaPortraitListFragment() {
        mapView = null;
        idle = true;
    }

    public static CinemaPortraitListFragment newInstance(int cinemaId) {
        CinemaPortraitListFragment fragment = new CinemaPortraitListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CINEMA_ID_KEY, cinemaId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView.setVisibility(View.INVISIBLE);
        final FragmentActivity activity = getActivity();
        // The camera is moved only when the host is CinemaPortraitListActivity, since that is
        // where the coordinates come from; zoom level 14 is fixed.
        if (activity instanceof CinemaPortraitListActivity) {
            final CinemaPortraitListActivity activityWithPoint = (CinemaPortraitListActivity) activity;
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(activityWithPoint.latitude, activityWithPoint.longitude), 14));
        }
        mapView.setVisibility(View.VISIBLE);
        startHeatMapPolling();
        choiceBlock.setConditionSelectedListener(this);
        optionNames = getResources().getStringArray(R.array.t);
        optionValues = getResources().getStringArray(R.array.s);
        getPresenter().updateTitle(optionNames, optionValues);
    }

    private Subscription pollingSubscription;

    /**
     * Shows the radar over the map and polls until the list can be revealed. When the host
     * activity has no positive coordinates, it skips the animation and shows the list directly.
     */
    public final void startHeatMapPolling() {
        final FragmentActivity activity = getActivity();
        if (activity instanceof CinemaPortraitListActivity) {
            final CinemaPortraitListActivity activityWithPoint = (CinemaPortraitListActivity) activity;
            // Both coordinates must be strictly positive. For example, latitude 39.9 with
            // longitude 116.4 starts polling, while a longitude of -73 or an unset 0 falls through
            // to the direct list path below.
            if (activityWithPoint.latitude > 0 && activityWithPoint.longitude > 0) {
                showLoadingView();
                // Polls every second until the loading animation has been dismissed
                if (pollingSubscription != null) {
                    // Cancelling any earlier loop keeps two timers from racing to reveal the list
                    // when a filter change restarts polling.
                    pollingSubscription.unsubscribe();
                }
                pollingSubscription = Observable.interval(1, TimeUnit.SECONDS)
                        .takeUntil(new Func1<Long, Boolean>() {
                            @Override
                            public Boolean call(Long aLong) {
                                // With takeUntil(predicate), the tick on which animating is true
                                // is still delivered to the subscriber, and the stream completes
                                // after it.
                                return animating;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                // Ticks count from 0 at one second, so the list appears no earlier
                                // than tick 2 (about three seconds) when data has arrived. At tick
                                // 6 (about seven seconds) it appears whether or not data has
                                // arrived.
                                if (aLong >= 2L && (presenter.hasData || aLong == 6L)) {
                                    showListView();
                                    // chartAdapter is the same object createAdapter returned as the
                                    // page adapter.
                                    if (aLong == 6L && chartAdapter.getData().size() == 0) {
                                        chartAdapter.setEmptyView(viewHelper.getEmptyView(recyclerView));
                                    }
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                //Ignored.
                            }
                        });
                return;
            }
        }
        // Direct path when there are no usable coordinates: the map is hidden and the list is
        // shown with no radar.
        mapView.setVisibility(View.INVISIBLE);
        contentView.setVisibility(View.VISIBLE);
        if (adapter.getEmptyView() != null) {
            viewHelper.showProgress(this.getChildFragmentManager());
        }
    }

    /**
     * Despite its name, this is true once the radar has been dismissed and false while it runs.
     * The polling loop's takeUntil reads it to stop.
     */
    public boolean animating;

    /**
     * Reveals the list and removes the radar view that showLoadingView added, then re-enables the
     * filter tabs.
     */
    public final void showListView() {
        animating = true;
        loadingView.stop();
        contentView.setVisibility(View.VISIBLE);
        mapView.setVisibility(View.INVISIBLE);
        overlayContainer.removeView(loadingView);
        choiceBlock.enableTabs();
    }

    public final void showLoadingView() {
        animating = false;
        // A fresh radar view is built on each call, sized to the screen. It is added last, so it
        // draws above both the map and the list in the FrameLayout.
        loadingView = new RadarAnimationView(getContext(), AppConfig.screenWidth, AppConfig.screenHeight);
        overlayContainer.addView(loadingView);
        contentView.setVisibility(View.INVISIBLE);
        loadingView.startRadar();
        mapView.setVisibility(View.VISIBLE);
        // The tabs stay disabled until showListView, so filters cannot change mid-animation.
        choiceBlock.disableTabs();
    }

    /**
     * In heat-map mode this leaves the map and returns false; otherwise it returns true and
     * changes nothing.
     */
    public boolean handleBackPressed() {
        if (mapMode == 1) {
            exitHeatMap();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void showUserLocations(List<CinemaUserLocation> cinemaUserLocations) {
        if (idle) {
            return;
        }
        // An empty or missing result shows the list pane with an empty view whose text is the
        // current customer-type filter title.
        if (ListUtils.isEmpty(cinemaUserLocations)) {
            contentView.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.INVISIBLE);
            viewHelper.emptyText = getFilterText();
            adapter.setEmptyView(viewHelper.getEmptyView(recyclerView));
        } else {
            contentView.setVisibility(View.INVISIBLE);
            mapView.setVisibility(View.VISIBLE);
            ArrayList<WeightedLatLng> weightedLatLngList = new ArrayList<>();
            for (CinemaUserLocation userLocation : cinemaUserLocations) {
                // Each location becomes one weighted point, and its weight scales its share of the
                // heat intensity.
                WeightedLatLng latLng = new WeightedLatLng(new LatLng(userLocation.latitude, userLocation.longitude), userLocation.weight);
                weightedLatLngList.add(latLng);
            }

            // 构建热度图 HeatOverlayOptions
            HeatOverlayOptions heatOverlayOptions = new HeatOverlayOptions();
            // The overlay uses a radius of 18 and the shared two-stop gradient.
            heatOverlayOptions.setRadius(18);
            heatOverlayOptions.setWeightedData(weightedLatLngList);
            heatOverlayOptions.setColors(heatColors);
            heatOverlayOptions.setStartPoints(heatStartPoints);
            // Any earlier overlay is cleared first, so each call leaves a single overlay.
            // exitHeatMap also calls map.clear().
            map.clear();
            map.addHeatOverlay(heatOverlayOptions);
        }
    }

    @Override
    public void showLocationError(Throwable e) {
        if (idle) {
            return;
        }
        // Errors are ignored outside heat-map mode, like results.
        dismissLoadingDialog();
        adapter.setEmptyView(viewHelper.getGenericErrorView(recyclerView));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cinema id from newInstance is stored as the presenter's sortIndex. onMoreClick
            // and onTitleClick later pass it on.
            presenter.setSortIndex(bundle.getInt(CINEMA_ID_KEY));
        }
        viewHelper.emptyIcon = R.drawable.zw;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        choiceBlock = view.findViewById(R.id.o_);
    }

    @Override
    public void onDistanceOptionSelected(int index) {
        // A distance change replays the radar animation, unlike the other two filters, which show
        // a progress dialog instead.
        startHeatMapPolling();
        recyclerView.scrollToPosition(0);
        // Index 2 is stored as -1 and other indices as-is: 0 stays 0 and 1 stays 1.
        if (index == 2) {
            getPresenter().distanceRangeType = -1;
        } else {
            getPresenter().distanceRangeType = index;
        }
        presenter.setLoading(false);
    }

    @Override
    public void onFirstOptionSelected(int index) {
        // Filter index is stored directly as customerType. updateTitle then rebuilds the title
        // from the option arrays.
        getPresenter().customerType = index;
        getPresenter().updateTitle(optionNames, optionValues);
        recyclerView.scrollToPosition(0);
        this.viewHelper.showProgress(getChildFragmentManager());
        presenter.setLoading(false);
    }

    @Override
    public void onSecondOptionSelected(int index) {
        getPresenter().timePeriodType = index;
        getPresenter().updateTitle(optionNames, optionValues);
        recyclerView.scrollToPosition(0);
        this.viewHelper.showProgress(getChildFragmentManager());
        presenter.setLoading(false);
    }

    @Override
    public void setData(List<Object> list) {
        // A list holding only a single Status whose statusType is 3 is routed to showError with
        // EmptyDataException instead of being shown as a row.
        if (list.size() == 1 && (list.get(0) instanceof Status) && ((Status) list.get(0)).statusType == 3) {
            showError(new EmptyDataException());
        } else {
            super.setData(list);
        }
    }

    @Override
    public void showError(Throwable e) {
        // The empty text is refreshed from the active customer-type filter before the base class
        // builds the error or empty view.
        viewHelper.emptyText = getFilterText();
        super.showError(e);
    }


    /**
     * Same instance that createAdapter returns as the page adapter; the polling loop reads its
     * data size directly.
     */
    public CinemaChartAdapter chartAdapter;

    @Override
    public BaseQuickAdapter createAdapter() {
        chartAdapter = new CinemaChartAdapter();
        // This fragment receives the chart actions onItemClick, onMoreClick and onTitleClick.
        chartAdapter.setListener(this);
        return chartAdapter;
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public String getFragmentName() {
        // The reported name depends on mode, so heat-map views are reported separately from the
        // list.
        if (mapMode == 1) {
            return "HeatMap";
        }
        return "c_lh7ik19";
    }

    @Override
    @NonNull
    public CinemaPersonaPresenter createPresenter() {
        return new CinemaPersonaPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs each lifecycle call forwarded. In heat-map mode, returning to the
        // screen also reloads the user locations.
        mapView.onResume();
        if (mapMode == 1) {
            getPresenter().loadUserLocations(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onItemClick(View view) {
        // Opens the portrait activity with showHeat set only when the network is up; otherwise it
        // shows a toast and does not navigate.
        if (MovieProUtils.isNetworkConnected()) {
            Intent intent = new Intent(view.getContext(), CinemaPortraitListActivity.class);
            intent.putExtra("showHeat", true);
            view.getContext().startActivity(intent);
        } else {
            ToastUtils.show(view.getContext(), getResources().getString(R.string.aak));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Stops the polling loop before the views go away, because its callback touches
        // loadingView, contentView and the adapter.
        if (pollingSubscription != null) {
            pollingSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base list view is kept as contentView and added later into this fragment's own
        // layout.
        contentView = super.onCreateView(inflater, container, savedInstanceState);

        final View rootView = inflater.inflate(R.layout.a4v, container, false);
        overlayContainer = rootView.findViewById(R.id.sf);
        mapView = overlayContainer.findViewById(R.id.ar6);
        // mapView.onCreate runs with the saved state before getMap, so the map and its UI settings
        // are available below.
        mapView.onCreate(savedInstanceState);

        map = mapView.getMap();

        uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // In list mode the map is a static backdrop with gestures and zoom controls off;
        // enterHeatMap turns them on.
        uiSettings.setAllGesturesEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);

        // Added after the MapView, so the list draws on top of the map inside the FrameLayout.
        overlayContainer.addView(contentView);

        return rootView;
    }

    @Override
    public void onMoreClick() {
        CinemaPersonaPresenter personaPresenter = presenter;
        // The presenter's current cinema id and all three filter values are forwarded to the
        // related hotel list.
        moduleManager.openRelatedHotelList(getContext(), personaPresenter.sortIndex, personaPresenter.customerType, personaPresenter.timePeriodType, personaPresenter.distanceRangeType);
    }

    @Override
    public void onTitleClick() {
        CinemaPersonaPresenter personaPresenter = presenter;
        moduleManager.openRelatedRestaurantList(getContext(), personaPresenter.sortIndex, personaPresenter.customerType, personaPresenter.timePeriodType, personaPresenter.distanceRangeType);
    }

    public void enterHeatMap() {
        mapMode = 1;
        // Clearing idle lets showUserLocations and showLocationError act on presenter results. The
        // choice block is hidden while in this mode.
        idle = false;
        getSupportBar().setTitle(getString(R.string.fo));
        choiceBlock.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);

        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setAllGesturesEnabled(true);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(true);

        // onRetry from the base page fragment runs after the map is made interactive.
        onRetry();
    }

    public void exitHeatMap() {
        mapMode = 0;
        // Setting idle means any location result that arrives after leaving is dropped. map.clear
        // removes the heat overlay.
        idle = true;
        choiceBlock.setVisibility(View.VISIBLE);
        map.clear();
        mapView.setVisibility(View.INVISIBLE);
        contentView.setVisibility(View.VISIBLE);

        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setAllGesturesEnabled(false);
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);

        dismissLoadingDialog();
    }

    public String getFilterText() {
        // Used as the empty-state text, so an empty result names the active customer-type filter.
        return getPresenter().getCustomerTypeTitle();
    }
}
