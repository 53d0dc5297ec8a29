/*
 * Hosts a cinema list screen whose three tabs switch between a followed-cinema list, a
 * nearby-cinema list and an area box-office list. Each list is a child fragment created on first
 * use and kept in two maps, one keyed by tab view id and one by string key. The shared controls
 * above the lists are a date strip backed by CalendarDateController, a sale toggle button, a
 * pull-to-refresh frame and an ad banner; each passes its changes to whichever list is current
 * through instanceof checks. MarketingEventPresenter loads schedule data, which showMarketingEvent
 * pushes into the date controller. onCreateView must run first, because it builds the binding, the
 * date controller and the first list that every other method reads.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.adx.bean.ImageAd;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.config.AdBanner;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.databinding.CinemaFilterBinding;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfoV1;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.analyse.JsonParamBuilder;
import com.sankuai.moviepro.mvp.presenters.cinema.MarketingEventPresenter;
import com.sankuai.moviepro.mvp.views.cinema.MarketingView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PullHeader;
import com.sankuai.moviepro.pull.indicator.PullIndicator;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.ScreenUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectable;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.AScheduleDateView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.fragments.cinema.area.AreaBoxListFragment;
import com.sankuai.moviepro.views.fragments.cinema.location.BottomLocationView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Implements the tab click, sale button toggle and select, date selection and MarketingView
 * callbacks, so all of these events arrive at this one instance and are routed on from here.
 */
