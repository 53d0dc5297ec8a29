/*
 * Shows one ranking page of heat or effective-play figures for series and variety content, with a
 * scrolling category and platform header, a date panel and a list that can replay live updates row
 * by row. The fragment keeps its query state in the presenter's queryParams; header, date-panel
 * and filter callbacks change those parameters and then call updateCalendarDateRange or
 * resetLists, which end in updateRealTime and presenter.reload. The presenter answers through the
 * MyHeatRankView callbacks (setData, showData, showHeatPage, showRankIndex, showHeatMovieId,
 * showError). Those callbacks fill HeatRankAdapter, whose animation flags and last-heat lists the
 * fragment clears before each fresh load. Scroll position drives a sticky header overlay, and the
 * share action builds an image or float-window intent from the rows currently in the adapter.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.model.entities.netcasting.MyHeatRank;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieOperator;
import com.sankuai.moviepro.model.entities.netcasting.SelectItem;
import com.sankuai.moviepro.model.entities.netcasting.SeriesTopRankDateRange;
import com.sankuai.moviepro.model.entities.netcasting.ShortPlayShare;
import com.sankuai.moviepro.model.entities.netcasting.ValueDesc;
import com.sankuai.moviepro.model.entities.netcasting.WbHotTitle;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.SeriesRankDetailList;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms.WebcastHeatRankPresenter;
import com.sankuai.moviepro.mvp.views.netcasitng.MyHeatRankView;
import com.sankuai.moviepro.ptrbase.fragment.PageNoRefreshRcFragment;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.activities.FloatWindowActivity;
import com.sankuai.moviepro.views.activities.MainActivity;
import com.sankuai.moviepro.views.adapter.netcasting.HeatRankAdapter;
import com.sankuai.moviepro.views.block.netcasting.NetcastingPanelView;
import com.sankuai.moviepro.views.block.netcasting.NetcastingSelectView;
import com.sankuai.moviepro.views.block.netcasting.TypeListTitleView;
import com.sankuai.moviepro.views.block.netcasting.WbHorizontalScrollHeader;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the presenter's view, a pager page the parent can switch to and stop, the listener for
 * the type filter, and the listener for clicks on the condition title row.
 */
