/*
 * Shows a list of cinemas near a chosen or located position, with a row of sort options above it,
 * inside a parent CinemaListParentFragment. The location comes first from the saved history in
 * shared preferences; if there is none, the presenter is asked to locate, but only when the
 * fine-location permission is held. Each load goes through refreshData, which copies the parent's
 * day, mode and date range into presenter.query before calling loadNearbyCinemas. The presenter
 * answers through setData, showError or showCityError, which rebuild the adapter's header and
 * footer views. Scrolling drives a sticky copy of the sort header, the bottom location bar's fade
 * and the parent's top margin.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.city.CityLocation;
import com.sankuai.moviepro.account.city.LocationUnavailableException;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.ImageTextBinding;
import com.sankuai.moviepro.databinding.SectionGroupBinding;
import com.sankuai.moviepro.databinding.PullRefreshBinding;
import com.sankuai.moviepro.eventbus.events.FlagValueEvent;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfoV1;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.NearbyCinemaPresenter;
import com.sankuai.moviepro.mvp.views.cinema.CityCinemaView;
import com.sankuai.moviepro.permission.PermissionFragment;
import com.sankuai.moviepro.permission.PermissionPreferences;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.views.adapter.cinema.CinemaBenefitAdapter;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.customviews.common.statusview.StatusView2;
import com.sankuai.moviepro.views.fragments.cinema.location.BottomLocationView;
import com.sankuai.moviepro.views.fragments.cinema.location.CityListUtils;

import java.util.ArrayList;
import java.util.List;

public class CinemaNeighborFragment extends MvpFragment<NearbyCinemaPresenter> implements CityCinemaView, PermissionFragment.PermissionCallback {
    /**
     * Tracking page identifier passed with every click and view event written here.
     */
    private static final String VIEW_CID = "c_moviepro_49burwmv";
    public Context context;
    public PullRefreshBinding binding;
    /**
     * Created in onCreateView; holds the inline sort header as its header view and swaps status
     * views in and out as footers.
     */
    public CinemaBenefitAdapter adapter;
    /**
     * The four sort slots of the inline header, filled by createIndexHeaderView(false) and indexed
     * by position in bindIndexItems.
     */
    public List<View> leftHeaderViews = new ArrayList<>();
    /**
     * The four sort slots of the sticky header, filled by createIndexHeaderView(true).
     */
    public List<View> stickyLeftViews = new ArrayList<>();
    /**
     * The "all" rows of both headers, one per createIndexHeaderView call, so selecting them here
     * affects the inline and sticky copies together.
     */
    public List<View> headerViews = new ArrayList<>();
    public View headerView;
    /**
     * Vertical overlay holding a divider and the sticky header, added over the list and shown only
     * once the list has scrolled.
     */
    public LinearLayout stickyContainer;
    public View stickyHeaderView;
    /**
     * Built once by initRetryView and re-added as the footer each time showError runs.
     */
    public View retryView;
    /**
     * Frame supplied from outside through setPullHandler; setData and showError call
     * refreshComplete on it once a load ends.
     */
    public PtrFrame pullHandler;

    /**
     * Taken from the parent in onCreateView; later methods use it without a null check, so the
     * fragment relies on being hosted in CinemaListParentFragment.
     */
    public BottomLocationView ToolbarHelper;
    public boolean autoLocate = true;
    /**
     * onResume 时是否需要重新加载定位
     */
    public boolean pendingResume = false;
    /**
     * Sum of vertical scroll deltas since the last reset; setData and showError set it back to 0
     * because they leave the list at its top.
     */
    public int scrollOffset;
    /**
     * 40dp blank footer placed after a non-empty list.
     */
    public View spaceView;
    /**
     * Read from the arguments in onCreate and passed to the parent with update-time info.
     */
    public String tag;

    /**
     * The tag is stored in the arguments bundle, so onCreate can read it back.
     */
    public static CinemaNeighborFragment newInstance(String tag) {
        Bundle arguments = new Bundle();
        arguments.putString("tag", tag);
        CinemaNeighborFragment fragment = new CinemaNeighborFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Fills one header (inline or sticky) with the sort options from a response. indexItems must
     * have no more entries than the four slots made by createIndexHeaderView, because slot i is
     * fetched by index. Each slot gets the item's name, its key as the view tag, and a selected
     * state from sorted; if no item is sorted, the "all" rows are selected instead.
     */
    public final void bindIndexItems(List<IndexItems> indexItems, String fixedHeader, String fixedheaderDesc, View parent, boolean isSticky) {
        SectionGroupBinding binding = SectionGroupBinding.bind(parent);
        binding.fifthItem.textView.setText(fixedHeader);
        ((ConstraintLayout.LayoutParams) binding.fifthItem.textView.getLayoutParams()).leftMargin = 0;
        binding.labelText.setText(fixedheaderDesc);
        // The local list shadows the field of the same name; the field, used in the last loop,
        // holds the "all" rows.
        List<View> headerViews = isSticky ? stickyLeftViews : leftHeaderViews;
        boolean resetSelect = true;
        for (int i = 0; i < indexItems.size(); i++) {
            ImageTextBinding binding1 = ImageTextBinding.bind(headerViews.get(i));
            binding1.textView.setText(indexItems.get(i).name);
            headerViews.get(i).setTag(indexItems.get(i).key);
            if (indexItems.get(i).sorted) {
                binding1.getRoot().setSelected(true);
                resetSelect = false;
            } else {
                binding1.getRoot().setSelected(false);
            }
            // Each slot is 15% of the screen width, e.g. 1080 px gives 162 px.
            int w = (int) (DensityUtils.getScreenWidth() * 0.15);
            headerViews.get(i).getLayoutParams().width = w;
            ((ConstraintLayout.LayoutParams) binding1.iconImage.getLayoutParams()).topMargin = DensityUtils.dp2px(1.0F);
            binding1.getRoot().setTag(indexItems.get(i).key);
            binding1.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the option already in presenter.query.sortKey does nothing; any
                    // other key stops a running fling, stores the key and reloads.
                    if (v.getTag() instanceof String) {
                        String tag = (String) v.getTag();
                        if (tag.equals(presenter.query.sortKey)) {
                            return;
                        }
                        CinemaNeighborFragment.this.binding.recyclerView.stopScroll();
                        presenter.query.sortKey = tag;
                        refreshData();
                        EventTracker.writeClickWithArgs(VIEW_CID, "b_moviepro_wmn97nbz_mc", "type", tag);
                    }
                }
            });
        }
        // 没有排序项被选中时，选中“全部”
        for (int i = 0; i < this.headerViews.size(); i++) {
            if (resetSelect) {
                this.headerViews.get(i).setSelected(true);
            } else {
                this.headerViews.get(i).setSelected(false);
            }
        }
    }

    /**
     * Needs context and binding set, so it is called from onCreateView after both; the overlay
     * starts hidden and the scroll listener shows it.
     */
    public final void createStickyContainer() {
        stickyContainer = new LinearLayout(context);
        stickyContainer.setOrientation(LinearLayout.VERTICAL);
        stickyHeaderView = createIndexHeaderView(true);
        stickyContainer.addView(createDivider());
        stickyContainer.addView(stickyHeaderView);
        stickyContainer.setVisibility(View.GONE);
        binding.contentContainer.addView(stickyContainer);
    }

    /**
     * Forwards the scroll position to the parent so it can move its own top area; without that
     * parent nothing happens.
     */
    public final void adjustParentTopMargin(int scrollVerticalSize, int dy) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CinemaListParentFragment) {
            ((CinemaListParentFragment) parentFragment).adjustTopMargin(scrollVerticalSize, dy);
        }
    }

    /**
     * Copies the parent's current day index, schedule mode and date range into the query before
     * each load; a null range leaves the previous start and end dates in the query.
     */
    public final void syncLocationParams() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CinemaListParentFragment) {
            CinemaListParentFragment parent = (CinemaListParentFragment) parentFragment;
            presenter.query.dayIndex = parent.getCurrentDayIndex();
            presenter.query.scheduleMode = parent.getScheduleMode();
            Pair<Integer, Integer> pair = parent.getDateRange();
            if (pair != null) {
                presenter.query.startDate = pair.first;
                presenter.query.endDate = pair.second;
            }
        }
    }

    /**
     * Does nothing unless the parent is CinemaListParentFragment; the fragment's tag is passed
     * along with the time values.
     */
    public final void reportUpdateTime(CinemaInfoV1.UpdateTimeInfo update, long curTimestamp) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CinemaListParentFragment) {
            ((CinemaListParentFragment) parentFragment).showUpdateTime(update, curTimestamp, tag);
        }
    }

    /**
     * Replaces any footer with one of three status views. A LocationUnavailableException with
     * every location source off leads to the system location settings and registers a receiver for
     * provider changes; the same exception with a source on leads to this app's details screen;
     * any other error offers a retry that asks the presenter to locate again.
     */
    @Override
    public void showCityError(Throwable e) {
        viewHelper.hideHint();
        if (adapter.getFooterLayoutCount() > 0) {
            adapter.removeAllFooterView();
        }
        binding.titleBar.getRoot().setVisibility(View.GONE);
        if (e instanceof LocationUnavailableException) {
            if (!isLocationEnabled()) {
                // The null check keeps the receiver registered at most once; onDestroyView
                // unregisters it and clears the field.
                if (locationReceiver == null) {
                    locationReceiver = new LocationServiceReceiver();
                    IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
                    context.registerReceiver(locationReceiver, filter);
                }
                View retryView = viewHelper.getStatusView(binding.contentContainer, "定位服务未开启，无法为您推荐附近的影院", "请通过设置开启位置权限", "去开启", new StatusView2.OnActionListener() {
                    @Override
                    public void onAction() {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });
                adapter.addFooterView(retryView);
            } else {
                View retryView = viewHelper.getStatusView(binding.contentContainer, "定位失败，无法为您推荐附近的影院", "请通过设置开启位置权限", "去开启", new StatusView2.OnActionListener() {
                    @Override
                    public void onAction() {
                        Uri packageURI = Uri.parse("package:" + context.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(packageURI);
                        context.startActivity(intent);
                    }
                });
                adapter.addFooterView(retryView);
            }
        } else {
            View retryView = viewHelper.getStatusView(binding.contentContainer, "定位失败", "请检查网络连接与定位服务", "重新定位", new StatusView2.OnActionListener() {
                @Override
                public void onAction() {
                    viewHelper.showHintInLayout(binding.getRoot());
                    presenter.loadCityQuery();
                }
            });
            adapter.addFooterView(retryView);
        }
    }

    /**
     * Shows the "location off" footer whose action opens the permission request; skipped entirely
     * while viewHelper is null.
     */
    public final void showLocationPermissionDialog() {
        if (viewHelper != null) {
            viewHelper.hideHint();
            if (adapter.getFooterLayoutCount() > 0) {
                adapter.removeAllFooterView();
            }
            View retryView = viewHelper.getStatusView(binding.contentContainer, "定位服务未开启，无法为您推荐附近的影院", "请通过设置开启位置权限", "去开启", new StatusView2.OnActionListener() {
                @Override
                public void onAction() {
                    PermissionFragment.newInstance(getChildFragmentManager(), 1, true, true, Manifest.permission.ACCESS_FINE_LOCATION);
                }
            });
            adapter.addFooterView(retryView);
        }
    }

    /**
     * A newly located city is shown in the bottom bar, written into the query and loaded at once.
     */
    @Override
    public void showCityChanged(CityLocation city) {
        ToolbarHelper.setVisibility(View.VISIBLE);
        ToolbarHelper.updateLocation(city, true, true);
        presenter.query.longitude = String.valueOf(city.longitude);
        presenter.query.latitude = String.valueOf(city.latitude);
        presenter.query.locationName = city.name;
        refreshData();
    }

    /**
     * Only updates the bottom bar; no reload is started here.
     */
    @Override
    public void showCityPicked(CityLocation city) {
        ToolbarHelper.updateLocation(city, true, false);
    }

    /**
     * requestCode is not checked, so every permission result is handled the same way. On grant,
     * location is requested again and the stored permission flag is set to false; otherwise the
     * permission footer is shown again.
     */
    @Override
    public void onPermissionResult(int requestCode, boolean granted) {
        if (granted && presenter != null) {
            autoLocate = true;
            presenter.loadCityQuery();
            PermissionPreferences.getInstance().putFlag(Manifest.permission.ACCESS_FINE_LOCATION, false);
        } else {
            showLocationPermissionDialog();
        }
    }

    /**
     * Resets scrolling, ends any pull, hides both headers and shows the tap-to-retry footer, whose
     * click calls refreshData.
     */
    @Override
    public void showError(Throwable throwable) {
        scrollOffset = 0;
        adjustParentTopMargin(scrollOffset, 0);
        if (pullHandler != null) {
            pullHandler.refreshComplete();
        }
        viewHelper.hideHint();
        binding.titleBar.getRoot().setVisibility(View.GONE);
        if (adapter.getFooterLayoutCount() > 0) {
            adapter.removeAllFooterView();
        }
        stickyHeaderView.setVisibility(View.GONE);
        headerView.setVisibility(View.GONE);
        adapter.addFooterView(retryView);
    }

    /**
     * The order matters: context and adapter are set before the headers are built, the sticky
     * container needs binding, and initRetryView needs viewHelper.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout contentView = (FrameLayout) inflater.inflate(R.layout.e8, container, false);
        binding = PullRefreshBinding.bind(contentView);
        Context context = contentView.getContext();
        this.context = context;
        this.adapter = new CinemaBenefitAdapter(1);
        headerView = createIndexHeaderView(false);
        createStickyContainer();
        adapter.addHeaderView(headerView);
        headerView.setVisibility(View.GONE);
        adapter.setHeaderAndEmpty(true);
        RecyclerViewUtils.initRecyclerView(getContext(), binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        Fragment parent = getParentFragment();
        if (parent instanceof CinemaListParentFragment) {
            this.ToolbarHelper = ((CinemaListParentFragment) parent).getLocationView();
        }
        initRetryView();
        initScrollListener();
        createSpaceView();
        return contentView;
    }

    /**
     * Unregisters with the same context the receiver was registered on; after binding is cleared
     * getRecyclerView returns null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationReceiver != null) {
            context.unregisterReceiver(locationReceiver);
            locationReceiver = null;
        }
        binding = null;
    }

    /**
     * Each time the fragment becomes visible again it logs a view and rechecks the saved location,
     * without the permission prompt that a first view may show.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            EventTracker.writeViewWithArgs(VIEW_CID, "b_moviepro_jzip2edg_mv");
            refreshLocation(false);
        }
    }

    /**
     * With a saved location, its coordinates go into the query and a load starts only if the
     * parent's day, mode or dates differ from the query; on a first view with permission the city
     * list is also loaded. Without a saved location the bar is hidden and the presenter is asked
     * to locate, or, lacking permission, the permission footer is shown and, on a first view only,
     * the system permission request too.
     */
    public final void refreshLocation(boolean fromResume) {
        CityLocation cityLocation = getHistoryLocation();
        if (cityLocation != null) {
            ToolbarHelper.setVisibility(View.VISIBLE);
            presenter.query.latitude = String.valueOf(cityLocation.latitude);
            presenter.query.longitude = String.valueOf(cityLocation.longitude);
            presenter.query.locationName = cityLocation.name;
            refreshIfChanged();
            if (hasLocationPermission() && fromResume) {
                presenter.loadCityList();
            }
        } else {
            ToolbarHelper.setVisibility(View.GONE);
            if (hasLocationPermission()) {
                presenter.loadCityQuery();
            } else {
                autoLocate = false;
                showLocationPermissionDialog();
                if (fromResume) {
                    PermissionFragment.newInstance(getChildFragmentManager(), 1, true, true, Manifest.permission.ACCESS_FINE_LOCATION);
                }
            }
        }
    }

    /**
     * Inflates one sort header 34dp high; the inline copy gets a 10dp top margin, the sticky one
     * none. The layoutParams object is already attached, so changing topMargin afterwards still
     * applies. The "all" row starts selected and clears sortKey on tap, and is added to
     * headerViews; its four option slots go to the list picked by isSticky, in order first to
     * fourth, matching the indexes used by bindIndexItems.
     */
    public final View createIndexHeaderView(boolean isSticky) {
        View headerView = View.inflate(context, R.layout.hj, null);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(34.0F));
        headerView.setLayoutParams(layoutParams);
        if (!isSticky) {
            layoutParams.topMargin = DensityUtils.dp2px(10.0F);
        }
        SectionGroupBinding sectionGroupBinding = SectionGroupBinding.bind(headerView);
        sectionGroupBinding.firstRow.setSelected(true);
        headerViews.add(sectionGroupBinding.firstRow);
        sectionGroupBinding.firstRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty sortKey means "all" is already active, so the tap is ignored instead of
                // reloading.
                String q = presenter.query.sortKey;
                if (TextUtils.isEmpty(q)) {
                    return;
                }
                binding.recyclerView.stopScroll();
                presenter.query.sortKey = "";
                refreshData();
            }
        });
        ImageTextBinding binder = ImageTextBinding.bind(sectionGroupBinding.firstRow.getRootView());
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binder.iconImage.getLayoutParams();
        binder.textView.setGravity(Gravity.RIGHT);
        ((ConstraintLayout.LayoutParams) sectionGroupBinding.fifthItem.iconImage.getLayoutParams()).topMargin = DensityUtils.dp2px(1.0F);
        params.topMargin = DensityUtils.dp2px(1.0F);
        List<View> headerViews = isSticky ? stickyLeftViews : leftHeaderViews;
        headerViews.add(sectionGroupBinding.firstItem.getRoot());
        headerViews.add(sectionGroupBinding.secondItem.getRoot());
        headerViews.add(sectionGroupBinding.thirdItem.getRoot());
        headerViews.add(sectionGroupBinding.fourthItem.getRoot());
        return headerView;
    }

    /**
     * 5dp full-width strip placed above the sticky header in the overlay.
     */
    public final View createDivider() {
        View divider = new View(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(5.0F));
        divider.setLayoutParams(lp);
        divider.setBackgroundColor(context.getColor(R.color.kw));
        return divider;
    }

    public final void createSpaceView() {
        Space empty = new Space(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(40.0F));
        empty.setLayoutParams(lp);
        spaceView = empty;
    }

    /**
     * Reads the saved location list as JSON, keeps the entries CityListUtils.filterVisible returns
     * and gives back the first of them, or null when none are left.
     */
    public final CityLocation getHistoryLocation() {
        String json = SharedPrefUtils.getString("choose", "sy_history_location", "");
        final Gson gson = new Gson();
        List<CityLocation> locationList = (List) gson.fromJson(json, new TypeToken<List<CityLocation>>() {
        }.getType());
        locationList = CityListUtils.filterVisible(locationList);
        if (!ListUtils.isEmpty(locationList)) {
            return locationList.get(0);
        }
        return null;
    }

    @Override
    public int getReportType() {
        return 1;
    }

    /**
     * Any nonzero dy fades out the bottom location bar and an idle state fades it back in. The
     * sticky overlay is shown once the summed offset reaches 5dp while the inline header is
     * visible, e.g. deltas of 8 and 10 px give 18 px, enough on a screen where 5dp is 15 px. The
     * parent margin is adjusted only while the list is moving, not for layout-driven scroll
     * callbacks.
     */
    public final void initScrollListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0) {
                    ToolbarHelper.fadeOut();
                }
                scrollOffset += dy;
                if (scrollOffset >= DensityUtils.dp2px(5.0F) && headerView.getVisibility() == View.VISIBLE) {
                    stickyContainer.setVisibility(View.VISIBLE);
                } else {
                    stickyContainer.setVisibility(View.GONE);
                }
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    adjustParentTopMargin(scrollOffset, dy);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ToolbarHelper.fadeIn();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Only reads the tag argument; views are built later in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            tag = arguments.getString("tag");
        }
    }

    /**
     * When pendingResume is set, the loading bar is shown and location is requested once, then the
     * flag is cleared so later resumes skip it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pendingResume) {
            binding.titleBar.getRoot().setVisibility(View.VISIBLE);
            presenter.loadCityQuery();
            pendingResume = false;
        }
    }

    /**
     * First view: shows the loading bar and checks location with fromResume true, so the
     * permission request and the city list load may run. A location chosen in the bottom bar is
     * written into the query and loaded at once.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleBar.getRoot().setVisibility(View.VISIBLE);
        refreshLocation(true);
        ToolbarHelper.setLocChangeCallBack(new BottomLocationView.LocationChangeCallback() {
            @Override
            public void onLocationChanged(CityLocation cityLocation) {
                presenter.query.longitude = String.valueOf(cityLocation.longitude);
                presenter.query.latitude = String.valueOf(cityLocation.latitude);
                presenter.query.locationName = cityLocation.name;
                refreshData();
            }
        });
        binding.pullRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame ptrFrame, View content, View footer) {
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {

            }
        });
        EventTracker.writeViewWithArgs(VIEW_CID, "b_moviepro_jzip2edg_mv");
    }

    public RecyclerView getRecyclerView() {
        return binding != null ? binding.recyclerView : null;
    }

    /**
     * True if the GPS provider, the network provider or the secure location-mode setting is on;
     * any one is enough.
     */
    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean location = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF) != Settings.Secure.LOCATION_MODE_OFF;
        return gps || network || location;
    }

    /**
     * Only the fine-location permission is checked.
     */
    public final boolean hasLocationPermission() {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    // 比较父页面当前的日期、模式与已请求的参数是否一致
    public final boolean hasParamsChanged() {
        // Without the parent these defaults stay in place, so day 0, mode 0 and no range are
        // compared with the query.
        Integer start = null;
        Integer end = null;
        int selectDay = 0;
        int mode = 0;
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CinemaListParentFragment) {
            CinemaListParentFragment parent = (CinemaListParentFragment) parentFragment;
            Pair<Integer, Integer> date = parent.getDateRange();
            if (date != null) {
                start = date.first;
                end = date.second;
            }
            selectDay = parent.getCurrentDayIndex();
            mode = parent.getScheduleMode();
        }
        if (selectDay != presenter.query.dayIndex) {
            return true;
        }
        if (mode != presenter.query.scheduleMode) {
            return true;
        }
        // A missing range counts as unchanged. Example: day and mode equal, parent range 5 to 9
        // and query range 5 to 7 returns true from the end comparison.
        if (start == null) {
            return false;
        }
        if (!start.equals(presenter.query.startDate)) {
            return true;
        }
        if (end == null) {
            return false;
        }
        return !end.equals(presenter.query.endDate);
    }

    /**
     * Shows the loading hint, pulls the parent's day, mode and dates into the query, then loads;
     * every reload in this class goes through here.
     */
    public final void refreshData() {
        viewHelper.showHintInLayout(binding.getRoot());
        syncLocationParams();
        presenter.loadNearbyCinemas();
    }

    public void refreshIfChanged() {
        if (hasParamsChanged()) {
            refreshData();
        }
    }

    /**
     * Stores the frame so the next result can end its refresh, and starts a load right away.
     */
    public void setPullHandler(PtrFrame pullHandler) {
        this.pullHandler = pullHandler;
        refreshData();
    }

    /**
     * Clears the loading state, resets scroll to the top and removes old footers before binding,
     * so each response rebuilds the list from a clean state. Both headers receive the sort options
     * so the inline and sticky copies stay in step.
     */
    @Override
    public void setData(CinemaInfoV1 cinemaInfoV1) {
        viewHelper.hideHint();
        binding.titleBar.getRoot().setVisibility(View.GONE);
        adapter.clearCheckedStates();
        scrollOffset = 0;
        adjustParentTopMargin(scrollOffset, 0);
        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
        if (pullHandler != null) {
            pullHandler.refreshComplete();
        }
        if (adapter.getFooterLayoutCount() > 0) {
            adapter.removeAllFooterView();
        }
        if (cinemaInfoV1 != null) {
            reportUpdateTime(cinemaInfoV1.updateTimeInfo, cinemaInfoV1.curTimestamp);
            if (!ListUtils.isEmpty(cinemaInfoV1.indexItems)) {
                bindIndexItems(cinemaInfoV1.indexItems, cinemaInfoV1.fixedHeader, cinemaInfoV1.fixedHeaderDesc, headerView, false);
                bindIndexItems(cinemaInfoV1.indexItems, cinemaInfoV1.fixedHeader, cinemaInfoV1.fixedHeaderDesc, stickyHeaderView, true);
            }
            // An empty list hides both headers and adds two footers: the view from viewHelper.getEmptyView
            // and a "附近暂无影院" action that opens location choice.
            if (ListUtils.isEmpty(cinemaInfoV1.list)) {
                adapter.setData(new ArrayList<>());
                headerView.setVisibility(View.GONE);
                stickyHeaderView.setVisibility(View.GONE);
                adapter.addFooterView(viewHelper.getEmptyView(binding.recyclerView));
                View retryView = viewHelper.getStatusView(binding.recyclerView, "附近暂无影院", "请换个位置试试", "选择定位", new StatusView2.OnActionListener() {
                    @Override
                    public void onAction() {
                        ToolbarHelper.showNearLocationDialog();
                    }
                });
                adapter.addFooterView(retryView);
            } else {
                // Headers become visible only when the response has both sort items and cinemas.
                if (!ListUtils.isEmpty(cinemaInfoV1.indexItems) && !ListUtils.isEmpty(cinemaInfoV1.list)) {
                    headerView.setVisibility(View.VISIBLE);
                    stickyHeaderView.setVisibility(View.VISIBLE);
                    adapter.setIndexItems(cinemaInfoV1.indexItems, cinemaInfoV1.curTimestamp);
                    adapter.setData(cinemaInfoV1.list);
                    adapter.setFooterView(spaceView);
                }
            }
        }
    }

    /**
     * Uses viewHelper, so it is called from onCreateView once that is available.
     */
    public final void initRetryView() {
        retryView = viewHelper.createBackgroundView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }

    /**
     * True when a visible saved location exists, using the same lookup as refreshLocation.
     */
    public boolean hasCityLocation() {
        return getHistoryLocation() != null;
    }

    @NonNull
    @Override
    public NearbyCinemaPresenter createPresenter() {
        return new NearbyCinemaPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any FlagValueEvent reloads the list with the current query.
     */
    public void onEventMainThread(FlagValueEvent event) {
        refreshData();
    }

    // 监听定位服务开关变化，开启后重新定位
    public class LocationServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
                LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (manager != null) {
                    boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    if (gps || network) {
                        ToastUtils.show(context, "位置服务已启用");
                        refreshLocation(false);
                    } else {
                        ToastUtils.show(context, "位置服务已禁用");
                    }
                }

            }
        }
    }

    /**
     * Registered in showCityError and unregistered in onDestroyView; null while no receiver is
     * registered.
     */
    public LocationServiceReceiver locationReceiver;
}