public class CinemaListParentFragment extends MvpFragment<MarketingEventPresenter>
        implements View.OnClickListener, DateSelectionListener, SaleSelectButton.ToggleListener, SaleSelectButton.SelectableListener, DateSelectable, MarketingView {

    /**
     * Static hook read by each PatchProxy.isSupport check below; when a check reports support, the
     * call goes to PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keys are the strings "follow", "neighor" and "area" also passed to newInstance;
     * showUpdateTime matches its tag argument against these keys, so a new tab must use the same
     * key in both places.
     */
    public HashMap<String, Fragment> fragmentsByTag;
    /**
     * Child lists keyed by the view id of the tab that shows them; onClick fills this map the
     * first time a tab is clicked, so a lookup miss means that list was never created.
     */
    public HashMap<Integer, Fragment> fragmentsById;
    public Fragment previousFragment, currentFragment;

    /**
     * The three clickable tabs keyed by view id; they are used only to attach this fragment as
     * their click listener.
     */
    public HashMap<Integer, APTextView> tabViewsById;

    /**
     * View id of the tab now shown; onClick reads it before changing it, to find the list to stop
     * and hide.
     */
    public int selectedId;
    public View selectedTab;
    public CalendarDateController dateView;
    public TextView descText;
    /**
     * Date type of the selected date, copied from dateView in onDateSelected and passed with the
     * range to the followed and area lists.
     */
    public int currentDayIndex;
    /**
     * Set to 0 by onSelected and to 1 by onUnselected, and read back through getScheduleMode.
     */
    public int scheduleMode;
    public Context context;
    /**
     * Timestamp of the last update info that showUpdateTime accepted for the tab then shown.
     */
    public long lastUpdateTime;

    public AdBanner adManager;
    /**
     * Holds the scroll offset copied from the current list in checkCanDoRefresh; a pull may start
     * only when this value is zero or below.
     */
    public int loadingCount;
    public SaleSelectButton saleButton;
    public CinemaFilterBinding binding;
    public CinemaListParentFragment() {
        // If PatchProxy reports a redirect for the constructor, the dispatched code runs instead
        // and the field setup below is skipped, leaving the maps null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3378742)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3378742);
            return;
        }
        this.fragmentsById = new HashMap<>();
        this.tabViewsById = new HashMap<>();
        this.currentDayIndex = 0;
        this.scheduleMode = 0;
        this.loadingCount = 0;
        this.fragmentsByTag = new HashMap<>();
    }

    /**
     * Called when the sale button becomes selected: sets mode 0, then asks the current list to
     * re-sort, refresh or change its filter unit, depending on its type.
     */
    @Override
    public void onSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10230496)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10230496);
            return;
        }
        scheduleMode = 0;

        if (currentFragment instanceof FollowCinemaListFragment) {
            ((FollowCinemaListFragment) currentFragment).setSortType(0);
        } else if (currentFragment instanceof CinemaNeighborFragment) {
            ((CinemaNeighborFragment) currentFragment).refreshData();
        } else if (currentFragment instanceof AreaBoxListFragment) {
            ((AreaBoxListFragment) currentFragment).updateFilterUnit(0);
        }
        EventTracker.writeViewWithArgs("c_moviepro_49burwmv", "b_moviepro_l21v4ycp_mc");
    }

    /**
     * Mirror of onSelected for the unselected state. Mode 1 is stored before the list is told, so
     * any getScheduleMode call made while the list updates already returns 1.
     */
    @Override
    public void onUnselected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9972930)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9972930);
            return;
        }
        scheduleMode = 1;

        if (currentFragment instanceof FollowCinemaListFragment) {
            ((FollowCinemaListFragment) currentFragment).setSortType(1);
        } else if (currentFragment instanceof CinemaNeighborFragment) {
            ((CinemaNeighborFragment) currentFragment).refreshData();
        } else if (currentFragment instanceof AreaBoxListFragment) {
            ((AreaBoxListFragment) currentFragment).updateFilterUnit(1);
        }
        EventTracker.writeViewWithArgs("c_moviepro_49burwmv", "b_moviepro_l21v4ycp_mc");
    }

    // The sale button is set with setListener, not setManualListener, so no link click reaches here.
    @Override
    public void onButtonClick() {
    }

    /**
     * Logs a click and starts the presenter's loading when the date controller holds no schedules
     * yet. It then opens the date picker, which does nothing while the current list's data is
     * unavailable.
     */
    @Override
    public void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7665637)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7665637);
            return;
        }
        EventTracker.writeClickWithArgs("c_a1h5pav", "b_8UOuq");
        if (dateView != null && ListUtils.isEmpty(dateView.getScheduleList())) {
            presenter.setLoading(true);
        }
        openDatePicker(getHostActivity());
    }

    /**
     * Builds the screen in a fixed order: bind the views, pick and register the first list by
     * login state, wire the tabs, build the date controller, set up the sale button, add the first
     * child, install the refresh handlers, update the presell tag, render the ad and start the
     * presenter's load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 8221721)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 8221721);
        }
        View view = inflater.inflate(R.layout.mj, container, false);
        context = view.getContext();
        binding = CinemaFilterBinding.bind(view);
        // A logged-in user starts on the followed list under cityText. Otherwise the nearby list
        // under resultText is shown first, because checkDataAvailable rejects the followed list
        // without a login.
        if (MovieProApplication.instance.accountService.isLogin()) {
            binding.cityText.setSelected(true);
            selectedTab = binding.cityText;

            FollowCinemaListFragment fragment = FollowCinemaListFragment.newInstance("follow");
            fragmentsByTag.put("follow", fragment);
            fragmentsById.put(binding.cityText.getId(), fragment);
            selectedId = binding.cityText.getId();
            currentFragment = fragment;
        } else {
            binding.resultText.setSelected(true);
            selectedTab = binding.resultText;
            CinemaNeighborFragment fragment = CinemaNeighborFragment.newInstance("neighor");
            fragmentsByTag.put("neighor", fragment);
            fragmentsById.put(binding.resultText.getId(), fragment);
            selectedId = binding.resultText.getId();
            currentFragment = fragment;
        }

        // dateText shows the city name saved in preferences under data_set/rank_city_name, or the
        // given default when none is saved; setCityText replaces it later.
        String defaultCity = SharedPrefUtils.getString("data_set", "rank_city_name", "全国");
        binding.dateText.setText(defaultCity);

        tabViewsById.put(binding.resultText.getId(), binding.resultText);
        tabViewsById.put(binding.cityText.getId(), binding.cityText);
        tabViewsById.put(binding.dateText.getId(), binding.dateText);

        for (APTextView tabView : tabViewsById.values()) {
            tabView.setOnClickListener(this);
        }

        // Must come before updatePresellTip, whose isTodaySelected reads dateView.currentDate
        // without a null check.
        initDateView();

        // Both views are looked up from the date view's root view, so these ids resolve anywhere
        // in the window's hierarchy, not only inside the date view.
        descText = (TextView) binding.scheduleDateView.getRootView().findViewById(R.id.c6m);
        saleButton = (SaleSelectButton) binding.scheduleDateView.getRootView().findViewById(R.id.k4);
        saleButton.setListener(this);

        ((LinearLayout.LayoutParams) saleButton.button.getLayoutParams()).topMargin = 0;
        saleButton.textView.setTextSize(10);
        // With the Chinese UI, both texts use a font file bundled in assets; with other languages
        // they use the default typeface.
        if ("zh".equals(AppConfig.language)) {
            descText.setTypeface(FontUtils.loadTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
            saleButton.textView.setTypeface(FontUtils.loadTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        } else {
            saleButton.textView.setTypeface(Typeface.DEFAULT);
            descText.setTypeface(Typeface.DEFAULT);
        }
        saleButton.textView.setText("含服务费");
        saleButton.updateState(true, true);
        saleButton.setSelectListener(this);

        descText.setVisibility(View.VISIBLE);

        // The first child is added only while attached to an activity. commitAllowingStateLoss
        // lets the commit run even after state was saved, but a commit made then is not kept if
        // the state is restored.
        if (getActivity() != null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.st, currentFragment, String.valueOf(binding.resultText.getId()))
                    .commitAllowingStateLoss();
        }

        binding.refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                // The followed and nearby lists must first pass checkDataAvailable, without a
                // toast, before their scroll offset is even checked.
                if (currentFragment instanceof FollowCinemaListFragment) {
                    if (!checkDataAvailable(false)) {
                        return false;
                    }
                    FollowCinemaListFragment fragment = (FollowCinemaListFragment) currentFragment;
                    loadingCount = fragment.scrollOffset;
                } else if (currentFragment instanceof CinemaNeighborFragment) {
                    if (!checkDataAvailable(false)) {
                        return false;
                    }
                    CinemaNeighborFragment fragment = (CinemaNeighborFragment) currentFragment;
                    loadingCount = fragment.scrollOffset;
                    // The nearby list also needs a city location. Example: offset 0 with no city
                    // location returns false, so no pull starts.
                    return loadingCount <= 0 && fragment.hasCityLocation();
                } else if (currentFragment instanceof AreaBoxListFragment) {
                    AreaBoxListFragment fragment = (AreaBoxListFragment) currentFragment;
                    loadingCount = fragment.scrollOffset;
                }
                // The area list skips the data check, so only its scroll offset decides, as it
                // does for the followed list.
                return loadingCount <= 0;
            }

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                // Hands the frame to the current list through that list's own setter. It also
                // zeroes the stored offset of the followed and nearby lists, so the next check
                // starts from the top.
                if (currentFragment instanceof FollowCinemaListFragment) {
                    FollowCinemaListFragment fragment = (FollowCinemaListFragment) currentFragment;
                    fragment.scrollOffset = 0;
                    fragment.setRefreshController(frame);
                } else if (currentFragment instanceof CinemaNeighborFragment) {
                    CinemaNeighborFragment fragment = (CinemaNeighborFragment) currentFragment;
                    fragment.setPullHandler(frame);
                    fragment.scrollOffset = 0;// 复原总偏移量
                } else if (currentFragment instanceof AreaBoxListFragment) {
                    AreaBoxListFragment fragment = (AreaBoxListFragment) currentFragment;
                    fragment.setPullHelper(frame);
                }
            }
        });
        // Turns off swipes on the parent's view pager while a refresh runs. Swipes are turned back
        // on when a pull starts and when the refresh completes.
        binding.refreshLayout.addPtrUIHandler(new PullHeader() {
            @Override
            public void onReset(PtrFrame frame) {
            }

            @Override
            public void onPulling(PtrFrame frame, boolean isOverTop, byte status, PullIndicator indicator) {
            }

            @Override
            public void onStartPull(PtrFrame frame) {
                setViewPagerEnabled(true);
            }

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                setViewPagerEnabled(false);
            }

            @Override
            public void onRefreshComplete(PtrFrame frame) {
                setViewPagerEnabled(true);
            }

            @Override
            public void onPullEnd(PtrFrame frame) {
            }
        });

        // dateView now exists, so the presell tag can be shown or hidden for the first date.
        updatePresellTip();

        setupAdView(context);

        // Starts the presenter's load last, after dateView is built, because showMarketingEvent
        // returns early while dateView is null.
        presenter.setLoading(true);

        return view;
    }

    /**
     * Creates the date controller, bounded by a fixed earliest date and a range at today's
     * offsets, and makes this fragment its confirm and select listener. The two change callbacks
     * skip null dates; for the rest they only log which date type was picked.
     */
    public final void initDateView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2465268)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2465268);
            return;
        }
        CustomDate min = DateUtils.createDateFromSimpleString("2015-02-18", 60);
        CustomDate current = DateUtils.createRangeWithOffsets(0, 0);
        dateView = new CalendarDateController(min, current);
        dateView.setConfirmListener(this);

        dateView.rangeSize = 60;
        dateView.setDateChangeListener(new DateRangeListener() {
            @Override
            public void onStartChanged(CustomDate customDate, boolean isFromOld) {
                if (customDate == null) return;

                EventTracker.writeClickWithArgs("c_a1h5pav", "b_moviepro_676q07yv_mc",
                        "change_date", AnalyseUtils.getDateType(false, customDate));
            }

            @Override
            public void onEndChanged(CustomDate customDate, boolean isFromOld) {
                if (customDate == null) return;

                EventTracker.writeClickWithArgs("c_a1h5pav", "b_moviepro_676q07yv_mc",
                        "change_date", AnalyseUtils.getDateType(isFromOld, customDate));
            }
        });
        AScheduleDateView view = binding.scheduleDateView;
        dateView.addDateView(view, view);
        dateView.setSelectListener(this);
        dateView.crossMonthEnabled = true;
    }

    /**
     * Switches tabs. A click on the tab already selected does nothing. Otherwise the old list's
     * scroll is stopped, the new list is looked up or created on first use, and in one transaction
     * the old list is hidden and the new one added or shown.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 14953822)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 14953822);
            return;
        }
        if (selectedTab.equals(v)) return;

        selectedTab.setSelected(false);
        selectedTab = v;
        v.setSelected(true);

        // 停止上一个列表的滚动
        if (selectedId > 0) {
            previousFragment = fragmentsById.get(selectedId);
            stopFragmentScroll(previousFragment);
        }

        // A null here means this tab's list was never created. Each case then creates it and
        // records it under both its id and its string key, so later clicks and showUpdateTime find
        // it.
        currentFragment = fragmentsById.get(v.getId());
        switch (v.getId()) {
            case R.id.g7:
                if (currentFragment == null) {
                    currentFragment = FollowCinemaListFragment.newInstance("follow");
                    fragmentsById.put(v.getId(), currentFragment);
                    fragmentsByTag.put("follow", currentFragment);
                }
                EventTracker.writeClickWithArgs("c_moviepro_49burwmv", "b_moviepro_fal0wsx1_mc");
                break;
            case R.id.p4:
                if (currentFragment == null) {
                    currentFragment = AreaBoxListFragment.newInstance("area");
                    fragmentsById.put(v.getId(), currentFragment);
                    fragmentsByTag.put("area", currentFragment);

                    EventTracker.writeClickWithArgs("c_moviepro_49burwmv", "b_moviepro_4k9lj8yu_mc");
                }
                break;
            case R.id.axy:
                if (currentFragment == null) {
                    currentFragment = CinemaNeighborFragment.newInstance("neighor");
                    fragmentsById.put(v.getId(), currentFragment);
                    fragmentsByTag.put("neighor", currentFragment);
                }
                EventTracker.writeClickWithArgs("c_moviepro_49burwmv", "b_moviepro_jzip2edg_mc");
                break;
        }
        selectedId = v.getId();

        FragmentManager fm = getChildFragmentManager();
        if (fm != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            // With no list for the clicked id, nothing is committed.
            if (currentFragment != null) {
                if (previousFragment != null) {
                    transaction.hide(previousFragment);
                }
                // A list added before is only shown again, so its view and loaded data are kept
                // rather than rebuilt; a newly added list is tagged with its tab id as a string.
                if (!currentFragment.isAdded()) {
                    transaction.add(R.id.st, currentFragment, String.valueOf(v.getId()));
                } else if (!currentFragment.isVisible()) {
                    transaction.show(currentFragment);
                }
                transaction.commitAllowingStateLoss();
            }
        }

        // The bottom location view is shown with the nearby list and hidden for the other two
        // lists.
        if (currentFragment instanceof CinemaNeighborFragment) {
            binding.locationView.setVisibility(View.VISIBLE);
        } else {
            binding.locationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    /**
     * This page id is also the page key of the tab, sale and date events logged in this class.
     */
    @Override
    public String getFragmentName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6105378)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6105378);
        }
        return "c_moviepro_49burwmv";
    }

    /**
     * Returns whether the current list can show data and shows a toast when it cannot; isSelected
     * gives the same answer the same way.
     */
    @Override
    public boolean isValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2097660)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2097660);
        }
        return checkDataAvailable(true);
    }

    /**
     * Builds the banner only on the first call and reuses it on later calls. The click listener is
     * set again on every call, and the banner is rendered into filterContainer.
     */
    public final void setupAdView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 4374292)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 4374292);
            return;
        }
        if (adManager == null) {
            // Top offset passed to the banner: 50 for a large-screen MovieProBaseActivity host,
            // and 35 in every other case, including a context that is not such an activity.
            int offset = 0;
            if (context instanceof MovieProBaseActivity &&
                    ScreenUtils.isLargeScreen(((MovieProBaseActivity) context))) {
                offset = 50;
            }
            if(offset==0) offset = 35;
            adManager = new AdBanner(getActivity(), 2464L, knbManager, offset, 3);

            adManager.setVisibilityListener(new AdBanner.AdVisibilityListener() {
                @Override
                public void onVisibilityChanged(boolean isVisible) {
                    if (isVisible) {
                        EventTracker.writeViewWithArgs(getFragmentName(), "b_moviepro_adumyaoi_mv");
                    }
                    binding.filterContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                }
            });
        }
        adManager.setClickListener(new AdBanner.AdClickListener() {
            @Override
            public void onAdClick(int index, ImageAd ad, View view) {
                EventTracker.writeClickWithArgs(getFragmentName(), "b_moviepro_adumyaoi_mc");
            }
        });
        adManager.renderTo(binding.filterContainer);
    }

    /**
     * The followed list needs a logged-in account and the nearby list needs location permission;
     * the area list, or no current list, always passes. needTip controls only the toast, and a
     * null context suppresses the toast without changing the result.
     */
    public final boolean checkDataAvailable(boolean needTip) {
        if (PatchProxy.isSupport(new Object[]{new Byte(needTip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 15793852)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(needTip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 15793852);
        }
        if (currentFragment instanceof FollowCinemaListFragment) {
            if (!MovieProApplication.instance.accountService.isLogin()) {
                if (context != null && needTip) {
                    ToastUtils.showToast(context, "未登录，无影院数据");
                }
                return false;
            }
        } else if (currentFragment instanceof CinemaNeighborFragment) {
            if (!((CinemaNeighborFragment) currentFragment).hasLocationPermission()) {
                if (context != null && needTip) {
                    ToastUtils.showToast(context, "未开启定位权限，无影院数据");
                }
                return false;
            }
        }
        return true;
    }

    public BottomLocationView getLocationView() {
        return binding.locationView;
    }

    /**
     * Converts the controller's current date into an integer pair through DateUtils.toDatePair.
     * dateView must already be built, so this works only after onCreateView.
     */
    public Pair<Integer, Integer> getDateRange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5468463)) {
            return (Pair<Integer, Integer>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5468463);
        }
        return DateUtils.toDatePair(dateView.currentDate);
    }

    public int getCurrentDayIndex() {
        return currentDayIndex;
    }

    public int getScheduleMode() {
        return scheduleMode;
    }

    /**
     * Writes into dateText, the tab that shows the city; it needs the binding, which onDestroyView
     * clears.
     */
    public void setCityText(String city) {
        if (PatchProxy.isSupport(new Object[]{city}, this, changeQuickRedirect, 6516005)) {
            PatchProxy.accessDispatch(new Object[]{city}, this, changeQuickRedirect, 6516005);
            return;
        }
        binding.dateText.setText(city);
    }

    @Override
    public int getReportType() {
        return 1;
    }

    /**
     * Stores the new date type, refreshes the presell tag, then passes the new range to the
     * current list. The followed list is skipped when the range is null. The area list gets both
     * bounds from fresh getDateRange calls, and the nearby list just refreshes.
     */
    @Override
    public void onDateSelected(CustomDate customDate, boolean isFromOld) {
        if (PatchProxy.isSupport(new Object[]{customDate, new Byte(isFromOld ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3642142)) {
            PatchProxy.accessDispatch(new Object[]{customDate, new Byte(isFromOld ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3642142);
            return;
        }
        currentDayIndex = dateView.currentDate.getDateType();
        updatePresellTip();

        Pair<Integer, Integer> range = getDateRange();
        if (currentFragment instanceof FollowCinemaListFragment) {
            FollowCinemaListFragment followFragment = (FollowCinemaListFragment) currentFragment;
            if (range != null) {
                followFragment.loadCinemas(getCurrentDayIndex(), range.first, range.second);
            }
        } else if (currentFragment instanceof CinemaNeighborFragment) {
            ((CinemaNeighborFragment) currentFragment).refreshData();
        } else if (currentFragment instanceof AreaBoxListFragment) {
            ((AreaBoxListFragment) currentFragment).updateDateFilter(getCurrentDayIndex(), getDateRange().first, getDateRange().second);
        }

        EventTracker.writeViewWithArgs("c_moviepro_49burwmv", "b_moviepro_7elxnpaq_mc");
    }

    /**
     * Reads dateView.currentDate without a null check, so initDateView must have run.
     */
    public boolean isTodaySelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13852212)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13852212);
        }
        Calendar nowCalendar = com.sankuai.moviepro.common.utils.DateUtils.getNowCalendar();
        CustomDate customDate = dateView.currentDate;
        Calendar selectedDate = customDate.startCalendar;
        // Only day mode (dateMode 0) can count as today. The match uses Calendar.YEAR and
        // Calendar.DAY_OF_YEAR of the range start.
        return customDate.dateType == 0 && nowCalendar.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR)
                && nowCalendar.get(Calendar.DAY_OF_YEAR) == selectedDate.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Returns false while there is no date controller. Otherwise it returns true when
     * DateUtils.daysBetween from now to the selected start date is positive, with the sign
     * convention of daysBetween.
     */
    public boolean isBeforeToday() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5988591)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5988591);
        }
        if (dateView == null) {
            return false;
        }
        Calendar nowCalendar = com.sankuai.moviepro.common.utils.DateUtils.getNowCalendar();
        CustomDate customDate = dateView.currentDate;
        Calendar selectedDate = customDate.startCalendar;
        return com.sankuai.moviepro.common.utils.DateUtils.daysBetween(nowCalendar, selectedDate) > 0;
    }

    /**
     * The tag appears only when today is selected and the stored data_set/tip_presell flag is
     * still false. Once a call finds isBeforeToday true, the flag is saved as true in preferences,
     * so the tag stays hidden from then on, across restarts too. The check runs before the write,
     * so the call that sets the flag still sees the old value.
     */
    public void updatePresellTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9241977)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9241977);
            return;
        }

        if (isTodaySelected() && !SharedPrefUtils.getBoolean("data_set", "tip_presell", false)) {
            binding.scheduleDateView.setTagVisible(true);
        } else {
            binding.scheduleDateView.setTagVisible(false);
        }

        if (isBeforeToday()) {
            SharedPrefUtils.putBoolean("data_set", "tip_presell", true);
        }
    }

    /**
     * Applies the update text only when the tag maps to the list now shown, so a reply from a
     * hidden tab's list cannot overwrite the header. An unknown tag maps to null and is ignored
     * while a list is current. timeInfo is dereferenced, so it must be non-null.
     */
    public void showUpdateTime(CinemaInfoV1.UpdateTimeInfo timeInfo, long timestamp, String tag) {
        if (PatchProxy.isSupport(new Object[]{timeInfo, new Long(timestamp), tag}, this, changeQuickRedirect, 7803553)) {
            PatchProxy.accessDispatch(new Object[]{timeInfo, new Long(timestamp), tag}, this, changeQuickRedirect, 7803553);
            return;
        }
        if (fragmentsByTag.get(tag) != currentFragment) {
            return;
        }
        descText.setText(timeInfo.desc);
        saleButton.setVisibility(View.VISIBLE);
        // An empty color keeps the previous text color. A non-empty one goes through
        // Color.parseColor, which throws IllegalArgumentException on a string it cannot parse.
        if (!TextUtils.isEmpty(timeInfo.color)) {
            descText.setTextColor(Color.parseColor(timeInfo.color));
        }
        lastUpdateTime = timestamp;
    }

    /**
     * Moves the footer's top margin using the caller's offset and dx. While offset is at most
     * dp(5), a positive dx shrinks the margin down to a floor of dp(5) and a negative dx grows it
     * up to a cap of dp(10). Above that offset, a positive dx snaps the margin to dp(5). A dx of 0
     * lifts the margin to at least dp(10).
     */
    public void adjustTopMargin(int offset, int dx) {
        if (PatchProxy.isSupport(new Object[]{new Integer(offset), new Integer(dx)}, this, changeQuickRedirect, 15439776)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(offset), new Integer(dx)}, this, changeQuickRedirect, 15439776);
            return;
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.footerContainer.getLayoutParams();

        int currentMargin = params.topMargin;
        // Example, taking dp(5) as 10px and dp(10) as 20px: margin 18, offset 4 and dx 6 give 12;
        // a dx of 12 would give 6, raised to the floor of 10.
        if (dx > 0 && offset <= DensityUtils.dp(5)) {
            currentMargin -= dx;
            if (currentMargin < DensityUtils.dp(5)) {
                currentMargin = DensityUtils.dp(5);
            }
        } else if (dx < 0 && offset <= DensityUtils.dp(5)) {
            currentMargin = params.topMargin + Math.abs(dx);
            if (currentMargin > DensityUtils.dp(10)) {
                currentMargin = DensityUtils.dp(10);
            }
        } else if (dx > 0 && offset > DensityUtils.dp(5) && currentMargin >= DensityUtils.dp(5)) {
            currentMargin = DensityUtils.dp(5);
        } else if (dx == 0) {
            if (currentMargin < DensityUtils.dp(10)) {
                currentMargin = DensityUtils.dp(10);
            }
        }
        // The params object was changed in place; setLayoutParams still has to be called so that
        // the view requests a new layout.
        params.topMargin = currentMargin;
        binding.footerContainer.setLayoutParams(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2848098)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2848098);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Acts only when the parent fragment is a ModuleCinemaFragment; under any other parent, or
     * with no parent, the call does nothing.
     */
    public final void setViewPagerEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14299230)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14299230);
            return;
        }
        Fragment fragment = getParentFragment();
        if (fragment instanceof ModuleCinemaFragment) {
            ((ModuleCinemaFragment) fragment).viewPager.setUserInputEnabled(enabled);
        }
    }

    /**
     * onClick calls this on the old tab's list before hiding it. A null or unrecognized fragment,
     * or a null RecyclerView, is skipped.
     */
    public final void stopFragmentScroll(Fragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, 16292229)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, 16292229);
            return;
        }
        RecyclerView rv = null;
        if (fragment instanceof FollowCinemaListFragment) {
            FollowCinemaListFragment fragmentItem = (FollowCinemaListFragment) fragment;
            rv = fragmentItem.getRecyclerView();
        } else if (fragment instanceof CinemaNeighborFragment) {
            CinemaNeighborFragment fragmentItem = (CinemaNeighborFragment) fragment;
            rv = fragmentItem.getRecyclerView();
        } else if (fragment instanceof AreaBoxListFragment) {
            AreaBoxListFragment fragmentItem = (AreaBoxListFragment) fragment;
            rv = fragmentItem.getRecyclerView();
        }

        if (rv != null) {
            rv.stopScroll();
        }
    }

    @Override
    public void showError(Throwable t) {

    }

    public void showProgressSink() {

    }

    /**
     * binding is cleared here, so setCityText, getLocationView, adjustTopMargin and the ad
     * visibility callback must not run between onDestroyView and the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3727497)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3727497);
            return;
        }
        super.onDestroyView();
        binding = null;
    }

    /**
     * The banner survives view recreation because setupAdView reuses it, so it is released here,
     * with the fragment itself, rather than in onDestroyView.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3925512)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3925512);
            return;
        }
        super.onDestroy();
        if (adManager != null) {
            adManager.destroy();
        }
    }

    /**
     * Ignores DateCell events whose index is not 8. Unless the new date type is 27, scheduleIndex
     * is set to -1 before the date is applied, so openDatePicker then passes -1 as its week mode
     * value.
     */
    public void onEventMainThread(DateCell dateCell) {
        if (PatchProxy.isSupport(new Object[]{dateCell}, this, changeQuickRedirect, 3758464)) {
            PatchProxy.accessDispatch(new Object[]{dateCell}, this, changeQuickRedirect, 3758464);
            return;
        }
        if (dateCell.index != 8) {
            return;
        }
        CustomDate newCurrent = dateCell.date;
        if (newCurrent.dateType != 27) {
            dateView.scheduleIndex = -1;
        }
        dateView.setSelectedDate(newCurrent);

        reportDateSelection(dateCell.date);
    }

    /**
     * Dates without a start calendar are skipped. type is dateType plus one, so day mode 0 gives
     * 1, and the date text takes its form from the mode.
     */
    public final void reportDateSelection(CustomDate date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, 2887110)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, 2887110);
            return;
        }
        if (date.startCalendar == null) {
            return;
        }
        Calendar start = date.startCalendar;
        Calendar end = date.endCalendar;
        int year = start.get(Calendar.YEAR);
        int week = date.week;

        JsonParamBuilder builder = new JsonParamBuilder();
        builder.addInt("type", date.dateType + 1);

        StringBuilder dateBuilder = new StringBuilder();
        switch (date.dateType) {
            case 0://按天
                dateBuilder.append(com.sankuai.moviepro.common.utils.DateUtils.formatDateDay(start.getTimeInMillis()));
                break;
            // Week mode joins the start and end dates and adds a week-number label; mode 4 does
            // the same but adds the day count from daysBetween(start, end).
            case 1://按周
                dateBuilder.append(com.sankuai.moviepro.common.utils.DateUtils.formatDateDay(start.getTimeInMillis()));
                dateBuilder.append("——");
                dateBuilder.append(com.sankuai.moviepro.common.utils.DateUtils.formatDateDay(end.getTimeInMillis()));
                builder.addString("days", "第" + week + "周");
                break;
            case 2://按月
                dateBuilder.append(com.sankuai.moviepro.common.utils.DateUtils.formatCalendar(start, com.sankuai.moviepro.common.utils.DateUtils.YEAR_MONTH_FORMAT));
                break;
            case 3://按年
                dateBuilder.append(year);
                break;
            case 4:
                dateBuilder.append(com.sankuai.moviepro.common.utils.DateUtils.formatDateDay(start.getTimeInMillis()));
                dateBuilder.append("——");
                dateBuilder.append(com.sankuai.moviepro.common.utils.DateUtils.formatDateDay(end.getTimeInMillis()));
                long days = com.sankuai.moviepro.common.utils.DateUtils.daysBetween(start, end);
                builder.addString("days", days + "天");
                break;
        }
        builder.addString("date", dateBuilder.toString());
    }

    @Override
    public boolean isSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11804961)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11804961);
        }
        return checkDataAvailable(true);
    }

    /**
     * Merges the schedule lists of all the year entries, in the given order, into one list for the
     * date controller. A null event, a missing controller or an empty year list leaves the
     * schedules unchanged, so onReset still finds none and loads again.
     */
    @Override
    public void showMarketingEvent(AllDateMarketingEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 3568690)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 3568690);
            return;
        }
        if (event == null || dateView == null) return;

        if (!ListUtils.isEmpty(event.all)) {
            ArrayList<ScheduleVO> schedules = new ArrayList<>();
            for (AllDateMarketingEvent.YearScheduleVO y : event.all) {
                schedules.addAll(y.scheduleList);
            }
            dateView.setScheduleList(schedules);
        }
    }

    @Override
    @NonNull
    public MarketingEventPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15484725)) {
            return (MarketingEventPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15484725);
        }
        return new MarketingEventPresenter();
    }

    /**
     * Opens the date chooser for a result through moduleManager, starting from the current date.
     * It does nothing before initDateView has run, or while checkDataAvailable fails, in which
     * case a toast gives the reason.
     */
    public final void openDatePicker(MovieProBaseActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 12827049)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 12827049);
            return;
        }
        if (dateView == null || !checkDataAvailable(true)) {
            return;
        }

        // This local value hides the scheduleMode field, which stays unchanged. It takes the
        // current date's state only when default schedules exist and a schedule is chosen
        // (scheduleIndex 0 or above); otherwise it stays -1.
        int scheduleMode = -1;
        if (!ListUtils.isEmpty(CalendarDateController.defaultSchedules) && dateView.scheduleIndex >= 0) {
            scheduleMode = dateView.currentDate.state;
        }

        Bundle bundle = DateChooseBuilder.create(dateView.currentDate)
                .setTheme(8)
                .setDefaultRange("2015-02-18", 60)
                .setDefaultRangeOffset("2015-02-18", 0)
                .setSingleMode(true)
                .setExtra(true, "回到今日")
                .setSelectFlags(true, true, true, true, true, true)
                .setWeekMode(true, scheduleMode)
                .setShowToday(true)
                .setMinYear(366)
                .toBundle();
        moduleManager.openDateChoiceForResult(activity, bundle);
    }
}