public class WbCastHeatFragment extends PageNoRefreshRcFragment<MyHeatRank, WebcastHeatRankPresenter> implements
        MyHeatRankView,
        NetcastingPagerHost,
        NetcastingSelectView.OnItemSelectListener,
        TypeListTitleView.ConditionTypeClickListener {
    /**
     * Patch hook table checked at the start of most methods; when PatchProxy reports support for a
     * method's id, the call is dispatched there and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public APTextView dateText;
    public HeatRankAdapter heatAdapter;
    public ProgressBar progressBar;
    /**
     * Copied from hotTitle.networkHotValue in onCreate; values 1, 2 and 4 choose the titles,
     * tracking ids, filter-panel codes and share options used throughout.
     */
    public int hotType;
    public NetcastingPanelView filterView;
    public WbHotTitle hotTitle;
    public Context appContext;
    public TypeListTitleView typeListTitleView;
    public WbHorizontalScrollHeader scrollHeader;
    public APTextView titleText;
    /**
     * Set when the condition title is clicked while the sticky view is hidden, so the popup opens
     * only after the header has been scrolled into place and shown.
     */
    public boolean needsRefresh;
    public View stickyView;
    public ViewGroup rootContainer;
    /**
     * Pixel height left for placeholder rows after padEmptyRanks subtracts the rows, the header
     * and any navigation bar; zero when the content already fills the window.
     */
    public int remainingSpace;
    /**
     * Sum of the four fixed header bands (50, 44, 45 and 35 dp) that sit above the rows; at
     * density 2 it is 100 + 88 + 90 + 70 = 348 px.
     */
    public int headerHeight;
    /**
     * Snapshots of each row's heat description and bar value taken when a realtime list is shown
     * directly; showRankIndex rebuilds the bars from them during playback.
     */
    public List<String> heatDescList;
    public List<Float> barValueList;
    public CalendarDateController dateChooser;
    public LinearLayout headerLayout;
    /**
     * Copy of the newest realtime list; showHeatPage swaps its rows into the adapter one index at
     * a time, and only when its size matches the adapter's data.
     */
    public List<MyHeatRank> rankListBackup;
    public LinearLayoutManager linearLayoutManager;
    /**
     * True after a filter, date or tab change; it makes the next realtime showData draw the list
     * at once instead of scheduling a countdown update.
     */
    public boolean needsReload;
    /**
     * From the isLoadData argument; when false, updateRealTime returns without asking the
     * presenter to reload.
     */
    public boolean loadDataEnabled;
    /**
     * Hour and minute of the latest realtime update, appended to the share caption for a realtime
     * daily list.
     */
    public String lastDateStr;
    public boolean firstLoad;//首次加载时不显示加载浮层
    public int scrollOffset;
    /**
     * True between showOperator and hideOperator; hideOperator restores the plain empty text only
     * while it is set.
     */
    public boolean hasPendingImage;
    public LinearLayout emptyLayout;
    /**
     * Page id for most click events; short-play events use getShortPlayCid instead.
     */
    public String eventCid;

    public WbCastHeatFragment() {
        // When a patch is registered for this id, construction is handed to it and the field
        // defaults below are not set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5066097)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5066097);
            return;
        }
        needsRefresh = false;
        // Each band is converted from dp separately, so rounding happens per band before the sum.
        headerHeight = DensityUtils.dp2px(50.0f)
                + DensityUtils.dp2px(44.0f)
                + DensityUtils.dp2px(45.0f)
                + DensityUtils.dp2px(35.0f);
        loadDataEnabled = true;
        lastDateStr = "";
        firstLoad = true;
        scrollOffset = 0;
        eventCid = "c_hp4bxju4";
    }

    /**
     * Posted from updateDateRange after the scroll, so the header overlay, date text and sticky
     * view become visible together once the list has moved.
     */
    private void showHeaderViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16269871)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16269871);
            return;
        }
        if (headerLayout != null) {
            headerLayout.setVisibility(View.VISIBLE);
        }
        if (dateText != null) {
            dateText.setVisibility(View.VISIBLE);
        }
        if (stickyView != null) {
            stickyView.setVisibility(View.VISIBLE);
        }
        if (typeListTitleView != null) {
            // Posted again so that applyPendingUpdate runs after the visibility changes above have
            // been laid out; the popup then anchors to a visible title view.
            typeListTitleView.post(this::applyPendingUpdate);
        }
    }

    /**
     * Packs the constructor arguments into the fragment's arguments bundle so they can be read
     * back in onCreate; hotTitle must be non-null because onCreate reads networkHotValue from it
     * without a check.
     */
    public static WbCastHeatFragment newInstance(int seriesType, int platform, String seriesName, String platformName, WbHotTitle hotTitle, boolean loadData) {
        Object[] args = {Integer.valueOf(seriesType), Integer.valueOf(platform), seriesName, platformName, hotTitle, Byte.valueOf(loadData ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 6503123)) {
            return (WbCastHeatFragment) PatchProxy.accessDispatch(args, null, changeQuickRedirect, 6503123);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("platform", platform);
        bundle.putInt("seriesType", seriesType);
        bundle.putString("platformName", platformName);
        bundle.putString("seriesName", seriesName);
        bundle.putParcelable("hotTitle", hotTitle);

        // When false, the page is created without requesting data until loading is allowed.
        bundle.putBoolean("isLoadData", loadData);
        WbCastHeatFragment fragment = new WbCastHeatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handles a tap on the first hint tab: switches the query to heat ranking (rankType 0), marks
     * that tab selected, refreshes the calendar ranges and clears the list state before reloading
     * through resetLists.
     */
    private void selectHeatTab(TextView currentTextView, TextView selectTextView, View view) {
        if (PatchProxy.isSupport(new Object[]{currentTextView, selectTextView, view}, this, changeQuickRedirect, 2266341)) {
            PatchProxy.accessDispatch(new Object[]{currentTextView, selectTextView, view}, this, changeQuickRedirect, 2266341);
            return;
        }
        // rankType is changed before refreshCalendarData, so the calendar is rebuilt for the heat
        // ranking's date ranges.
        presenter.queryParams.rankType = 0;
        currentTextView.setSelected(true);
        selectTextView.setSelected(false);
        presenter.refreshCalendarData();
        dateChooser.updateNavigation();
        resetLists();
        if (heatAdapter != null) {
            heatAdapter.entranceType = 0;
        }
        if (hotType == 4) {
            EventTracker.writeClickWithArgs(getShortPlayCid(), "b_moviepro_d2wzvk80_mc", "item", getResources().getString(R.string.awl));
        } else {
            EventTracker.writeClickWithArgs(eventCid, "b_moviepro_zozluljt_mc", "type", "星河热度");
        }
    }

    /**
     * Mirror of selectHeatTab for the second tab: rankType 1 selects effective-play ranking, and
     * the adapter's entranceType follows so rows render that mode.
     */
    private void selectValidPlayTab(TextView currentTextView, TextView selectTextView, View view) {
        if (PatchProxy.isSupport(new Object[]{currentTextView, selectTextView, view}, this, changeQuickRedirect, 11133432)) {
            PatchProxy.accessDispatch(new Object[]{currentTextView, selectTextView, view}, this, changeQuickRedirect, 11133432);
            return;
        }
        presenter.queryParams.rankType = 1;
        currentTextView.setSelected(false);
        selectTextView.setSelected(true);
        presenter.refreshCalendarData();
        dateChooser.updateNavigation();
        resetLists();
        if (heatAdapter != null) {
            heatAdapter.entranceType = 1;
        }
        if (hotType == 4) {
            EventTracker.writeClickWithArgs(getShortPlayCid(), "b_moviepro_d2wzvk80_mc", "item", getResources().getString(R.string.o_));
        } else {
            EventTracker.writeClickWithArgs(eventCid, "b_moviepro_zozluljt_mc", "type", "有效播放");
        }
    }

    /**
     * Scrolls so that adapter position 1, the filter panel added as the second header after the
     * scroll header, sits just below the header overlay, using its height as the offset.
     */
    private void scrollToHeaderOffset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11660085)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11660085);
            return;
        }
        if (linearLayoutManager != null && headerLayout != null) {
            // Without the null checks this could run before onViewCreated has bound the views or
            // fetched the layout manager.
            linearLayoutManager.scrollToPositionWithOffset(1, headerLayout.getHeight());
        }
    }

    /**
     * Consumes the needsRefresh flag set by onConditionTypeClick; clearing it after the refresh
     * keeps a later showHeaderViews from reopening the popup.
     */
    private void applyPendingUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10638694)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10638694);
            return;
        }
        if (needsRefresh) {
            refreshTypeTitleView();
            needsRefresh = false;
        }
    }

    /**
     * Replaces the empty state with a promotional poster: the image is loaded asynchronously, and
     * only on success does the poster become the empty view, optionally clickable to open
     * contentJumperUrl.
     */
    @Override
    public void showOperator(NetMovieOperator operator) {
        if (PatchProxy.isSupport(new Object[]{operator}, this, changeQuickRedirect, 12516392)) {
            PatchProxy.accessDispatch(new Object[]{operator}, this, changeQuickRedirect, 12516392);
            return;
        }
        // Set before the load starts, so hideOperator can undo the empty view even if the image
        // arrives later or fails.
        hasPendingImage = true;
        View posterView = LayoutInflater.from(getActivity()).inflate(R.layout.g4, this.frameLayout, false);
        getHostActivity().imageLoader.loadIntoImageMWH(operator.contentPicUrl, new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                try {
                    ImageView imageView = posterView.findViewById(R.id.a2e);
                    imageView.setImageBitmap(bitmap);
                    if (!TextUtils.isEmpty(operator.contentJumperUrl)) {
                        posterView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri url = Uri.parse(operator.contentJumperUrl);
                                    intent.setData(url);
                                    WbCastHeatFragment.this.getHostActivity().startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    // The poster becomes the helper's empty view, and buildEmptyView then wraps it
                    // for the adapter.
                    viewHelper.emptyView = posterView;

                    adapter.setEmptyView(buildEmptyView(null));

                    // The list is shrunk to the screen height minus the filter panel's top and 50
                    // dp, so the poster fills only the space under the panel; setData and
                    // showError later restore MATCH_PARENT.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.getScreenHeight() - filterView.getTop() - DensityUtils.dp2px(50.0f));
                    recyclerView.setLayoutParams(lp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadFailed(Exception e) {
                // On a failed image load the poster is dropped and the plain empty message is
                // shown, but hasPendingImage stays true until hideOperator.
                viewHelper.emptyText = "当前暂无影片上榜";
                adapter.setEmptyView(buildEmptyView(null));
            }
        });

    }

    /**
     * Brings the header into its stuck position: both steps are posted so they run after the
     * current layout pass, first the scroll and then the visibility changes.
     */
    public final void updateDateRange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2552883)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2552883);
            return;
        }
        if (headerLayout != null && linearLayoutManager != null && recyclerView != null) {
            // Posting to headerLayout ensures its height is measured before scrollToHeaderOffset
            // uses it as the offset.
            headerLayout.post(this::scrollToHeaderOffset);
            recyclerView.post(this::showHeaderViews);
        }
    }

    /**
     * Resets list and animation state for a changed query and starts a new load; it does nothing
     * before the presenter exists.
     */
    public void resetLists() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15821845)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15821845);
            return;
        }
        if (presenter == null) {
            return;
        }
        // The loading overlay is shown before the reload so the stale rows are covered while the
        // request runs.
        showEmptyLayout();
        updateRealTime();
        heatAdapter.lastHeats.clear();
        heatAdapter.lastHeatDescs.clear();
        // Unlike loadNextPage, this clears playback and marks the first page, so the next
        // result is shown fresh instead of animated.
        heatAdapter.playbackEnabled = false;
        needsReload = true;
        presenter.firstPage = true;
        // animatedFlags and heatChangedFlags are cleared together by index, so both lists are
        // expected to be at least as long as animatedFlags.
        for (int i = 0; i < heatAdapter.animatedFlags.size(); i++) {
            heatAdapter.animatedFlags.set(i, false);
            heatAdapter.heatChangedFlags.set(i, false);
        }
    }

    /**
     * Copies the date chooser's current date into the query, decides whether the query is realtime
     * (today) and reloads. Yearly queries (dateType 3) use the first day of the selected year as
     * queryDate; other types use the start day.
     */
    public final void updateCalendarDateRange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1729958)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1729958);
            return;
        }
        if (firstLoad) {
            firstLoad = false;
        } else {
            showEmptyLayout();
        }
        String dateRange;
        // A yearly selection is sent as the year followed by -01-01, so every date inside that
        // year produces the same query.
        if (dateChooser.getCurrentDate().dateType == 3) {
            dateRange = DateUtils.formatCalendar(dateChooser.getCurrentDate().startCalendar, DateUtils.YEAR_FORMAT) + "-01-01";
        } else {
            dateRange = DateUtils.formatCalendar(dateChooser.getCurrentDate().startCalendar, DateUtils.dayFormat);
        }
        presenter.queryParams.queryDate = dateRange;
        presenter.queryParams.dateType = dateChooser.getCurrentDate().dateType;
        // Realtime mode holds only when the formatted query date equals today's string; a yearly
        // query matches only if today is the first day of the year.
        filterView.setRealTime(DateUtils.getTodayString().equals(dateRange));
        if (filterView.isRealTime()) {
            needsReload = true;
        }
        heatAdapter.lastHeats.clear();
        updateRealTime();
    }

    /**
     * Only cancels the presenter's outstanding list and heat-rank requests; it does not start a
     * new load.
     */
    @Override
    public void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10891463)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10891463);
            return;
        }
        if (presenter != null) {
            getPresenter().cancelRequests();
            getPresenter().cancelHeatRankRequests();
        }
    }

    /**
     * Single entry point for reloading: row animation is enabled only in realtime mode, and the
     * presenter is told which mode to load.
     */
    public void updateRealTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8643861)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8643861);
            return;
        }
        if (!loadDataEnabled) {
            return;
        }

        boolean isRealTime = filterView.isRealTime();
        heatAdapter.animationEnabled = isRealTime;
        // Every reload goes through here, so setting loadDataEnabled to false stops all of the
        // reload paths in this class.
        presenter.reload(isRealTime);
    }

    /**
     * Runs after the presenter has the available date ranges: shows the filter panel, configures
     * the heat/effective-play toggle for this series type, then calls updateCalendarDateRange to
     * issue the first real query.
     */
    @Override
    public void onDateRangeLoaded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14458567)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14458567);
            return;
        }
        filterView.setVisibility(View.VISIBLE);
        if (dateChooser != null) {
            dateChooser.updateNavigation();
        }
        // The negative codes passed to updateData vary by hotType and rankType and are passed
        // through unchanged; hotType 4 passes none here.
        if (hotType == 1) {
            if (presenter.queryParams.rankType == 0) {
                filterView.updateData("", "", -2, false);
            } else if (presenter.queryParams.rankType == 1) {
                filterView.updateData("", "", -1, false);
            }
        } else if (hotType == 2) {
            filterView.updateData("", "", -3, false);
        }
        // The toggle row appears only for series types that have more than one ranking; it is GONE
        // when the platform hides effective play, VISIBLE otherwise.
        if (presenter.hasMultipleSeries(presenter.queryParams.seriesType)) {
            // GONE here removes the row's space, while the other branch below uses INVISIBLE,
            // which keeps its space.
            if (hasNoEffectivePlay(presenter.queryParams.platformId)) {
                filterView.rootLayout.setVisibility(View.GONE);
            } else {
                filterView.rootLayout.setVisibility(View.VISIBLE);
            }
            final TextView heatView = this.filterView.firstHintText;
            final TextView validPlayView = this.filterView.secondHintText;
            heatView.setText(getResources().getString(R.string.awl));
            validPlayView.setText(getResources().getString(R.string.o_));

            if (presenter.queryParams.rankType == 0) {
                heatView.setSelected(true);
                validPlayView.setSelected(false);
            } else {
                heatView.setSelected(false);
                validPlayView.setSelected(true);
            }
            heatView.setOnClickListener(view -> selectHeatTab(heatView, validPlayView, view));
            validPlayView.setOnClickListener(view -> selectValidPlayTab(heatView, validPlayView, view));
        } else {
            // With one ranking the toggle row is hidden but still takes its space, so the panel
            // height does not change between series types.
            filterView.rootLayout.setVisibility(View.INVISIBLE);
        }
        // Issues the query for the loaded ranges; on the first call firstLoad suppresses the
        // loading overlay.
        updateCalendarDateRange();

        filterView.setVisibility(View.VISIBLE);
    }

    /**
     * Enables or disables the second tab for a chosen date while the heat ranking is active; under
     * rankType 1 the tab's state is left as it was.
     */
    public final void updateCalendarEnabled(CustomDate customDate) {
        if (PatchProxy.isSupport(new Object[]{customDate}, this, changeQuickRedirect, 687691)) {
            PatchProxy.accessDispatch(new Object[]{customDate}, this, changeQuickRedirect, 687691);
            return;
        }
        // Example: on the heat ranking, picking a date outside the effective-play ranges reported
        // by isDateInRange disables the second tab, so the user cannot switch to a ranking with no
        // data for that date.
        if (presenter.queryParams.rankType == 0) {
            if (presenter.isDateInRange(presenter.queryParams.seriesType, customDate)) {
                filterView.secondHintText.setEnabled(true);
            } else {
                filterView.secondHintText.setEnabled(false);
            }
        }
    }

    /**
     * Builds the page title from hotType, seriesType and rankType, and picks the live or history
     * update note; it returns early until the presenter has a current date range.
     */
    public final void updateTitleText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15029591)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15029591);
            return;
        }
        if (presenter == null || presenter.currentRange == null) {
            return;
        }
        // The live updateInfo is used only when the selected day is today and the selection is not
        // yearly; every other case gets historyUpdateInfo.
        String updateInfo = DateUtils.getTodayString().equals(DateUtils.formatDateDay(dateChooser.getCurrentDate().startCalendar.getTimeInMillis())) && dateChooser.getCurrentDate().dateType != 3
                ? presenter.currentRange.updateInfo : presenter.currentRange.historyUpdateInfo;
        // Fallback title, kept whenever hotType or seriesType matches none of the cases below.
        String queryTitle = "星河全网热度榜";
        if (hotType == 2) {
            switch (presenter.queryParams.seriesType) {
                case 0:
                    if (appContext != null) {
                        queryTitle = appContext
                                .getString(R.string.w1);
                    }
                    break;

                case 1:
                    queryTitle = "星河电视综艺热度榜";
                    break;

                case 2:
                    queryTitle = "星河网络综艺热度榜";
                    break;
            }
        } else if (hotType == 1) {
            switch (presenter.queryParams.seriesType) {
                case 0:
                    if (appContext != null) {
                        if (presenter.queryParams.rankType == 0) {
                            queryTitle = appContext
                                    .getString(R.string.w1);
                        } else {
                            queryTitle = appContext
                                    .getString(R.string.w0);
                        }
                    }
                    break;

                case 1:
                    queryTitle = (presenter.queryParams.rankType == 0) ? "星河电视剧热度榜" : "星河电视剧有效播放榜";
                    break;

                case 2:
                    queryTitle = (presenter.queryParams.rankType == 0) ? "星河网络剧热度榜" : "星河网络剧有效播放榜";
                    break;

                case 3:
                    queryTitle = (presenter.queryParams.rankType == 0) ? "星河短剧热度榜" : "星河短剧有效播放榜";
                    break;
            }
        } else if (hotType == 4) {
            // Short-play titles embed the selected series name between the fixed prefix and the
            // ranking suffix.
            queryTitle = (presenter.queryParams.rankType == 0) ? "星河" + presenter.queryParams.seriesName + "热度榜" : "星河" + presenter.queryParams.seriesName + "有效播放榜";
        }

        filterView.bindInfo(queryTitle, updateInfo, queryTitle);
        if (titleText != null) {
            titleText.setText(queryTitle);
        }
        // For non-realtime data the header's date text copies the date panel's label; in realtime
        // mode showHeatMovieId sets it from the update time.
        if (filterView.dateView != null && !filterView.isRealTime()) {
            dateText.setText(filterView.dateView.getDateTextStr());
        }
    }

    // Pads the list with placeholder rows so the content fills the screen
    public final void padEmptyRanks(List<MyHeatRank> ranks) {
        if (PatchProxy.isSupport(new Object[]{ranks}, this, changeQuickRedirect, 1512046)) {
            PatchProxy.accessDispatch(new Object[]{ranks}, this, changeQuickRedirect, 1512046);
            return;
        }
        if (ListUtils.isEmpty(ranks)) {
            return;
        }

        // Worked example: window 2000 px, 10 items of 100 px and headerHeight 348 give 1000 <
        // 2000, remaining 2000 - 1000 - 348 = 652, and after a 96 px navigation bar 556.
        int itemCount = ranks.size();
        int actualHeight = DensityUtils.getWindowHeight(getActivity());
        int itemHeight = HeatRankAdapter.emptyItemHeight;
        int idealHeight = itemCount * itemHeight;
        if (idealHeight < actualHeight) {
            // The header is subtracted only after the comparison, so a list shorter than the
            // window can still end with remainingSpace below zero.
            remainingSpace = actualHeight - idealHeight - headerHeight;

            // No padding rows are added when the header already consumes the space.
            if (remainingSpace < 0) {
                remainingSpace = 0;
                return;
            }

            FragmentActivity activity = getActivity();
            // The navigation bar is subtracted after the zero check, so remainingSpace can still
            // end up negative here.
            if (activity != null && DensityUtils.hasNavigationBar(activity)) {
                remainingSpace -= DensityUtils.getNavigationBarHeight(activity, false);
            }

            // Continuing the example, 556 / 100 + 1 gives 6 rows and 556 % 100 gives 56: five rows
            // use the default height and the last one is sized to the 56 px remainder.
            int additionalRows = remainingSpace / itemHeight + 1;
            int remainder = remainingSpace % itemHeight;

            for (int i = 0; i < additionalRows; i++) {
                MyHeatRank rank = new MyHeatRank();
                rank.seriesId = -2L;

                // Only the last row gets an explicit height; the others keep MyHeatRank's default
                // itemEmptyViewHeight.
                if (i == additionalRows - 1) {
                    rank.itemEmptyViewHeight = remainder;
                }
                ranks.add(rank);
            }
        } else {
            remainingSpace = 0;
        }
    }

    /**
     * Opens the title popup of the condition title view, provided the view and both of its child
     * containers are present.
     */
    public final void refreshTypeTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13211799)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13211799);
            return;
        }
        if (typeListTitleView != null && typeListTitleView.titleView != null && typeListTitleView.titleContainer != null) {
            typeListTitleView.showTitleAndPopup(typeListTitleView.titleView, typeListTitleView.titleContainer);
        }
    }

    /**
     * Undoes showOperator by removing the poster empty view and restoring the default empty
     * message; it is a no-op when no operator was shown.
     */
    @Override
    public void hideOperator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14922095)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14922095);
            return;
        }
        // The flag check keeps a hideOperator with no operator shown from replacing an error view
        // set by other paths.
        if (hasPendingImage) {
            hasPendingImage = false;
            viewHelper.emptyView = null;
            viewHelper.emptyText = "当前暂无影片上榜";
            adapter.setEmptyView(buildEmptyView(null));
        }
    }

    /**
     * Creates the date/filter panel as the second adapter header and connects it to the
     * presenter's date controller; the panel stays GONE until date ranges or data arrive.
     */
    public final void initCalendar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8418399)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8418399);
            return;
        }
        // Marked realtime at first so the initial load, for today, runs in realtime mode until
        // updateCalendarDateRange recomputes the flag.
        filterView = new NetcastingPanelView(getContext());
        filterView.setRealTime(true);
        filterView.setVisibility(View.GONE);
        adapter.addHeaderView(filterView);
        filterView.dateController = dateChooser;
        dateChooser.addDateView(filterView.dateView, filterView);
        // Both date-step callbacks only record clicks; the reload itself comes through the
        // selection listener below.
        dateChooser.setDateChangeListener(new DateRangeListener() {
            @Override
            public void onStartChanged(CustomDate date, boolean save) {
                if (presenter.currentRange != null && presenter.currentRange.preOrNextDayBuriedPoint != null) {
                    String cid = presenter.currentRange.preOrNextDayBuriedPoint.cid;
                    String bid = presenter.currentRange.preOrNextDayBuriedPoint.bid;

                    if (hotType == 4) {
                        EventTracker.writeClickWithArgs(getShortPlayCid(), "b_moviepro_42ezlhtp_mc", "item", ((TextView) filterView.getNextView()).getText());
                    } else {
                        if (dateChooser.getCurrentDate().dateType == 2) {
                            EventTracker.writeClickWithArgs(cid, bid, "item", "后一月");
                        } else if (dateChooser.getCurrentDate().dateType == 3) {
                            EventTracker.writeClickWithArgs(cid, bid, "item", "后一年");
                        } else {
                            EventTracker.writeClickWithArgs(cid, bid, "item", "后一天");
                        }
                    }
                }
            }

            @Override
            public void onEndChanged(CustomDate date, boolean save) {
                if (presenter.currentRange != null && presenter.currentRange.preOrNextDayBuriedPoint != null) {
                    String cid = presenter.currentRange.preOrNextDayBuriedPoint.cid;
                    String bid = presenter.currentRange.preOrNextDayBuriedPoint.bid;

                    if (hotType == 4) {
                        EventTracker.writeClickWithArgs(getShortPlayCid(), "b_moviepro_42ezlhtp_mc", "item", ((TextView) filterView.getPreView()).getText());
                    } else {
                        if (dateChooser.getCurrentDate().dateType == 2) {
                            EventTracker.writeClickWithArgs(cid, bid, "item", "前一月");
                        } else if (dateChooser.getCurrentDate().dateType == 3) {
                            EventTracker.writeClickWithArgs(cid, bid, "item", "前一年");
                        } else {
                            EventTracker.writeClickWithArgs(cid, bid, "item", "前一天");
                        }
                    }
                }
            }
        });

        // Selecting a date rebuilds the query (updateCalendarDateRange) before updating the second
        // tab's enabled state for that date.
        dateChooser.setSelectListener(new DateSelectionListener() {
            @Override
            public void onDateSelected(CustomDate customDate, boolean selectSave) {
                updateCalendarDateRange();
                updateCalendarEnabled(customDate);
            }

            @Override
            public void onReset() {
                // onReset records the calendar click and opens the full date chooser; the cast to
                // Activity assumes the fragment's context is an Activity.
                if (hotType == 4) {
                    EventTracker.writeClickWithArgs(getShortPlayCid(), "b_moviepro_2t3cqqt6_mc");
                } else {
                    if (presenter.currentRange != null && presenter.currentRange.clickCalendarBuriedPoint != null) {
                        EventTracker.writeClickWithArgs(presenter.currentRange.clickCalendarBuriedPoint.cid, presenter.currentRange.clickCalendarBuriedPoint.bid);
                    }
                }
                if (getContext() != null) {
                    presenter.openDateChooser((Activity) getContext());
                }
            }
        });
        // The extra label is only inflated for hotType 1 and 4; setData later hides it for
        // non-daily dates or when there is no report text.
        if (hotType == 1 || hotType == 4) {
            filterView.inflateExtraLabel();
        }
    }

    /**
     * Creates the horizontal category/platform header as the first adapter header and handles its
     * selection changes, which update the query and reset the list.
     */
    public final void initHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8487931)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8487931);
            return;
        }
        scrollHeader = new WbHorizontalScrollHeader(getContext());
        adapter.addHeaderView(scrollHeader);
        // For short plays, the first entry of shortPlayList provides the initial seriesName used
        // in titles and share text.
        if (hotType == 4) {
            if (!ListUtils.isEmpty(hotTitle.shortPlayList)) {
                presenter.queryParams.seriesName = hotTitle.shortPlayList.get(0).desc;
            }
        }
        // Every selection change ends in resetLists, so it always triggers a reload, even when
        // only the platform changed.
        scrollHeader.bind(hotTitle, knbManager, new WbHorizontalScrollHeader.SelectionListener() {
            @Override
            public void onSelectionChanged(int seriesType, int platformId, String seriesName, String platformName) {
                boolean platformChanged = presenter.queryParams.platformId != platformId;
                presenter.queryParams.platformId = platformId;
                presenter.queryParams.platformName = platformName;

                // The change was detected before platformId was assigned above.
                if (platformChanged) {
                    EventTracker.writeClickWithArgs(eventCid, "b_ndcbmt6f", "item", platformName);
                }
                boolean hasNoEffectivePlay = hasNoEffectivePlay(platformId);
                // networkHotValue 4 gets extra handling: a series change rebuilds the platform
                // chips for the new series, and a platform that hides effective play forces the
                // heat ranking back on.
                if (presenter.queryParams.networkHotValue == 4) {
                    if (presenter.queryParams.seriesType != seriesType) {
                        scrollHeader.showPlatformsForSeries(seriesType, presenter.queryParams.platformId);
                        EventTracker.writeClickWithArgs(getShortPlayCid(), "b_moviepro_8jsq79zu_mc", "item", seriesName);
                    } else {
                        // Without this fallback the query would keep asking for effective play on
                        // a platform that does not offer it.
                        if (hasNoEffectivePlay && presenter.queryParams.rankType == 1) {
                            presenter.queryParams.rankType = 0;
                            if (heatAdapter != null) {
                                heatAdapter.entranceType = 0;
                            }
                        }
                        EventTracker.writeClickWithArgs(getShortPlayCid(), "b_moviepro_upxepi28_mc", "item", platformName);
                    }
                }
                // A new series clears the type filter, so a genre chosen for the old series is not
                // applied to the new one.
                if (presenter.queryParams.seriesType != seriesType) {
                    presenter.typeFilter = "";

                    presenter.queryParams.seriesType = seriesType;
                    presenter.queryParams.seriesName = seriesName;
                    EventTracker.writeClickWithArgs(eventCid, "b_zjxkk9re", "item", seriesName);
                }
                // Keeps the current date if the new series supports the current dateType and the
                // date lies within its range; otherwise it jumps to the series' first ranking and
                // first date range.
                if (hasDateType(seriesType) && isDateInRange(seriesType, presenter.queryParams.dateType)) {
                    presenter.refreshCalendarData();
                    dateChooser.updateNavigation();
                } else {
                    // The fallback takes rankType from the first detail list and the date from
                    // that list's first range; with no ranges for the series, the query keeps its
                    // previous date.
                    List<SeriesRankDetailList> seriesRanges = presenter.seriesRangeMap.get(seriesType);
                    if (!ListUtils.isEmpty(seriesRanges)) {
                        List<SeriesTopRankDateRange> rangeList = seriesRanges.get(0).list;
                        presenter.queryParams.rankType = seriesRanges.get(0).rankType;
                        if (!ListUtils.isEmpty(rangeList)) {
                            SeriesTopRankDateRange range = rangeList.get(0);
                            presenter.queryParams.dateType = range.dateType;
                            CustomDate customDate = new CustomDate();
                            customDate.dateType = range.dateType;
                            customDate.startCalendar = DateUtils.parseCalendar(range.curDate, DateUtils.dayFormat);
                            customDate.endCalendar = null;
                            dateChooser.setSelectedDate(customDate);
                            presenter.refreshCalendarData();
                            dateChooser.updateDateViews();
                            dateChooser.updateNavigation();
                        }
                    }
                }
                // Same visibility rule as onDateRangeLoaded, except the hidden case here uses
                // INVISIBLE for both branches.
                if (presenter.hasMultipleSeries(presenter.queryParams.seriesType)) {
                    if (!hasNoEffectivePlay) {
                        filterView.rootLayout.setVisibility(View.VISIBLE);
                    } else {
                        filterView.rootLayout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    filterView.rootLayout.setVisibility(View.INVISIBLE);
                }

                // The query's networkHotValue is restored from hotTitle after the short-play
                // branch above has used its current value.
                presenter.queryParams.networkHotValue = hotTitle.networkHotValue;
                presenter.fromCache = false;

                String queryDate;
                if (dateChooser.getCurrentDate().dateType == 3) {
                    queryDate = DateUtils.formatCalendar(dateChooser.getCurrentDate().startCalendar, DateUtils.YEAR_FORMAT) + "-01-01";
                } else {
                    queryDate = DateUtils.formatCalendar(dateChooser.getCurrentDate().startCalendar, DateUtils.dayFormat);
                }

                // Realtime is recomputed from the possibly changed date before resetLists, so
                // updateRealTime reloads in the right mode.
                filterView.setRealTime(DateUtils.getTodayString().equals(queryDate));
                resetLists();
            }


        });
    }

    /**
     * Tells whether the chooser's current start date falls in the given series' range for
     * dateType; only the first range with that dateType is checked, and false is returned when
     * none matches.
     */
    public boolean isDateInRange(int seriesType, int dateType) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(seriesType), Integer.valueOf(dateType)}, this, changeQuickRedirect, 14463616)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(seriesType), Integer.valueOf(dateType)}, this, changeQuickRedirect, 14463616)).booleanValue();
        }
        Calendar currentDate = dateChooser.getCurrentDate().startCalendar;
        List<SeriesTopRankDateRange> dateRanges = presenter.getSeriesRanges(seriesType);
        if (!ListUtils.isEmpty(dateRanges)) {
            int rangeSize = dateRanges.size();
            for (int i = 0; i < rangeSize; i++) {
                SeriesTopRankDateRange currRange = dateRanges.get(i);
                // Later ranges with the same dateType are never consulted, because this branch
                // always returns.
                if (currRange.dateType == dateType) {
                    Calendar startDate = DateUtils.parseCalendar(currRange.startDate, DateUtils.dayFormat);
                    Calendar endDate = DateUtils.parseCalendar(currRange.endDate, DateUtils.dayFormat);
                    // For yearly ranges the year field (Calendar.get(1), the YEAR field) is
                    // compared first, so any date whose year lies between the start and end years
                    // passes even if the day is outside the exact dates.
                    if (currRange.dateType == 3 && (currentDate.get(1) >= startDate.get(1) && currentDate.get(1) <= endDate.get(1))) {
                        return true;
                    }
                    // Non-yearly ranges, and yearly ones whose year check fails, fall through to
                    // the exact day comparison.
                    return DateUtils.isBetween(currentDate, startDate, endDate);
                }
            }
        }
        return false;
    }

    /**
     * Returns true only when the list is at scroll offset zero and the presenter's data came from
     * cache; the measured offset is also stored in scrollOffset.
     */
    public boolean isScrolledToTop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12664985)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12664985)).booleanValue();
        }
        if (recyclerView == null) {
            return false;
        }
        scrollOffset = recyclerView.computeVerticalScrollOffset();
        // At the top with fresh, uncached data this still returns false, which keeps the network
        // error banner hidden.
        if (scrollOffset == 0) {
            return presenter.fromCache;
        }
        return false;
    }

    /**
     * Shows a presenter message in the host's network error banner, but only for the overall
     * series list (seriesType 0, platform 0, networkHotValue 1); other lists hide the banner.
     */
    @Override
    public void showHeatMessage(String tips) {
        if (PatchProxy.isSupport(new Object[]{tips}, this, changeQuickRedirect, 8605854)) {
            PatchProxy.accessDispatch(new Object[]{tips}, this, changeQuickRedirect, 8605854);
            return;
        }
        dateChooser.refresh();
        emptyLayout.setVisibility(View.GONE);
        FragmentActivity activity = getActivity();
        if (!(activity instanceof MainActivity)) {
            return;
        }
        MainActivity mainActivity = (MainActivity) activity;
        // Even in that case the banner appears only while isScrolledToTop holds, that is at the
        // top with cached data.
        if (presenter.queryParams.seriesType == 0 && presenter.queryParams.platformId == 0 && presenter.queryParams.networkHotValue == 1) {
            mainActivity.networkErrorView.setText(tips);
            mainActivity.setNetworkErrorVisible(isScrolledToTop());
        } else {
            mainActivity.setNetworkErrorVisible(false);
        }
    }

    /**
     * The adapter is built with the presenter's rankType at creation time; the tab handlers later
     * update entranceType directly.
     */
    @Override
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10343442)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10343442);
        }
        this.heatAdapter = new HeatRankAdapter(getActivity(), presenter, presenter.queryParams.rankType);
        return this.heatAdapter;
    }

    /**
     * Called when the parent pager changes tab: a page whose networkHotValue differs from tabIndex
     * stops and cancels its heat requests, while the matching page resumes and reloads for its
     * current date.
     */
    @Override
    public void scrollToTab(int offset, int tabIndex) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(offset), Integer.valueOf(tabIndex)}, this, changeQuickRedirect, 4522718)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(offset), Integer.valueOf(tabIndex)}, this, changeQuickRedirect, 4522718);
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        // With hotTitle null the else branch runs, so the page resumes.
        if (hotTitle != null && tabIndex != hotTitle.networkHotValue) {
            presenter.stopped = true;
            presenter.cancelHeatRankRequests();
        } else {
            presenter.stopped = false;
            updateCalendarDateRange();
        }
    }

    @Override
    @NonNull
    public WebcastHeatRankPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13824023)) {
            return (WebcastHeatRankPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13824023);
        }
        return new WebcastHeatRankPresenter(getActivity());
    }

    /**
     * Reads the construction arguments, then seeds the presenter's query with them after
     * super.onCreate. A missing bundle leaves hotTitle null, which the next statement
     * dereferences.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7335970)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 7335970);
            return;
        }
        String platformName = "";
        int platformId = 0;
        int seriesType = 0;
        String seriesName = "";

        // Arguments are read before super.onCreate; the presenter fields are only touched after
        // it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            platformId = bundle.getInt("platform");
            seriesType = bundle.getInt("seriesType");
            hotTitle = bundle.getParcelable("hotTitle");
            loadDataEnabled = bundle.getBoolean("isLoadData");
            platformName = bundle.getString("platformName");
            seriesName = bundle.getString("seriesName");
        }
        // hotType is fixed here for the page's lifetime; selection changes alter queryParams but
        // not this field.
        hotType = hotTitle.networkHotValue;

        // The error view's retry goes through onEmptyClick to onRetry.
        super.onCreate(savedInstanceState);
        viewHelper.errorView = viewHelper.createBackgroundView(this::onEmptyClick);
        presenter.queryParams.platformId = platformId;
        presenter.queryParams.seriesType = seriesType;
        presenter.queryParams.networkHotValue = hotTitle.networkHotValue;
        presenter.queryParams.dateType = 0;
        presenter.queryParams.seriesName = seriesName;
        presenter.queryParams.platformName = platformName;
        dateChooser = presenter.dateView;

        // Pages with hotType 2 start stopped; scrollToTab with the matching tab index is what sets
        // stopped back to false.
        if (hotType == 2) {
            presenter.stopped = true;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10116592)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10116592);
            return;
        }
        presenter.cancelRequests();
        super.onDestroy();
    }

    /**
     * Receives date-cell events from the date picker and acts only on cells whose index equals
     * hotType plus 390, so each page ignores the other pages' pickers.
     */
    public void onEventMainThread(DateCell dateCell) {
        if (PatchProxy.isSupport(new Object[]{dateCell}, this, changeQuickRedirect, 7297037)) {
            PatchProxy.accessDispatch(new Object[]{dateCell}, this, changeQuickRedirect, 7297037);
            return;
        }
        // Example: a page with hotType 4 only accepts cells with index 394.
        if (dateCell.index == (hotType + 390)) {
            CustomDate customDate = dateCell.date;
            if (customDate.dateType == 0) {
                if (presenter.dateView != null && presenter.dateView.getCurrentDate().dateType == 0 && DateUtils.daysBetween(customDate.startCalendar, dateChooser.limitDate.endCalendar) < 0) {
                    // A day after the limit's end is clamped to it (as NetMovieFragment does). This
                    // assigns the limit's Calendar object itself, not a copy, so later changes to
                    // either calendar affect both.
                    dateCell.date.startCalendar = dateChooser.limitDate.endCalendar;
                }
            }
            // The enabled check, selection and calendar refresh run in this order, so the second
            // tab reflects the new date before the ranges are rebuilt.
            updateCalendarEnabled(customDate);
            dateChooser.setSelectedDate(customDate);
            presenter.refreshCalendarData();
        }
    }

    /**
     * Pausing stops the presenter from updating the page.
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9166464)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9166464);
            return;
        }
        super.onPause();
        if (presenter != null) {
            presenter.stopped = true;
        }
    }

    /**
     * Resuming restarts the presenter only when the page is the visible one; an off-screen page
     * stays stopped until scrollToTab picks it.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5053945)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5053945);
            return;
        }
        super.onResume();
        // getUserVisibleHint is read after super.onResume, so it reflects the pager's current
        // page.
        if (presenter != null && getUserVisibleHint()) {
            presenter.stopped = false;
        }
    }

    /**
     * Binds views and builds the adapter headers; initHeader runs before initCalendar so the
     * scroll header is adapter position 0 and the filter panel position 1, which
     * scrollToHeaderOffset depends on.
     */
    @Override
    public void onViewCreated(View view, Bundle inState) {
        if (PatchProxy.isSupport(new Object[]{view, inState}, this, changeQuickRedirect, 7308553)) {
            PatchProxy.accessDispatch(new Object[]{view, inState}, this, changeQuickRedirect, 7308553);
            return;
        }
        super.onViewCreated(view, inState);
        // bindViews must run before the typeListTitleView and dateText calls below, which would
        // otherwise hit null fields.
        bindViews(view);
        appContext = view.getContext();
        presenter.setLoading(true);
        progressBar = view.findViewById(R.id.b6q);
        emptyLayout = view.findViewById(R.id.b6d);
        emptyLayout.setVisibility(View.GONE);
        // Both init methods call adapter.addHeaderView, so the adapter must already exist at this
        // point.
        initHeader();
        initCalendar();

        // The fragment listens to both the title view and the adapter, so condition clicks from
        // the sticky title and from the in-list title row reach the same handler.
        typeListTitleView.setRequestListener(this);
        typeListTitleView.setConditionTypeClickListener(this);
        heatAdapter.requestListener = this;
        heatAdapter.conditionClickListener = this;

        if ("en".equals(AppConfig.language)) {
            dateText.setTypeface(Typeface.DEFAULT);
        } else {
            dateText.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
        }
        // The title view receives the parent's refresh layout only when the parent is the expected
        // host type.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WbCastHeatRootParentFragment) {
            typeListTitleView.setPtrDrarevelFrameLayout(((WbCastHeatRootParentFragment) parentFragment).refreshLayout);
        }
        // The layout manager is cached for scrollToHeaderOffset and for the scroll checks below.
        linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Window y at which the filter panel's top reaches the bottom of the fixed 44 dp and
            // 50 dp bars under the status bar; the panel is treated as stuck from there on.
            final int stickyTop = DensityUtils.dp2px(44.0f) + DensityUtils.dp2px(50.0f) + AppConfig.statusBarHeight;

            final int bottomPadding = DensityUtils.dp2px(45.0f);

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the banner is re-evaluated because isScrolledToTop depends
                // on the scroll offset.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.stopScroll();
                    ((MainActivity) getActivity()).setNetworkErrorVisible(isScrolledToTop());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (linearLayoutManager == null) {
                    return;
                }

                int[] location = new int[2];
                filterView.getLocationInWindow(location);
                // Example at density 1 with a 24 px status bar: stickyTop is 118, so the header
                // overlay appears once the panel's top is at y 118 or above and hides again when
                // it moves lower.
                if (location[1] <= stickyTop) {
                    if (headerLayout.getVisibility() != View.VISIBLE) {
                        headerLayout.setVisibility(View.VISIBLE);
                    }
                    // Without realtime the date text appears 25 dp later (y 93 in the example); in
                    // realtime it waits until most of the panel has passed, e.g. a 200 px panel
                    // gives 118 - (200 - 45 - 15) = -22.
                    int lowerThreshold = stickyTop - DensityUtils.dp2px(25.0f);
                    int upperThreshold = lowerThreshold;
                    // In realtime upperThreshold replaces lowerThreshold, which is then unused.
                    if (filterView.isRealTime()) {
                        upperThreshold = stickyTop - (filterView.getMeasuredHeight() - bottomPadding - DensityUtils.dp2px(15.0f));
                    }
                    if (location[1] <= upperThreshold) {
                        dateText.setVisibility(View.VISIBLE);
                    } else {
                        dateText.setVisibility(View.GONE);
                    }
                } else {
                    if (headerLayout.getVisibility() != View.GONE) {
                        headerLayout.setVisibility(View.GONE);
                    }
                }
                // The sticky view appears when the panel has scrolled up by its height minus 45
                // dp; with a 200 px panel that is y 118 - 155 = -37.
                if (location[1] <= stickyTop - (filterView.getMeasuredHeight() - bottomPadding)) {
                    if (stickyView.getVisibility() != View.VISIBLE) {
                        stickyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (stickyView.getVisibility() != View.GONE) {
                        stickyView.setVisibility(View.GONE);
                    }
                }
            }
        });

        // setHeaderAndEmpty(true) keeps the headers visible while the empty view is shown, so the
        // panel stays usable with no rows.
        heatAdapter.bindToRecyclerView(this.recyclerView);
        heatAdapter.setHeaderAndEmpty(true);
        // Giving the container a click listener that does nothing consumes taps so they do not
        // reach views underneath.
        rootContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Reused for live refresh rather than paging: only when the presenter's date is today does it
     * reset the adapter's heat state with playback on and firstPage false, then mark the presenter
     * as loading; other dates do nothing.
     */
    @Override
    public void loadNextPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2939432)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2939432);
            return;
        }
        if (isAdded()) {
            if (presenter == null) {
                return;
            }
            // The isAdded and presenter checks keep this from touching views after the fragment is
            // detached.
            if (presenter.isToday()) {
                showEmptyLayout();
                heatAdapter.resetHeatState();
                heatAdapter.playbackEnabled = true;
                needsReload = true;
                presenter.firstPage = false;
                for (int i = 0; i < heatAdapter.animatedFlags.size(); i++) {
                    heatAdapter.animatedFlags.set(i, false);
                    heatAdapter.heatChangedFlags.set(i, false);
                }
                this.presenter.setLoading(true);
            }
        }
    }

    /**
     * Prepares a fresh first page without playback animation and reloads through updateRealTime.
     */
    @Override
    public void showLoadingView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15082897)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15082897);
            return;
        }
        if (heatAdapter != null) {
            heatAdapter.playbackEnabled = false;
        }
        if (presenter != null) {
            presenter.firstPage = true;
        }
        updateRealTime();
    }

    /**
     * When the presenter ends realtime, the page switches to non-realtime and reloads, which also
     * turns row animation off in updateRealTime.
     */
    @Override
    public void onRealTimeEnd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12055739)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12055739);
            return;
        }
        filterView.setRealTime(false);
        updateRealTime();
    }

    /**
     * Lets the adapter animate rows up to currentRank first; setData runs only from the adapter's
     * completion callback, so the new list appears after the shift.
     */
    @Override
    public void showHeatRanks(final int currentRank, final List<MyHeatRank> ranks) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(currentRank), ranks}, this, changeQuickRedirect, 16403478)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(currentRank), ranks}, this, changeQuickRedirect, 16403478);
            return;
        }
        if (heatAdapter != null) {
            // With no adapter the ranks are dropped and setData is not called.
            heatAdapter.shiftRowsUp(currentRank, new Runnable() {
                @Override
                public void run() {
                    setData(ranks);
                }
            });
        }
    }

    /**
     * Scrolls the list back to the first position when loading ends.
     */
    @Override
    public void hideLoadingView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2392097)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2392097);
        } else if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    private void onEmptyClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 6206829)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 6206829);
        } else {
            onRetry();
        }
    }

    /**
     * The parent's tab helper is paused after the base retry, when the parent is the expected host
     * type.
     */
    @Override
    public void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5052801)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5052801);
            return;
        }
        super.onRetry();
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WbCastHeatRootParentFragment) {
            ((WbCastHeatRootParentFragment) parentFragment).pauseTabHelper();
        }
    }

    /**
     * Draws a complete list. It syncs the date panel, hides banners and overlays, sets titles, and
     * for a non-empty list inserts a column-title row (seriesId -1) at index 0 and pads with
     * placeholder rows (seriesId -2) before handing it to the base class. The passed list is
     * modified in place; showError calls this with null when the result is empty.
     */
    @Override
    public void setData(List<MyHeatRank> ranks) {
        if (PatchProxy.isSupport(new Object[]{ranks}, this, changeQuickRedirect, 5797141)) {
            PatchProxy.accessDispatch(new Object[]{ranks}, this, changeQuickRedirect, 5797141);
            return;
        }
        // the day, week or month these rows are for (picked or stepped to) becomes the date shown
        dateChooser.restorePendingDate();
        dateChooser.updateDateViews();
        dateChooser.updateNavigation();
        // The panel is made visible here too, since a list can arrive without onDateRangeLoaded
        // having shown it.
        filterView.setVisibility(View.VISIBLE);
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setNetworkErrorVisible(false);
        }
        if (hotType == 1) {
            if (presenter.queryParams.rankType == 0) {
                filterView.updateData("", "", -2, false);
            } else if (presenter.queryParams.rankType == 1) {
                filterView.updateData("", "", -1, false);
            }
        } else if (hotType == 2 || hotType == 4) {
            if (presenter.queryParams.rankType == 0) {
                filterView.updateData("", "", -2, false);
            } else if (presenter.queryParams.rankType == 1) {
                filterView.updateData("", "", -1, false);
            }
        }
        // For any period other than daily the extra label is hidden; the report-entry branch below
        // can still show or hide it again.
        if (dateChooser.getCurrentDate().dateType != 0) {
            filterView.hideExtraLabel();
        }

        // Restores full-size list bounds in case showOperator had shrunk them.
        if (recyclerView != null) {
            recyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WbCastHeatRootParentFragment) {
            if (hotType == 1) {
                ((WbCastHeatRootParentFragment) parentFragment).contentView.setVisibility(View.INVISIBLE);
            }
            ((WbCastHeatRootParentFragment) parentFragment).stopRefresh();
        }
        emptyLayout.setVisibility(View.GONE);
        // A non-empty warReportDesc shows the report entry for the current date and series type;
        // otherwise the extra label stays hidden.
        if (!TextUtils.isEmpty(presenter.warReportDesc)) {
            filterView.showReportEntry("", presenter.warReportDesc, dateChooser.getCurrentDate(), presenter.queryParams.seriesType);
        } else {
            filterView.hideExtraLabel();
        }

        updateTitleText();

        // Empty results replace the empty view with the plain message; the base setData is not
        // called, so the adapter's rows are left as they were.
        if (ListUtils.isEmpty(ranks)) {
            viewHelper.emptyText = "当前暂无影片上榜";
            adapter.setEmptyView(viewHelper.getEmptyView(recyclerView));
        } else {
            // The title row is added only when the presenter has column titles and the title view
            // exists, so without it the data rows start at index 0.
            if (!ListUtils.isEmpty(ranks) && !ListUtils.isEmpty(presenter.columnTitles)) {
                if (typeListTitleView != null) {
                    typeListTitleView.setColumnTitles(presenter.columnTitles, -1, -1);
                    MyHeatRank rank = new MyHeatRank();
                    rank.columnTitleList = presenter.columnTitles;
                    rank.seriesId = -1L;
                    ranks.add(0, rank);
                }
            }
            // Padding runs after the title row is inserted, so the title row counts as one item in
            // the height calculation.
            padEmptyRanks(ranks);
            TextView firstHintText = this.filterView.firstHintText;
            TextView secondHintText = this.filterView.secondHintText;
            if (presenter.queryParams.rankType == 0) {
                firstHintText.setSelected(true);
                secondHintText.setSelected(false);
            } else {
                firstHintText.setSelected(false);
                secondHintText.setSelected(true);
            }
            // Re-evaluates the second tab for the date the list was loaded for.
            updateCalendarEnabled(presenter.dateView.getCurrentDate());
            super.setData(ranks);
        }
    }

    /**
     * Shows a page of rows. Outside realtime it is passed straight on. In realtime, fresh data for
     * an already filled list is deferred to the presenter's countdown, and the rows are later
     * applied through showHeatPage and showRankIndex using rankListBackup.
     */
    @Override
    public void showData(List<MyHeatRank> ranks) {
        if (PatchProxy.isSupport(new Object[]{ranks}, this, changeQuickRedirect, 6361587)) {
            PatchProxy.accessDispatch(new Object[]{ranks}, this, changeQuickRedirect, 6361587);
            return;
        }
        // Working on a copy keeps the presenter's list untouched when the base class or later
        // padding changes it.
        List<MyHeatRank> tempList = new ArrayList<>(ranks);
        // notifyDataSetChanged runs before the base class receives the new rows.
        if (!filterView.isRealTime()) {
            adapter.notifyDataSetChanged();
            super.showData(tempList);
            return;
        }

        // The backup is taken before either branch, so showHeatPage always has the latest realtime
        // rows.
        rankListBackup = new ArrayList<MyHeatRank>(tempList);

        // Deferral requires all four: uncached data, new rows, existing rows and no pending
        // reload; failing any one shows the rows at once.
        if (!presenter.fromCache && !ListUtils.isEmpty(tempList) && !ListUtils.isEmpty(heatAdapter.getData()) && !needsReload) {
            presenter.scheduleCountdownTick(tempList.size());
        } else {
            // The snapshots are rebuilt only when rows are shown directly, so showRankIndex uses
            // the values from the last full display.
            heatDescList = new ArrayList<String>();
            barValueList = new ArrayList<Float>();
            for (int i = 0; i < rankListBackup.size(); i++) {
                heatDescList.add(rankListBackup.get(i).currHeatDesc);
                barValueList.add(rankListBackup.get(i).barValue);
            }
            super.showData(tempList);
            needsReload = false;
        }
    }

    /**
     * Formats movieId as epoch milliseconds to label a realtime update; non-realtime pages ignore
     * the call.
     */
    @Override
    public void showHeatMovieId(long movieId) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(movieId)}, this, changeQuickRedirect, 2105309)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(movieId)}, this, changeQuickRedirect, 2105309);
            return;
        }
        if (filterView.isRealTime()) {
            // timeStr and lastDateStr come from the same value; lastDateStr is kept for the share
            // caption.
            String timeStr = DateUtils.TIME_FORMAT.get().format(Long.valueOf(movieId));
            lastDateStr = DateUtils.HOUR_MINUTE_FORMAT.get().format(Long.valueOf(movieId));
            if (appContext != null) {
                String updateStr = appContext.getString(R.string.aec);
                // Cached data omits the highlighted update label, leaving only the time text.
                String realTimeFormat = presenter.fromCache ? "" : "<font color='#eb0029'>" + updateStr + "</font>";
                String realTimeString = realTimeFormat + " " + appContext.getString(R.string.cv) + " " + timeStr;
                filterView.setRealTimeText(realTimeString);
            }
            String dateTimeText = DateUtils.DATE_FORMAT.get().format(Long.valueOf(movieId)) + " " + timeStr;
            dateText.setText(dateTimeText);
            // English uses a fixed "MMM d, yyyy" date plus the time; other languages keep the
            // DATE_FORMAT text set above.
            if ("en".equals(AppConfig.language)) {
                Date date = new Date(movieId);
                SimpleDateFormat enFormat = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);
                String dateStr = enFormat.format(date);
                dateText.setText(dateStr + " " + timeStr);
            } else {
                dateText.setText(dateTimeText);
            }
        }
    }

    /**
     * True when any platform under any shortPlayList entry has this id and hides effective play;
     * the series is not checked, so a matching platform under another series also counts.
     */
    public final boolean hasNoEffectivePlay(int platformId) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(platformId)}, this, changeQuickRedirect, 5189960)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(platformId)}, this, changeQuickRedirect, 5189960)).booleanValue();
        }
        if (hotTitle != null && !ListUtils.isEmpty(hotTitle.shortPlayList)) {
            // Entries with an empty platformList are skipped; with no list at all the result is
            // false.
            for (ValueDesc platform : hotTitle.shortPlayList) {
                if (!ListUtils.isEmpty(platform.platformList)) {
                    for (ValueDesc currPlatform : platform.platformList) {
                        if (currPlatform.value == platformId && currPlatform.hideEffectivePlay) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * A heat-rank failure shows the host's network error view, keeps the filter panel only if date
     * ranges were loaded, and then goes through showError.
     */
    @Override
    public void onHeatRankError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 7541417)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 7541417);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).networkErrorView.setVisibility(View.VISIBLE);
        }
        // Without a current date range the panel has nothing to show, so it is removed.
        if (presenter.currentRange != null) {
            filterView.setVisibility(View.VISIBLE);
        } else {
            filterView.setVisibility(View.GONE);
        }
        showError(e);
    }

    /**
     * Redraws every data row's bar for playback step index, using the snapshot values scaled
     * against the row at index 1; index 0 is skipped as the column-title row.
     */
    @Override
    public void showRankIndex(final int index) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, 11709103)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, 11709103);
            return;
        }
        heatAdapter.playbackEnabled = false;
        // At least two snapshots are needed because index 1 provides the reference value.
        if (!ListUtils.isEmpty(barValueList) && barValueList.size() >= 2) {
            float firstMovieValue = barValueList.get(1).floatValue();
            for (int i = 0; i < heatAdapter.getData().size(); i++) {
                if (i == 0) {
                    continue;
                }
                heatAdapter.getData().get(i).currHeatDesc = heatDescList.get(i);
                // Example: snapshot values 200 at index 1 and 100 at index 2 give (100 / 200) *
                // 100 = 50 for row 2, passed to computeBarProgress with the step index and 20.
                heatAdapter.getData().get(i).barProgress = heatAdapter.computeBarProgress((int) ((barValueList.get(i).floatValue() / firstMovieValue) * 100.0f), index, 20);
            }
            heatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Splits errors: an empty result draws the empty list through setData(null); other errors
     * refresh the date chooser. Cached data only raises the banner and keeps the current rows,
     * while fresh failures restore the list bounds, stop the parent's refresh and show the base
     * error view.
     */
    @Override
    public void showError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 15746304)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 15746304);
            return;
        }
        // EmptyDataException is treated as a valid empty answer rather than a failure.
        if (error instanceof EmptyDataException) {
            setData(null);
        } else {
            dateChooser.refresh();
        }
        emptyLayout.setVisibility(View.GONE);
        // With cached rows still on screen, only the banner tells the user the refresh failed.
        if (presenter.fromCache) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).setNetworkErrorVisible(true);
            }
        } else {
            if (recyclerView != null) {
                recyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof WbCastHeatRootParentFragment) {
                if (hotType == 1) {
                    ((WbCastHeatRootParentFragment) parentFragment).contentView.setVisibility(View.INVISIBLE);
                }
                ((WbCastHeatRootParentFragment) parentFragment).stopRefresh();
            }
            viewHelper.emptyText = "当前暂无影片上榜";
            super.showError(error);
        }
    }

    /**
     * A type-filter choice becomes the presenter's typeFilter. For today's data the list state is
     * reset with playback enabled so the re-sorted rows animate, then the query is rebuilt and the
     * header is scrolled into its stuck position.
     */
    @Override
    public void onItemSelected(SelectItem selectItem) {
        if (PatchProxy.isSupport(new Object[]{selectItem}, this, changeQuickRedirect, 8807208)) {
            PatchProxy.accessDispatch(new Object[]{selectItem}, this, changeQuickRedirect, 8807208);
            return;
        }
        recyclerView.stopScroll();
        presenter.typeFilter = selectItem.text;

        EventTracker.writeClickWithArgs(eventCid, "b_moviepro_ykgroiro_mc", "type", presenter.typeFilter);

        // For past dates only the query is rebuilt; the animation state is left as it was.
        if (presenter.isToday()) {
            showEmptyLayout();
            //筛选器变动时，榜单顺序重新赋值
            heatAdapter.lastHeats.clear();
            heatAdapter.lastHeatDescs.clear();
            heatAdapter.playbackEnabled = true;
            needsReload = true;

            presenter.firstPage = true;
            for (int i = 0; i < heatAdapter.animatedFlags.size(); i++) {
                heatAdapter.animatedFlags.set(i, false);
                heatAdapter.heatChangedFlags.set(i, false);
            }
        }
        // updateCalendarDateRange reloads first; updateDateRange then posts the scroll, so the
        // scroll runs after this call returns.
        updateCalendarDateRange();
        updateDateRange();
    }

    /**
     * Records the click, asks the parent to scroll its header to the end, and opens the title
     * popup: at once when the sticky view is showing, otherwise after scrolling the list so the
     * sticky header appears.
     */
    @Override
    public void onConditionTypeClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16742650)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16742650);
            return;
        }
        String entranceType = presenter.queryParams.rankType == 0 ? "星河热度" : "有效播放";
        EventTracker.writeClickWithArgs(eventCid, "b_moviepro_yo1h796w_mc", "entrance_type", entranceType);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WbCastHeatRootParentFragment) {
            ((WbCastHeatRootParentFragment) parentFragment).scrollHeaderToEnd();
        }
        // The deferred path sets needsRefresh before updateDateRange, so the posted
        // showHeaderViews finds the flag and opens the popup.
        if (stickyView.getVisibility() == View.VISIBLE) {
            refreshTypeTitleView();
        } else {
            needsRefresh = true;
            updateDateRange();
        }
    }

    /**
     * Passes the pager offset and position to the scroll header's selection.
     */
    @Override
    public void updateTabPosition(int offset, int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(offset), Integer.valueOf(position)}, this, changeQuickRedirect, 15386767)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(offset), Integer.valueOf(position)}, this, changeQuickRedirect, 15386767);
            return;
        }
        if (scrollHeader != null) {
            scrollHeader.setSelectedValues(offset, position);
        }
    }

    /**
     * Starts the share flow, to FloatWindowActivity when floatWindow is true and to the image
     * share activity otherwise. The click is recorded first; then the flow stops with a toast when
     * offline, before the presenter has loaded, or when the adapter has no rows.
     */
    @Override
    public void setRefreshEnabled(boolean floatWindow) {
        Object[] args = {Byte.valueOf(floatWindow ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 2677787)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 2677787);
            return;
        }
        String seriesKind = presenter.queryParams.networkHotValue.intValue() == 1 ? "剧集" : "综艺";
        String entranceType = presenter.queryParams.rankType == 0 ? "星河热度" : "有效播放";
        EventTracker.writeClickWithArgs(eventCid, "b_moviepro_e12ntwbj_mc", "type", seriesKind, "stype",
                presenter.queryParams.platformName, "object_type", presenter.queryParams.seriesName, "entrance_type", entranceType);
        // The checks run in this order, so an offline device gets the network toast even if
        // nothing has loaded.
        if (!MovieProUtils.isNetworkConnected()) {
            ToastUtils.showToast(getActivity(), R.string.s2);
            return;
        }
        if (!presenter.loaded) {
            ToastUtils.showToast(getActivity(), R.string.a2t);
            return;
        }
        List<?> rankItems = adapter.getData();
        if (ListUtils.isEmpty(rankItems)) {
            ToastUtils.showTextToast(getActivity(), getString(R.string.s2));
            return;
        }
        // the shared image holds at most 11 entries
        int count = Math.min(rankItems.size(), 11);
        ArrayList<ShortPlayShare> shareList = new ArrayList<>();
        // Only rows with seriesId 0 or more are shared, so the column-title row (-1) and padding
        // rows (-2) are skipped: 15 rows starting with a title row give 10 shared entries, not 11.
        for (int i = 0; i < count; i++) {
            MyHeatRank rank = (MyHeatRank) rankItems.get(i);
            if (rank.seriesId >= 0L) {
                shareList.add(new ShortPlayShare(rank.name, rank.currHeatDesc, rank.sharePubDesc, rank.imageUrl,
                        rank.platformLogoList, rank.extInfo));
            }
        }
        Intent intent = new Intent();
        if (floatWindow) {
            intent.setClass(getContext(), FloatWindowActivity.class);
        } else {
            intent.setClass(getContext(), ShareFragmentToImageActivity.class);
        }
        Bundle bundle = new Bundle();
        // share_fragment_type 7 is set for hotType 1, 2 and 4; for any other hotType the key is
        // left out.
        if (hotType != 1 && hotType != 4) {
            if (hotType == 2) {
                bundle.putInt("share_fragment_type", 7);
            }
        } else {
            bundle.putInt("share_fragment_type", 7);
        }
        bundle.putParcelableArrayList("heatRankList", shareList);
        Pair<String, String> titles = buildShareTitles();
        bundle.putString("share_top", titles.first);
        bundle.putString("share_bottom", titles.second);
        ScheduleVO schedule = null;
        if (presenter != null) {
            bundle.putInt("share_date_type", presenter.dateView.getCurrentDate().dateType);
            schedule = presenter.getScheduleForDate();
        }
        // series_type is added only for short-play pages whose current seriesType is 4.
        if (hotType == 4 && presenter.queryParams.seriesType.intValue() == 4) {
            bundle.putInt("series_type", hotType);
        }
        StringBuilder shareTime = new StringBuilder();
        // The caption depends on the period: daily adds the time of the last realtime update when
        // live; weekly shows start and end; the schedule-based types 31, 32 and 33 use the
        // presenter's schedule and stay as the bare prefix when none is found.
        if (dateChooser.getCurrentDate().dateType == 0) {
            shareTime.append("数据截至");
            if (filterView.isRealTime()) {
                shareTime.append(DateUtils.formatDateDay(dateChooser.getCurrentDate().startCalendar.getTimeInMillis()));
                shareTime.append(' ');
                shareTime.append(lastDateStr);
            } else {
                shareTime.append(DateUtils.formatDateDay(dateChooser.getCurrentDate().startCalendar.getTimeInMillis()));
            }
        } else if (dateChooser.getCurrentDate().dateType == 2) {
            shareTime.append("数据截至");
            shareTime.append(DateUtils.formatCalendar(dateChooser.getCurrentDate().startCalendar, DateUtils.monthFormat));
        } else if (dateChooser.getCurrentDate().dateType == 3) {
            shareTime.append("数据截至");
            shareTime.append(DateUtils.formatCalendar(dateChooser.getCurrentDate().startCalendar, DateUtils.YEAR_FORMAT));
        } else if (dateChooser.getCurrentDate().dateType == 1) {
            shareTime.append(DateUtils.formatCalendar(dateChooser.getCurrentDate().startCalendar, DateUtils.dayFormat));
            shareTime.append('至');
            shareTime.append(DateUtils.formatCalendar(dateChooser.getCurrentDate().endCalendar, DateUtils.MONTH_DAY_DASH_FORMAT));
        } else if (dateChooser.getCurrentDate().dateType == 31) {
            shareTime.append("数据截至");
            if (schedule != null) {
                shareTime.append(schedule.year);
                shareTime.append('年');
                shareTime.append(schedule.name);
            }
        } else if (dateChooser.getCurrentDate().dateType == 32) {
            shareTime.append("数据截至");
            if (schedule != null) {
                shareTime.append(schedule.year);
                shareTime.append("年暑期档");
            }
        } else if (dateChooser.getCurrentDate().dateType == 33) {
            shareTime.append("数据截至");
            if (schedule != null) {
                shareTime.append(schedule.name);
            }
        }
        bundle.putString("share_time", shareTime.toString());
        if (presenter != null && presenter.queryParams != null) {
            String platformName = presenter.queryParams.platformName;
            // The platform name is added unless it is one of the two "all" labels or the current
            // series has no platform list (hasPlatformFilter false).
            if (!"全部".equals(platformName) && !"All".equals(platformName) && hasPlatformFilter()) {
                bundle.putString("plat_name", presenter.queryParams.platformName);
            }
            // Effective-play shares carry their own mode label and three column titles for the
            // share layout.
            if (presenter.queryParams.rankType == 1) {
                bundle.putString("come_type_str", "有效播放");
                ArrayList<String> tableTitles = new ArrayList<>();
                tableTitles.add("片名");
                tableTitles.add("有效播放");
                tableTitles.add("播出平台");
                bundle.putStringArrayList("table_titles", tableTitles);
            }
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * False only when the current series' shortPlayList entry has no platforms; with no
     * shortPlayList, or no matching entry, the result is true.
     */
    public final boolean hasPlatformFilter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2009251)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2009251)).booleanValue();
        }
        int seriesType = presenter.queryParams.seriesType;
        if (hotTitle != null && !ListUtils.isEmpty(hotTitle.shortPlayList)) {
            for (ValueDesc series : hotTitle.shortPlayList) {
                // The first matching entry with an empty platform list decides; a matching entry
                // with platforms does not stop the loop.
                if (series.value == seriesType && ListUtils.isEmpty(series.platformList)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public View getScrollableView() {
        return this.recyclerView;
    }

    /**
     * Shows the loading overlay below the scroll header and makes it consume taps. The header's
     * measured height becomes the overlay's top margin and, when positive, the progress bar's
     * bottom margin.
     */
    public final void showEmptyLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2322730)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2322730);
            return;
        }
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setOnClickListener(WbCastHeatFragment::onEmptyViewClick);
        // Before the scroll header is measured the height is 0, so the overlay covers from the top
        // and the progress bar margin is left alone.
        int magicMargin = scrollHeader.getMeasuredHeight();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) emptyLayout.getLayoutParams();
        layoutParams.topMargin = magicMargin;
        emptyLayout.setLayoutParams(layoutParams);
        // Setting the same value as the bottom margin shifts the spinner up by the header height
        // to offset the overlay's lowered top.
        if (magicMargin > 0) {
            LinearLayout.LayoutParams progressBarLayoutParams = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
            progressBarLayoutParams.bottomMargin = magicMargin;
            progressBar.setLayoutParams(progressBarLayoutParams);
        }
    }

    // Swallows clicks on the loading overlay
    public static void onEmptyViewClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, null, changeQuickRedirect, 16536386)) {
            PatchProxy.accessDispatch(new Object[]{v}, null, changeQuickRedirect, 16536386);
        }
    }

    /**
     * Must run before any use of the header overlay, sticky view or title view; those fields are
     * null until this is called from onViewCreated.
     */
    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 6635930)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 6635930);
            return;
        }
        rootContainer = view.findViewById(R.id.amr);
        stickyView = view.findViewById(R.id.cc2);
        titleText = view.findViewById(R.id.byp);
        dateText = view.findViewById(R.id.byo);
        headerLayout = view.findViewById(R.id.ams);
        typeListTitleView = view.findViewById(R.id.c9c);
    }

    /**
     * Playback step for realtime updates: the row at index takes its new value from
     * rankListBackup, rows before it are marked as already animated and changed, and that row's
     * flags are cleared so it animates on rebind.
     */
    @Override
    public void showHeatPage(int index) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, 6134833)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, 6134833);
            return;
        }
        if (heatAdapter.getData() != null) {
            // Only when the backup and the adapter hold the same number of rows; otherwise the
            // step is skipped and no row changes.
            if (rankListBackup != null && rankListBackup.size() == heatAdapter.getData().size()) {
                heatAdapter.getData().set(index, rankListBackup.get(index));
                heatAdapter.playbackEnabled = true;
                // Marking all earlier rows as done keeps them from animating again when
                // notifyItemChanged rebinds.
                for (int i = 0; i < index; i++) {
                    heatAdapter.animatedFlags.set(i, true);
                    heatAdapter.heatChangedFlags.set(i, true);
                }
                heatAdapter.animatedFlags.set(index, false);
                heatAdapter.heatChangedFlags.set(index, false);
                // The adapter position adds the header count; with two headers, index 3 is
                // notified as position 5.
                heatAdapter.notifyItemChanged(index + heatAdapter.getHeaderLayoutCount());
            }
        }
    }

    /** Registers on the event bus, so the date picker's DateCell (page 390 + hot type) reaches onEventMainThread. */
    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3499860)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3499860)).intValue();
        }
        return R.layout.n9;
    }

    /**
     * Page id for analytics by hotType; any other value returns an empty string.
     */
    public String getPageCid() {
        if (hotType == 1) {
            return "c_moviepro_pu23r9j4";
        }
        if (hotType == 2) {
            return "c_moviepro_s7djh0h0";
        }
        if (hotType == 4) {
            return "c_moviepro_9ywu3beh";
        }
        return "";
    }

    public int getStartPage() {
        return 1;
    }

    public boolean isPullRefreshEnabled() {
        return false;
    }

    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Lazy loading is always on, so the base class never loads when the fragment is created; loads
     * come from the date-range and tab callbacks.
     */
    @Override
    public boolean shouldLoadInitially() {
        return !isLazyLoad();
    }

    /**
     * True when the series has a date range whose dateType equals the query's current dateType;
     * used with isDateInRange to decide whether a series change can keep the current date.
     */
    public final boolean hasDateType(int seriesType) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(seriesType)}, this, changeQuickRedirect, 1582631)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(seriesType)}, this, changeQuickRedirect, 1582631)).booleanValue();
        }
        List<SeriesTopRankDateRange> dateRanges = presenter.getSeriesRanges(seriesType);
        if (!ListUtils.isEmpty(dateRanges)) {
            int dateType = presenter.queryParams.dateType;
            for (int i = 0; i < dateRanges.size(); i++) {
                SeriesTopRankDateRange currRange = dateRanges.get(i);
                if (dateType == currRange.dateType) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Builds the share image's top title and bottom note from hotType, seriesType, rankType,
     * realtime state, type filter and period; the note names the platform only when a specific
     * platform (id other than 0) is selected.
     */
    public final Pair<String, String> buildShareTitles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2859087)) {
            return (Pair) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2859087);
        }
        String queryTitle = "";
        String title = "";
        if (hotType == 2) {
            switch (presenter.queryParams.seriesType) {
                case 0:
                    queryTitle = filterView.isRealTime() ? "星河综艺实时热度日榜" : "星河综艺热度日榜";
                    break;

                case 1:
                    queryTitle = filterView.isRealTime() ? "星河电视综艺实时热度榜" : "星河电视综艺热度榜";
                    break;

                case 2:
                    queryTitle = filterView.isRealTime() ? "星河网络综艺实时热度榜" : "星河网络综艺热度榜";
                    break;
            }
            // Platform id 0 means no platform note is added.
            if (presenter.queryParams.platformId.intValue() != 0) {
                title = "*以上综艺播出平台均含" + presenter.queryParams.platformName;
            }
        } else if (hotType == 1) {
            switch (presenter.queryParams.seriesType) {
                case 0:
                    if (filterView.isRealTime()) {
                        if (!TextUtils.isEmpty(presenter.typeFilter) && !presenter.typeFilter.contains("全部")) {
                            queryTitle = (presenter.queryParams.rankType == 0) ? "星河" + presenter.typeFilter + "剧集实时热度总榜" : "星河" + presenter.typeFilter + "剧集实时有效播放总榜";
                        } else {
                            queryTitle = (presenter.queryParams.rankType == 0) ? "星河剧集实时热度总榜" : "星河剧集实时有效播放总榜";
                        }
                    } else {
                        if (!TextUtils.isEmpty(presenter.typeFilter) && !presenter.typeFilter.contains("全部")) {
                            queryTitle = (presenter.queryParams.rankType == 0) ? "星河" + presenter.typeFilter + "剧集热度总榜" : "星河" + presenter.typeFilter + "剧集有效播放总榜";
                        } else {
                            queryTitle = (presenter.queryParams.rankType == 0) ? "星河剧集热度总榜" : "星河剧集有效播放总榜";
                        }
                    }
                    break;

                case 1:
                    if (filterView.isRealTime()) {
                        if (!TextUtils.isEmpty(presenter.typeFilter) && !presenter.typeFilter.contains("全部")) {
                            queryTitle = (presenter.queryParams.rankType == 0) ? "星河" + presenter.typeFilter + "电视剧实时热度榜" : "星河" + presenter.typeFilter + "电视剧实时有效播放榜";
                        } else {
                            queryTitle = (presenter.queryParams.rankType == 0) ? "星河电视剧实时热度榜" : "星河电视剧实时有效播放榜";
                        }
                    } else {
                        if (!TextUtils.isEmpty(presenter.typeFilter) && !presenter.typeFilter.contains("全部")) {
                            queryTitle = (presenter.queryParams.rankType == 0) ? "星河" + presenter.typeFilter + "电视剧热度榜" : "星河" + presenter.typeFilter + "电视剧有效播放榜";
                        } else {
                            queryTitle = (presenter.queryParams.rankType == 0) ? "星河电视剧热度榜" : "星河电视剧有效播放榜";
                        }
                    }
                    break;

                case 2:
                    if (filterView.isRealTime()) {
                        if (!TextUtils.isEmpty(presenter.typeFilter) && !presenter.typeFilter.contains("全部")) {
                            queryTitle = (presenter.queryParams.rankType == 0) ? "星河" + presenter.typeFilter + "网络剧实时热度榜" : "星河" + presenter.typeFilter + "网络剧实时有效播放榜";
                        } else {
                            queryTitle = (presenter.queryParams.rankType == 0) ? "星河网络剧实时热度榜" : "星河网络剧实时有效播放榜";
                        }
                    } else {
                        if (!TextUtils.isEmpty(presenter.typeFilter) && !presenter.typeFilter.contains("全部")) {
                            queryTitle = (presenter.queryParams.rankType == 0) ? "星河" + presenter.typeFilter + "网络剧热度榜" : "星河" + presenter.typeFilter + "网络剧有效播放榜";
                        } else {
                            queryTitle = (presenter.queryParams.rankType == 0) ? "星河网络剧热度榜" : "星河网络剧有效播放榜";
                        }
                    }
                    break;

                case 3:

                    if (filterView.isRealTime()) {
                        if (presenter.queryParams.rankType == 0) {
                            queryTitle = "星河短剧实时热度榜";
                        } else {
                            queryTitle = "星河短剧实时有效播放榜";
                        }
                    } else {
                        if (presenter.queryParams.rankType == 0) {
                            queryTitle = "星河短剧热度榜";
                        } else {
                            queryTitle = "星河短剧有效播放榜";
                        }
                    }
                    break;
            }
            // The base title loses its trailing suffix before the period word is added: for
            // seriesType 0 the last two characters go (a title ending in 总榜 loses both), otherwise
            // one (a title ending in 榜 loses it), and then e.g. 日榜 for daily is appended.
            StringBuilder s = new StringBuilder();
            if (presenter.queryParams.seriesType.intValue() == 0) {
                s.append(queryTitle.substring(0, queryTitle.length() - 2));
            } else {
                s.append(queryTitle.substring(0, queryTitle.length() - 1));
            }

            // The period suffix follows dateType: 0 daily, 1 weekly, 2 monthly, 3 yearly, and 31
            // to 33 the schedule periods; other types get no suffix.
            if (presenter.dateView.getCurrentDate().dateType == 0) {
                s.append("日榜");
            } else if (presenter.dateView.getCurrentDate().dateType == 1) {
                s.append("周榜");
            } else if (presenter.dateView.getCurrentDate().dateType == 2) {
                s.append("月榜");
            } else if (presenter.dateView.getCurrentDate().dateType == 3) {
                s.append("年榜");
            } else if (presenter.dateView.getCurrentDate().dateType == 31) {
                s.append("季榜");
            } else if (presenter.dateView.getCurrentDate().dateType == 32) {
                s.append("暑期榜");
            } else if (presenter.dateView.getCurrentDate().dateType == 33) {
                s.append("半年榜");
            }
            queryTitle = s.toString();
            if (presenter.queryParams.platformId.intValue() != 0) {
                title = "*以上剧集播出平台均含有" + presenter.queryParams.platformName;
            }
        } else if (hotType == 4) {
            // Short-play titles are built directly from the series name, an optional realtime
            // word, the ranking word and the period suffix, so nothing needs trimming.
            StringBuilder s = new StringBuilder();
            s.append("星河").append(presenter.queryParams.seriesName);

            if (filterView.isRealTime()) {
                s.append("实时");
            }
            if (presenter.queryParams.rankType == 0) {
                s.append("热度");
            } else {
                s.append("有效播放");
            }

            if (presenter.dateView.getCurrentDate().dateType == 0) {
                s.append("日榜");
            } else if (presenter.dateView.getCurrentDate().dateType == 1) {
                s.append("周榜");
            } else if (presenter.dateView.getCurrentDate().dateType == 2) {
                s.append("月榜");
            } else if (presenter.dateView.getCurrentDate().dateType == 3) {
                s.append("年榜");
            } else if (presenter.dateView.getCurrentDate().dateType == 31) {
                s.append("季榜");
            } else if (presenter.dateView.getCurrentDate().dateType == 32) {
                s.append("暑期榜");
            } else if (presenter.dateView.getCurrentDate().dateType == 33) {
                s.append("半年榜");
            }
            queryTitle = s.toString();
        }
        return new Pair<>(queryTitle, title);
    }

    @Override
    public Fragment getCurrentFragment() {
        return this;
    }

    /**
     * Fixed page id for short-play events; it equals getPageCid's value for hotType 4.
     */
    public final String getShortPlayCid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14222198)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14222198);
        }
        return "c_moviepro_9ywu3beh";
    }
}
