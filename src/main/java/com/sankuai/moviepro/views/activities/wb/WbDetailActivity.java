/*
 * Shows the detail page for the title identified by seriesId, as the view of WbDetailPresenter.
 * onCreate reads the id from intent extras or the URI, builds the action bar and views, and starts
 * the load. showWbDetail then fills the header, summary cards, middle chart blocks, bottom info
 * and section tabs in a fixed order. A scroll listener keeps the collapsed title and the two tab
 * bars in step with the scroll position. While seriesStatus is 1, two Timers poll the summary and
 * replay card animations until onStop cancels them. A bottom-bar item of type 10 toggles
 * hot-search push, going through login or the system notification settings when needed.
 */
package com.sankuai.moviepro.views.activities.wb;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.github.mikephil.charting.LockableNestedScrollView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.drarevel.android.monitor.codelog.DrarevelCodeLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.BackgroundLibrary;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.databinding.AvatarTextItemBinding;
import com.sankuai.moviepro.eventbus.events.CountEvent;
import com.sankuai.moviepro.model.entities.movie.PolyHotSearchRealTimeData;
import com.sankuai.moviepro.model.entities.movie.RelatedIpData;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ActorInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Celebrity;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ShareDetail;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.MidiAndBottomInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.WbDetailData;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.bottominfo.BottomInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.SeriesHeatModel;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.WbHeaderBasicInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.WbHeaderInfoV1;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.MiddleInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.SummaryInfo;
import com.sankuai.moviepro.model.restapi.MovieLogUtils;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.analyse.type.AnalyseActionType;
import com.sankuai.moviepro.modules.analyse.type.AnalyseObjectType;
import com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms.WbDetailPresenter;
import com.sankuai.moviepro.mvp.views.netcasitng.WbDetailView;
import com.sankuai.moviepro.utils.MovieDetailUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.notification.NotificationSettingsUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.activities.boxoffice.MilePostGalleryActivity;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.block.detail.HotSearchBlock;
import com.sankuai.moviepro.views.block.detail.MovieDetailMarketEventBlock;
import com.sankuai.moviepro.views.block.moviedetail.BasicsInfoBlock;
import com.sankuai.moviepro.views.block.moviedetail.MDRelatedIpBlock;
import com.sankuai.moviepro.views.block.moviedetail.MaterialsBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailCelebrityBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailCompanyBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailEmailBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailStorylineBlock;
import com.sankuai.moviepro.views.block.wbdetail.HonorMomentView;
import com.sankuai.moviepro.views.block.wbdetail.HotSearchHeatView;
import com.sankuai.moviepro.views.block.wbdetail.RatingView2;
import com.sankuai.moviepro.views.block.wbdetail.RoleHotView;
import com.sankuai.moviepro.views.block.wbdetail.SeriesHeatBlock;
import com.sankuai.moviepro.views.block.wbdetail.WbBasicInfoBlock;
import com.sankuai.moviepro.views.block.wbdetail.WbMYHeatBlock;
import com.sankuai.moviepro.views.block.wbdetail.WbPlatformBlock;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.TipDialog;
import com.sankuai.moviepro.views.customviews.dialog.DialogBuilder;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class WbDetailActivity extends MvpActivity<WbDetailPresenter> implements WbDetailView, View.OnClickListener {
    /**
     * Most methods open with a guard on this field. When PatchProxy.isSupport reports true for the
     * method's id, the arguments go to PatchProxy.accessDispatch and that call's result is
     * returned instead of running the body below it. Methods without the guard, such as
     * usesNewAnalytics or removeHeaderCards, always run their own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public SkeletonScreen skeletonScreen;
    public View errorView;
    public View skeletonTarget;
    /**
     * Set by createPresenter to the same object it returns as the presenter. bindBottomInfo passes
     * this reference to celebrityBlock.
     */
    public WbDetailPresenter wbDetailPresenter;
    /**
     * setupTabs adds identical tabs, in identical order, to topTabLayout and stickyTabLayout, so
     * one index from tabPositions addresses the same section in both.
     */
    public TabLayout topTabLayout;
    public TabLayout stickyTabLayout;
    public TabLayout bottomBarTabLayout;
    public View bottomBarContainer;
    public View bottomBarDivider;
    public LinearLayout backgroundLayout;
    public LinearLayout contentLayout;
    public LinearLayout companyLayout;
    public MDRelatedIpBlock relatedIpBlock;
    /**
     * The listener set in setupScrollListener drives the title bar and tab sync from this view.
     * bindMiddleInfo also hands it to the two chart blocks as their chart parent.
     */
    public LockableNestedScrollView scrollView;
    //主模块
    public WbBasicInfoBlock basicInfoBlock;
    public LinearLayout headerContainer;
    public LinearLayout fillDataLayout;
    public MovieDetailCelebrityBlock celebrityBlock;
    public MovieDetailCompanyBlock companyBlock;
    public MovieDetailStorylineBlock storylineBlock;
    public MovieDetailStorylineBlock topStorylineBlock;
    public MovieDetailEmailBlock emailBlock;
    public MaterialsBlock materialsBlock;
    public BasicsInfoBlock basicsInfoBlock;
    //趋势
    public SeriesHeatBlock effectivePlayBlock;
    public HotSearchHeatView drarevelHotBlock;
    public HotSearchHeatView popularBlock;
    public WbMYHeatBlock drarevelHeatBlock;
    public WbPlatformBlock platformBlock;
    public MovieDetailMarketEventBlock marketEventBlock;
    // 入口
    public HotSearchBlock hotSearchContainer;
    public HonorMomentView honorMomentBlock;
    /**
     * bindSummary assigns these three models and never clears them. While any of them is non-null,
     * each presenter-refresh tick requests a fresh summary.
     */
    public SeriesHeatModel drarevelHotModel;
    public SeriesHeatModel popularModel;
    public SeriesHeatModel effectivePlayModel;
    //标题栏
    public ActionBar actionBar;
    public ImageView shareButton;
    public RelativeLayout collapsedTitleLayout;
    public TextView titleView;
    public long seriesId;
    /**
     * Each timer is created together with its task. The start methods return early when both
     * exist, and the stop methods cancel and null both, so a later start builds new ones.
     */
    public Timer presenterRefreshTimer;
    public TimerTask presenterRefreshTask;
    public Timer blockRefreshTimer;
    public TimerTask blockRefreshTask;
    /**
     * Last payload passed to showWbDetail. showSummary overwrites three parts of its summaryInfo,
     * and onShareClick serializes the whole object to JSON.
     */
    public WbDetailData wbDetailData;
    public BottomInfo bottomInfo;
    public MiddleInfo middleInfo;
    /**
     * Assigned only inside the achievement image-load callback started by bindSummary.
     * showWbDetail checks it to decide when block refresh starts.
     */
    public TipDialog achievementDialog;
    /**
     * Copied from the header basic info. restartTimersIfOngoing starts the refresh timers only
     * when it is 1.
     */
    public int seriesStatus;
    public int celebrityId;
    /**
     * Header background color string, kept so that bindSummary can pass it to RoleHotView.
     */
    public String backgroundColor;
    /**
     * Section keys are appended by bindMiddleInfo and bindBottomInfo and cleared at the start of
     * showWbDetail. setupTabs and the scroll listener act only when the list holds at least two
     * keys.
     */
    public List<String> tabKeys;
    /**
     * Maps a section key to its tab index. setupTabs writes it and updateTabSelection reads it.
     * Entries from an earlier setup stay unless the same key is written again.
     */
    public ArrayMap<String, Integer> tabPositions;
    /**
     * Blocks onShareClick while true. The constructor and onSummaryError set it, and the end of
     * bindMiddleAndBottom clears it.
     */
    public boolean dataPending;
    public int movieType;
    /**
     * Filled by bindBottomInfo with company, storyline and at most the first ten celebrities.
     */
    public ShareDetail shareDetail;
    /**
     * Icon and text of the bottom-bar item of type 10, set in createBottomBarView. Both stay null
     * if no such item was built.
     */
    public APTextView pushText;
    public RoundImageView pushIcon;
    //热搜推送准备
    public DialogBuilder notificationDialog;
    /**
     * Copied from the header hotSearchStatus by bindHeaderInfo. createBottomBarView reads it to
     * set the initial pushState.
     */
    public boolean hotSearchEnabled;
    /**
     * Local hot-search push flag: 1 for on and 0 for off. It picks the icon and text of the type
     * 10 item, and toggleHotSearchNotice reads it to choose which request to send.
     */
    public int pushState;
    public String netcastingUrl;

    /**
     * dataPending starts true so sharing stays off until the first full bind. tabKeys and
     * tabPositions start empty and are reused across reloads.
     */
    public WbDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15310504)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15310504);
            return;
        }
        tabKeys = new ArrayList<>();
        tabPositions = new ArrayMap<>();
        dataPending = true;
        shareDetail = new ShareDetail();
        pushState = 0;
        netcastingUrl = "https://boxoffice.example/app?to=filmapp://www.portal.example/netcasting";
    }

    /**
     * True only for the four action-type values TV, NET_TV, SHORT_TV and CARTOON. showRelatedIp
     * uses it to keep the related block hidden for any other movieType.
     */
    public static boolean isSeriesType(int movieType) {
        if (PatchProxy.isSupport(new Object[]{movieType}, null, changeQuickRedirect, 15854737)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{movieType}, null, changeQuickRedirect, 15854737);
        }
        return movieType == AnalyseActionType.TV.getValue() || movieType == AnalyseActionType.NET_TV.getValue() || movieType == AnalyseActionType.SHORT_TV.getValue() || movieType == AnalyseActionType.CARTOON.getValue();
    }
    /**
     * Runs only for bar items that have a jumpUrl and a type other than 10, as wired in
     * createBottomBarView. Types 5 and 9 each log their own click event first, and every such item
     * then opens its jumpUrl through knbModule.
     */
    private void onBottomBarClick(WbHeaderInfoV1.HeaderBottomBar headerBottomBar, View view) {
        if (PatchProxy.isSupport(new Object[]{headerBottomBar, view}, this, changeQuickRedirect, 10701986)) {
            PatchProxy.accessDispatch(new Object[]{headerBottomBar, view}, this, changeQuickRedirect, 10701986);
            return;
        }
        if (headerBottomBar.type == 5) {
            EventTracker.trackClick(getPageName(), "b_moviepro_t8wvdlba_mc");
        } else if (headerBottomBar.type == 9) {
            EventTracker.trackClick(getPageName(), "b_moviepro_x8dn5adq_mc");
        }
        knbModule.openUrl(this, headerBottomBar.jumpUrl);
    }
    /**
     * Click handler of the type 10 bar item: it logs the click, then hands the toggle logic to
     * toggleHotSearchNotice.
     */
    private void onPushClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 7850579)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 7850579);
            return;
        }
        EventTracker.trackClick(getPageName(), "b_moviepro_z9wzt3ov_mc");
        toggleHotSearchNotice();
    }
    @Override
    public void showPushInfo(PolyHotSearchRealTimeData.PushInfo pushInfo) {
        if (PatchProxy.isSupport(new Object[]{pushInfo}, this, changeQuickRedirect, 8875718)) {
            PatchProxy.accessDispatch(new Object[]{pushInfo}, this, changeQuickRedirect, 8875718);
            return;
        }
        if (pushInfo.pushState == 1) {
            pushState = 1;
            if (!NotificationSettingsUtils.isNotificationEnabled(this)) {
                showNotificationPermissionDialog();
            }
            pushIcon.setImageResource(pushState == 1 ? R.drawable.alx : R.drawable.alw);
            pushText.setText(pushState == 1 ? "已开启热搜通知" : "开启热搜通知");
        } else {
            if (!NotificationSettingsUtils.isNotificationEnabled(this)) {
                showNotificationPermissionDialog();
            } else {
                presenter.setHotSearchPush(1, seriesId);
            }
        }
    }
    /**
     * Shows the related-IP block only when movieType is a series type and
     * MDRelatedIpBlock.hasContent accepts the data. Otherwise the block is set GONE, which also
     * hides content left from an earlier load.
     */
    public final void showRelatedIp(RelatedIpData relatedIpData) {
        if (PatchProxy.isSupport(new Object[]{relatedIpData}, this, changeQuickRedirect, 11813941)) {
            PatchProxy.accessDispatch(new Object[]{relatedIpData}, this, changeQuickRedirect, 11813941);
            return;
        }
        if (isSeriesType(movieType) && MDRelatedIpBlock.hasContent(relatedIpData)) {
            relatedIpBlock.setVisibility(View.VISIBLE);
            relatedIpBlock.render(relatedIpData, Integer.MAX_VALUE, knbModule, getPageName());
        } else {
            relatedIpBlock.setVisibility(View.GONE);
        }
    }
    /**
     * Highlights the tab for the section at scrollY in the given tab bar. If the scroll view is at
     * its very end, the last tab wins. Otherwise sections are tested in tab order (drarevelHeat,
     * platform, market_event), and the first visible one is chosen whose threshold is still at or
     * above scrollY. The threshold is the section's top plus contentLayout's top minus the sticky
     * bar height. The scroll listener calls this for both bars in turn.
     */
    public final void updateTabSelection(int scrollY, TabLayout activeTabLayout) {
        if (PatchProxy.isSupport(new Object[]{scrollY, activeTabLayout}, this, changeQuickRedirect, 14670111)) {
            PatchProxy.accessDispatch(new Object[]{scrollY, activeTabLayout}, this, changeQuickRedirect, 14670111);
            return;
        }
        int index = -1;
        int stickyHeight = stickyTabLayout.getHeight();
        // 检查触底
        if (scrollView.getChildAt(0).getHeight() - scrollView.getHeight() == scrollView.getScrollY()) {
            // At the end, the content height minus the viewport height equals scrollY, the largest
            // value it can take. So the last tab is chosen even when a later section never reaches
            // the sticky bar.
            index = activeTabLayout.getTabCount() - 1;
            activeTabLayout.setScrollPosition(index, 0, true);
        }
        // 按Y位置选中Tab
        else if (activeTabLayout != null && activeTabLayout.getVisibility() == View.VISIBLE) {
            if (drarevelHeatBlock != null && drarevelHeatBlock.getVisibility() == View.VISIBLE
                    && scrollY <= drarevelHeatBlock.getTop() + contentLayout.getTop() - stickyHeight) {
                // Example: with contentLayout top 800, sticky bar height 120 and drarevelHeatBlock
                // top 0, the threshold is 680, so scrollY 600 selects this tab. At scrollY 1000
                // the test moves on to platformBlock, whose top of 900 gives a threshold of 1580.
                // setScrollPosition only moves the indicator and does not select the tab, so the
                // tab listener's scrollToTab does not fire.
                index = tabPositions.get("drarevelHeat");
                activeTabLayout.setScrollPosition(index, 0, true);
            } else if (platformBlock != null && platformBlock.getVisibility() == View.VISIBLE
                    && scrollY <= platformBlock.getTop() + contentLayout.getTop() - stickyHeight) {
                index = tabPositions.get("platfprmPerformance");
                activeTabLayout.setScrollPosition(index, 0, true);
            } else if (marketEventBlock != null && marketEventBlock.getVisibility() == View.VISIBLE
                    && scrollY <= marketEventBlock.getTop() + contentLayout.getTop() - stickyHeight) {
                index = tabPositions.get("market_event");
                activeTabLayout.setScrollPosition(index, 0, true);
            } else if (bottomInfo != null
                    && !ListUtils.isEmpty(bottomInfo.celebrity)
                    && companyLayout != null && companyLayout.getVisibility() == View.VISIBLE) {
                // This branch has no position test. It applies whenever no earlier section
                // matched, the celebrity list is non-empty and companyLayout is visible.
                index = tabPositions.get("company");
                activeTabLayout.setScrollPosition(index, 0, true);
            }
        }
        if (activeTabLayout != null) {
            // If no branch matched, index is still -1 and TabLayout.getTabAt returns null for it,
            // so highlightSelectedTab receives null.
            TabLayout.Tab selectedTab = activeTabLayout.getTabAt(index);
            MovieDetailUtils.highlightSelectedTab(selectedTab, activeTabLayout);
        }
    }
    /**
     * Shows the prompt asking the user to enable system notifications, reusing one builder. The
     * negative button dismisses it through onRemindLaterClick. The positive button opens system
     * settings and leaves the prompt open, so onResume can find it showing and finish the flow.
     */
    public final void showNotificationPermissionDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6176863)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6176863);
            return;
        }
        if (notificationDialog == null) {
            notificationDialog = new DialogBuilder(getAppCompatActivity());
        }
        // Auto-dismiss is off. That is why onRemindLaterClick dismisses the dialog itself, and why
        // the dialog stays up while the user visits settings.
        notificationDialog.setAutoDismiss(false);
        notificationDialog.build()
                .setTitle("还没开启系统通知权限")
                .setMessage("可能接收不到该通知")
                .setNegativeButton("再想想", this::onRemindLaterClick)
                .setPositiveButton("去开启", this::onEnableNotificationClick)
                .show();
    }
    /**
     * Returns true at most once per seriesId, day and achievement type, and records the id when it
     * does, so each call counts as a showing. Under jz_wb_date, each day and type has one key: the
     * compact date, an underscore, then the type. Its value is a comma-terminated id list.
     * Example: the first call for id 123 and type 2 stores 123 plus a comma and returns true. A
     * second call that day splits the value to the single element 123 and returns false.
     */
    public final boolean shouldShowAchievement(String seriesId, int type) {
        if (PatchProxy.isSupport(new Object[]{seriesId, type}, this, changeQuickRedirect, 15083815)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{seriesId, type}, this, changeQuickRedirect, 15083815);
        }
        Calendar calendar = DateUtils.getNowCalendar();
        String currentDay = DateUtils.formatCalendar(calendar, DateUtils.DATE_COMPACT_FORMAT);
        calendar.add(Calendar.DATE, -1);
        String lastDay = DateUtils.formatCalendar(calendar, DateUtils.DATE_COMPACT_FORMAT);
        // Yesterday's keys are deleted only for types 1 and 2. Keys for other types are not
        // removed here.
        SharedPrefUtils.remove("jz_wb_date", lastDay + "_" + 1);
        SharedPrefUtils.remove("jz_wb_date", lastDay + "_" + 2);
        String sharedPre = SharedPrefUtils.getString("jz_wb_date", currentDay + "_" + type, "");
        String[] shot = sharedPre.split(",");
        for (String temp : shot) {
            if (temp.equals(seriesId)) {
                return false;
            }
        }
        // Appending a comma after the id keeps every entry comma-terminated, so the split above
        // sees whole ids.
        SharedPrefUtils.putString("jz_wb_date", currentDay + "_" + type, sharedPre + seriesId + ",");
        return true;
    }
    //基础骨架屏
    public final void showSkeleton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6713140)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6713140);
            return;
        }
        // The share button stays hidden while the skeleton is up. showWbDetail makes it visible
        // again.
        shareButton.setVisibility(View.INVISIBLE);
        // The skeleton is bound to skeletonTarget once and reused by later calls, such as the
        // retry in onClick.
        if (skeletonScreen == null) {
            skeletonScreen = Skeleton.bind(skeletonTarget).load(R.layout.acm).shimmer(false).show();
        } else {
            skeletonScreen.show();
        }
    }
    /**
     * Cancels and drops the block-refresh timer and task. A cancelled java.util.Timer cannot
     * schedule again, so nulling both lets startBlockRefresh pass its guard and build new ones.
     */
    public void stopBlockRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11409378)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11409378);
            return;
        }
        if (blockRefreshTask != null) {
            blockRefreshTask.cancel();
            blockRefreshTask = null;
        }
        if (blockRefreshTimer != null) {
            blockRefreshTimer.cancel();
            blockRefreshTimer = null;
        }
    }
    /**
     * Same teardown for the summary-polling timer. After it, no further loadSummary runs are
     * scheduled until startPresenterRefresh runs again.
     */
    public void stopPresenterRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1394181)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1394181);
            return;
        }
        if (presenterRefreshTask != null) {
            presenterRefreshTask.cancel();
            presenterRefreshTask = null;
        }
        if (presenterRefreshTimer != null) {
            presenterRefreshTimer.cancel();
            presenterRefreshTimer = null;
        }
    }
    /**
     * Result of a push toggle request. On success the local flag flips: from 0 to 1 with either a
     * permission prompt or a confirmation toast, or from 1 back to 0 with no message. On failure
     * only a toast is shown and pushState stays as it was.
     */
    @Override
    public void showFollowState(Boolean subscribe) {
        if (PatchProxy.isSupport(new Object[]{subscribe}, this, changeQuickRedirect, 391885)) {
            PatchProxy.accessDispatch(new Object[]{subscribe}, this, changeQuickRedirect, 391885);
            return ;
        }
        if (subscribe) {
            if (pushState == 0) {
                pushState = 1;
                if (!NotificationSettingsUtils.isNotificationEnabled(this)) {
                    showNotificationPermissionDialog();
                } else {
                    ToastUtils.show(this, "有新热搜时会通知您", 0);
                }
            } else {
                pushState = 0;
            }
            pushIcon.setImageResource(pushState == 1 ? R.drawable.alx : R.drawable.alw);
            pushText.setText(pushState == 1 ? "已开启热搜通知" : "开启热搜通知");
        } else {
            ToastUtils.show(this, "订阅热搜提醒失败", 0);
        }
    }
    @Override
    public boolean usesNewAnalytics() {
        return true;
    }
    /**
     * Analytics params carry seriesId as movie_id and the current movieType as movie_type.
     * movieType is 0 until showWbDetail reads the header.
     */
    @Override
    public Map<String, Object> getAnalyseParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6678883)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6678883);
        }
        Map<String, Object> analyseParams = new ArrayMap<>();
        analyseParams.put("movie_id", seriesId);
        analyseParams.put("movie_type", movieType);
        return analyseParams;
    }
    /**
     * Scrolls so the chosen section's top sits 20dp below the sticky tab bar, then logs the click
     * event for that section. Example: platformBlock top 900, contentLayout top 800, sticky height
     * 120 and 20dp as 60px give 900 + 680 - 60 = 1520. That lands under the 1580 threshold
     * updateTabSelection uses, so the same tab stays highlighted after the scroll.
     */
    public final void scrollToTab(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, 12371669)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, 12371669);
            return;
        }
        String index = "";
        int height = contentLayout.getTop() - stickyTabLayout.getHeight();
        if ("drarevelHeat".equals(type)) {
            index = "b_moviepro_fge9q0fn_mc";
            scrollView.scrollTo(0, drarevelHeatBlock.getTop() + height - DensityUtils.dp2px(20));
        } else if ("platfprmPerformance".equals(type)) {
            index = "b_moviepro_39mgcu8g_mc";
            scrollView.scrollTo(0, platformBlock.getTop() + height - DensityUtils.dp2px(20));
        } else if ("company".equals(type)) {
            index = "b_moviepro_qw3871wh_mc";
            scrollView.scrollTo(0, companyLayout.getTop() + height - DensityUtils.dp2px(20));
        } else if ("market_event".equals(type)) {
            index = "b_moviepro_5jb99xnh_mc";
            scrollView.scrollTo(0, marketEventBlock.getTop() + height - DensityUtils.dp2px(20));
        }
        EventTracker.trackClick(getPageName(), index);
    }
    /**
     * Handles a polled summary without rebuilding the cards. Each of the three heat parts is
     * written into wbDetailData.summaryInfo, so a later share includes it, and is pushed into its
     * existing card. Parts whose card bindSummary never created are skipped.
     */
    @Override
    public void showSummary(SummaryInfo summaryInfo) {
        if (PatchProxy.isSupport(new Object[]{summaryInfo}, this, changeQuickRedirect, 13813607)) {
            PatchProxy.accessDispatch(new Object[]{summaryInfo}, this, changeQuickRedirect, 13813607);
            return;
        }
        if (summaryInfo == null) {
            return;
        }
        if (effectivePlayBlock != null) {
            this.wbDetailData.summaryInfo.effectivePlay = summaryInfo.effectivePlay;
            effectivePlayBlock.refreshValues(summaryInfo.effectivePlay);
        }
        if (drarevelHotBlock != null) {
            this.wbDetailData.summaryInfo.drarevelHotModel = summaryInfo.drarevelHotModel;
            drarevelHotBlock.bindModel(summaryInfo.drarevelHotModel);
        }
        if (popularBlock != null) {
            this.wbDetailData.summaryInfo.popularModel = summaryInfo.popularModel;
            popularBlock.bindModel(summaryInfo.popularModel);
        }
    }
    /**
     * Logs a view event with the series id and type for every message, then leaves the decision to
     * the superclass.
     */
    @Override
    public boolean shouldIgnoreMessage(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, 16411182)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, 16411182);
        }
        EventTracker.trackView(getPageName(), "b_moviepro_imu0vh75_mv", "object_id", seriesId, "object_type", movieType);
        return super.shouldIgnoreMessage(message);
    }
    /**
     * Any error reported through this callback only shows a generic network toast; the page state
     * is left unchanged.
     */
    @Override
    public void onError(Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{tr}, this, changeQuickRedirect, 1682289)) {
            PatchProxy.accessDispatch(new Object[]{tr}, this, changeQuickRedirect, 1682289);
            return ;
        }
        ToastUtils.showShort(this, "网络异常，请稍后再试");
    }
    /**
     * Keeps the new presenter in wbDetailPresenter as well as returning it.
     */
    @NonNull
    @Override
    public WbDetailPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14483439)) {
            return (WbDetailPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14483439);
        }
        wbDetailPresenter = new WbDetailPresenter();
        return wbDetailPresenter;
    }
    /**
     * Main bind path, ordered so that fields are set before they are read. movieType and
     * seriesStatus are copied before bindSummary, showRelatedIp, bindBottomInfo and
     * restartTimersIfOngoing use them. bindHeaderInfo sets hotSearchEnabled before bindBottomBars
     * builds the push item. With null data the skeleton is hidden but the scroll view stays
     * invisible, and block refresh still starts.
     */
    @Override
    public void showWbDetail(WbDetailData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 8580379)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 8580379);
            return ;
        }
        this.wbDetailData = data;
        shareButton.setVisibility(View.VISIBLE);
        hideSkeleton();
        // tabKeys is cleared before the middle and bottom binds append to it again, so a reload
        // does not duplicate keys.
        tabKeys.clear();
        if (data != null) {
            scrollView.setVisibility(View.VISIBLE);
            if (data.wbHeaderInfoV1 != null) {
                WbHeaderBasicInfo wbHeaderBasicInfo = data.wbHeaderInfoV1.basicInfo;
                if (wbHeaderBasicInfo != null) {
                    movieType = wbHeaderBasicInfo.movieType;
                    seriesStatus = wbHeaderBasicInfo.seriesStatus;
                    bindHeaderInfo(data.wbHeaderInfoV1);
                    basicInfoBlock.setType(wbHeaderBasicInfo.seriesType);
                    basicInfoBlock.setSeriesId(seriesId);
                    basicInfoBlock.setVisibility(View.VISIBLE);
                    basicInfoBlock.bindHeaderInfo(data.wbHeaderInfoV1, knbModule, seriesId);
                    headerContainer.setVisibility(View.VISIBLE);
                    // backgroundColor is stored before bindSummary runs, because it passes the
                    // value to RoleHotView. The same color fills both headerContainer and
                    // backgroundLayout.
                    if (wbHeaderBasicInfo.backgroundColor != null) {
                        backgroundColor = wbHeaderBasicInfo.backgroundColor;
                        headerContainer.setBackgroundColor(Color.parseColor(wbHeaderBasicInfo.backgroundColor));
                    }
                    if (wbHeaderBasicInfo.backgroundColor != null) {
                        backgroundLayout.setBackgroundColor(Color.parseColor(wbHeaderBasicInfo.backgroundColor));
                    }
                    bindBottomBars(data.wbHeaderInfoV1.bottomBar);
                }
            }
            bindSummary(data.summaryInfo);
            showRelatedIp(data.relatedIpData);
            bindMiddleAndBottom(new MidiAndBottomInfo(data.bottom, data.middleInfo));
            restartTimersIfOngoing();
        }
        // achievementDialog is set only in the image-load callback that bindSummary starts, so it
        // is non-null here only once that callback has run, on this load or an earlier one. In
        // that case block refresh waits until the dialog is dismissed. Otherwise it starts now,
        // and its guard makes this a no-op if restartTimersIfOngoing already started it.
        if (achievementDialog != null) {
            achievementDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    startBlockRefresh();
                }
            });
        } else {
            startBlockRefresh();
        }
    }
    @Override
    public void showError(Throwable tr) {
    }
    /**
     * Shows a toast for any error that AuthErrorUtils does not classify as an auth error. Auth
     * errors show nothing here.
     */
    @Override
    public void onWbDetailError(Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{tr}, this, changeQuickRedirect, 7499005)) {
            PatchProxy.accessDispatch(new Object[]{tr}, this, changeQuickRedirect, 7499005);
            return ;
        }
        if (!AuthErrorUtils.isAuthError(tr)) {
            ToastUtils.show(this, "订阅热搜提醒失败", 0);
        }
    }
    /**
     * Replaces the page with the error view. The stack trace is logged, dataPending goes back to
     * true so sharing stops, and the skeleton and content are hidden. errorView is clickable, and
     * onClick reloads from it.
     */
    @Override
    public void onSummaryError(Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{tr}, this, changeQuickRedirect, 14592996)) {
            PatchProxy.accessDispatch(new Object[]{tr}, this, changeQuickRedirect, 14592996);
            return ;
        }
        String stack = MovieLogUtils.getStackTrace(tr);
        DrarevelCodeLog.e(this, CodeLogScene.MoviePro.WB_DETAIL, "WBDETAIL_headerError", stack);
        dataPending = true;
        shareButton.setVisibility(View.INVISIBLE);
        hideSkeleton();
        scrollView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
        // For a RetrofitException whose kind is 1, the error view gets a different image and a
        // busy message in place of the layout's defaults.
        if (tr instanceof RetrofitException && ((RetrofitException) tr).kind == 1) {
            ImageView noNetNotice = errorView.findViewById(R.id.bj9);
            noNetNotice.setImageResource(R.drawable.zh);
            TextView noNetText = errorView.findViewById(R.id.bj_);
            noNetText.setText("小喵现在很忙，请稍后重试");
        }
    }
    @Override
    public void onActorError(Throwable throwable) {
    }
    /**
     * Opens MilePostGalleryActivity with the actor info serialized by Gson under actor_detail; the
     * receiver must parse it with a compatible type. A null result opens nothing.
     */
    @Override
    public void showActor(ActorInfo actorInfo) {
        if (PatchProxy.isSupport(new Object[]{actorInfo}, this, changeQuickRedirect, 11051049)) {
            PatchProxy.accessDispatch(new Object[]{actorInfo}, this, changeQuickRedirect, 11051049);
            return ;
        }
        if (actorInfo != null) {
            Intent intent = new Intent();
            intent.setClass(getAppCompatActivity(), MilePostGalleryActivity.class);
            intent.putExtra("actor_detail", new Gson().toJson(actorInfo));
            startActivity(intent);
        }
    }
    @Override
    public void setData(Object data) {}
    /**
     * Looks up the layout views, so it works only after setContentView. onCreate then registers
     * lifecycle observers and the scroll listener, which depend on these fields.
     */
    public final void bindViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 408051)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 408051);
            return;
        }
        errorView = findViewById(R.id.bja);
        scrollView = findViewById(R.id.bek);
        basicInfoBlock = findViewById(R.id.a7o);
        headerContainer = findViewById(R.id.hq);
        celebrityBlock = findViewById(R.id.ig);
        companyBlock = findViewById(R.id.ih);
        storylineBlock = findViewById(R.id.is);
        emailBlock = findViewById(R.id.ij);
        topTabLayout = findViewById(R.id.bkt);
        stickyTabLayout = findViewById(R.id.bks);
        drarevelHeatBlock = findViewById(R.id.ik);
        platformBlock = findViewById(R.id.ip);
        skeletonTarget = findViewById(R.id.bde);
        materialsBlock = findViewById(R.id.il);
        basicsInfoBlock = findViewById(R.id.in);
        relatedIpBlock = findViewById(R.id.cpy);
        backgroundLayout = findViewById(R.id.hp);
        fillDataLayout = findViewById(R.id.a10);
        contentLayout = findViewById(R.id.jj);
        companyLayout = findViewById(R.id.alk);
        marketEventBlock = findViewById(R.id.are);
        bottomBarTabLayout = findViewById(R.id.bkw);
        bottomBarContainer = findViewById(R.id.bkx);
        bottomBarDivider = findViewById(R.id.jg);
        topStorylineBlock = findViewById(R.id.it);
    }
    /**
     * Builds the custom view for one bottom-bar tab and loads its icon from iconUrl.
     */
    public final View createBottomBarView(WbHeaderInfoV1.HeaderBottomBar headerBottomBar) {
        if (PatchProxy.isSupport(new Object[]{headerBottomBar}, this, changeQuickRedirect, 12832818)) {
            return (View) PatchProxy.accessDispatch(new Object[]{headerBottomBar}, this, changeQuickRedirect, 12832818);
        }
        View cusTabView = View.inflate(this, R.layout.abx, null);
        cusTabView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AvatarTextItemBinding binder = AvatarTextItemBinding.bind(cusTabView);
        binder.avatarImage.setImageUrl(headerBottomBar.iconUrl).loadImage();
        binder.nameText.setText(headerBottomBar.name);
        // Items with a jumpUrl and a type other than 10 open that url through onBottomBarClick.
        // Items without a jumpUrl get no listener.
        if (!TextUtils.isEmpty(headerBottomBar.jumpUrl) && headerBottomBar.type != 10) {
            cusTabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBottomBarClick(headerBottomBar, v);
                }
            });
        }
        // Type 10 is the push toggle. Its icon and text are kept in pushIcon and pushText so later
        // state changes can redraw them, pushState is reset from hotSearchEnabled, and clicks go
        // to onPushClick. If several items have type 10, the last one built keeps the fields.
        if (headerBottomBar.type == 10) {
            pushIcon = binder.avatarImage;
            pushText = binder.nameText;
            pushText.setText(headerBottomBar.name);
            if (hotSearchEnabled) {
                pushState = 1;
                binder.avatarImage.setImageResource(R.drawable.alx);
            } else {
                pushState = 0;
                binder.avatarImage.setImageResource(R.drawable.alw);
            }
            cusTabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPushClick(v);
                }
            });
        }
        return cusTabView;
    }
    /**
     * Swaps the title at 50dp of scroll, which is 150px at density 3. Past that point, titleView
     * is hidden and the collapsed title is shown. Below it, the collapsed title is only faded to
     * alpha 0 and titleView returns. Once made VISIBLE, the collapsed layout is never set GONE
     * again, so later crossings toggle only its alpha.
     */
    public final void updateTitleBar(int scrollY) {
        if (PatchProxy.isSupport(new Object[]{scrollY}, this, changeQuickRedirect, 9555650)) {
            PatchProxy.accessDispatch(new Object[]{scrollY}, this, changeQuickRedirect, 9555650);
            return;
        }
        if (scrollY >= DensityUtils.dp2px(50)) {
            if (titleView.getVisibility() == View.VISIBLE) {
                titleView.setVisibility(View.GONE);
            }
            if (collapsedTitleLayout.getVisibility() == View.GONE) {
                collapsedTitleLayout.setVisibility(View.VISIBLE);
            } else {
                if (collapsedTitleLayout.getAlpha() == 0) {
                    collapsedTitleLayout.setAlpha(1);
                }
            }
        } else {
            if (collapsedTitleLayout.getVisibility() == View.VISIBLE) {
                collapsedTitleLayout.setAlpha(0);
            }
            if (titleView.getVisibility() == View.GONE) {
                titleView.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Shows topTabLayout only once scrollY reaches headerContainer's bottom, and hides it above
     * that. Visibility is changed only when it differs.
     */
    public final void updateTopTabVisibility(int scrollY) {
        if (PatchProxy.isSupport(new Object[]{scrollY}, this, changeQuickRedirect, 503889)) {
            PatchProxy.accessDispatch(new Object[]{scrollY}, this, changeQuickRedirect, 503889);
            return;
        }
        if (headerContainer != null) {
            if (scrollY < headerContainer.getBottom()) {
                if (topTabLayout.getVisibility() == View.VISIBLE) {
                    topTabLayout.setVisibility(View.GONE);
                }
            } else {
                if (topTabLayout.getVisibility() == View.GONE) {
                    topTabLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    /**
     * Sharing needs a network connection, checked first with a toast, and a completed bind. The
     * whole wbDetailData is serialized with Gson and handed to the share-to-image route with the
     * constant 10.
     */
    public void onShareClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15847755)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15847755);
            return;
        }
        if (!MovieProUtils.isNetworkConnected()) {
            ToastUtils.showRes(getAppCompatActivity(), R.string.s2);
            return;
        }
        if (dataPending) {
            return;
        }
        EventTracker.trackClickWithObject(getPageName(), "b_moviepro_43xhlq1e_mc", AnalyseObjectType.TV, seriesId, movieType);
        Gson gson = new Gson();
        String jsonShareDetail = gson.toJson(wbDetailData);
        activityRouter.openShareToImageDefault(this, 10, jsonShareDetail, "");
    }
    /**
     * Starts the card animations. The first tick comes after 3600ms and later ones every 3400ms.
     * schedule uses fixed delay, so a late tick pushes the next ones back.
     */
    public void startBlockRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14604939)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14604939);
            return;
        }
        if (blockRefreshTimer != null && blockRefreshTask != null) {
            return;
        }
        blockRefreshTimer = new Timer();
        blockRefreshTask = new TimerTask() {
            private void refreshBlocks() {
                if (effectivePlayBlock != null) {
                    effectivePlayBlock.animateAll();
                }
                if (drarevelHotBlock != null) {
                    drarevelHotBlock.refresh();
                }
                if (popularBlock != null) {
                    popularBlock.refresh();
                }
                if (hotSearchContainer != null) {
                    hotSearchContainer.animateItems(false);
                }
            }
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's own thread, so the view updates are posted
                // to the UI thread.
                runOnUiThread(() -> refreshBlocks());
            }
        };
        blockRefreshTimer.schedule(blockRefreshTask, 3600L, 3400);
    }
    /**
     * Polls the summary: the first run is immediate and later ones follow every 3000ms with fixed
     * delay.
     */
    public void startPresenterRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9435784)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9435784);
            return;
        }
        // Only start new timers if not already running
        if (presenterRefreshTask != null && presenterRefreshTimer != null) {
            return;
        }
        presenterRefreshTimer = new Timer();
        presenterRefreshTask = new TimerTask() {
            @Override
            public void run() {
                // run executes on the Timer thread and calls presenter.loadSummary from there,
                // without posting to the UI thread. Polling happens only when bindSummary has set
                // at least one heat model.
                if (drarevelHotModel != null || effectivePlayModel != null || popularModel != null) {
                    presenter.loadSummary(true, seriesId);
                }
            }
        };
        presenterRefreshTimer.schedule(presenterRefreshTask, 0L, 3000);
    }
    /**
     * Builds the header cards from the summary. Each call first removes the cards added by an
     * earlier call, then creates new views and appends them to headerContainer, in this order:
     * effective play, drarevel hot, popular, standalone hot search,
     * roles, honor moment, rating. Each card is added only when its part of the summary is
     * non-null.
     */
    public final void bindSummary(SummaryInfo summaryInfo) {
        if (PatchProxy.isSupport(new Object[]{summaryInfo}, this, changeQuickRedirect, 13482041)) {
            PatchProxy.accessDispatch(new Object[]{summaryInfo}, this, changeQuickRedirect, 13482041);
            return;
        }
        removeHeaderCards();
        if (summaryInfo != null) {
            if (summaryInfo.effectivePlay != null) {
                effectivePlayModel = summaryInfo.effectivePlay;
                effectivePlayBlock = new SeriesHeatBlock(this);
                effectivePlayBlock.bindModel(summaryInfo.effectivePlay, false, 1);
                headerContainer.addView(effectivePlayBlock);
                EventTracker.trackView(getPageName(), "b_moviepro_hp14fz31_mv");
            }

            // topicType falls back to 0 when the header or its basic info is missing. All three
            // kinds of hot-search card receive it.
            int topicType = 0;
            if (wbDetailData != null &&
                    wbDetailData.wbHeaderInfoV1 != null &&
                    wbDetailData.wbHeaderInfoV1.basicInfo != null) {
                topicType = wbDetailData.wbHeaderInfoV1.basicInfo.seriesType;
            }
            if (summaryInfo.drarevelHotModel != null) {
                this.drarevelHotModel = summaryInfo.drarevelHotModel;
                drarevelHotBlock = new HotSearchHeatView(this);
                drarevelHotBlock.bind(summaryInfo.drarevelHotModel, false, summaryInfo.hotSearchInfo, seriesStatus, seriesId, topicType, 2);
                hotSearchContainer = drarevelHotBlock.hotSearchView;
                headerContainer.addView(drarevelHotBlock);
                EventTracker.trackView(getPageName(), "b_moviepro_g9r42nar_mv");
            }
            if (summaryInfo.popularModel != null) {
                this.popularModel = summaryInfo.popularModel;
                popularBlock = new HotSearchHeatView(this);
                popularBlock.bind(summaryInfo.popularModel, false, summaryInfo.hotSearchInfo, seriesStatus, seriesId, topicType, 3);
                // When both hot models exist, this replaces the view set for drarevel hot.
                // hotSearchContainer, and so the block-refresh animation, then points at the
                // popular card's list.
                hotSearchContainer = popularBlock.hotSearchView;
                headerContainer.addView(popularBlock);
                EventTracker.trackView(getPageName(), "b_moviepro_g9r42nar_mv");
            }
            // With neither heat model but hot-search info present, a card built without a model
            // shows the hot-search list, and that list becomes the animation target.
            if (summaryInfo.drarevelHotModel == null && summaryInfo.popularModel == null && summaryInfo.hotSearchInfo != null) {
                HotSearchHeatView standaloneHotSearch = new HotSearchHeatView(this);
                standaloneHotSearch.bind(null, false, summaryInfo.hotSearchInfo, seriesStatus, seriesId, topicType, -1);
                hotSearchContainer = standaloneHotSearch.hotSearchView;
                headerContainer.addView(standaloneHotSearch);

                // The standalone card drops the list's own bottom margin and takes 5dp itself. If
                // this card ends up the last visible child, the loop at the end of the method
                // replaces the 5dp with 10dp.
                LinearLayout container = hotSearchContainer;
                if (container != null) {
                    ((LinearLayout.LayoutParams) container.getLayoutParams()).bottomMargin = 0;
                    ((LinearLayout.LayoutParams) standaloneHotSearch.getLayoutParams()).bottomMargin = DensityUtils.dp2px(5);
                }
            }
            if (summaryInfo.roleHot != null) {
                RoleHotView rolesView = new RoleHotView(this);
                rolesView.bind(summaryInfo.roleHot, knbModule, backgroundColor);
                headerContainer.addView(rolesView);
            }
            if (summaryInfo.honorMoment != null) {
                honorMomentBlock = new HonorMomentView(this);
                honorMomentBlock.bind(summaryInfo.honorMoment, knbModule, true, seriesId);
                headerContainer.addView(honorMomentBlock);
            }
            if (summaryInfo.rating != null) {
                RatingView2 ratingView2 = new RatingView2(this);
                ratingView2.bindRating(summaryInfo.rating, false);
                headerContainer.addView(ratingView2);
                EventTracker.trackView(getPageName(), "b_moviepro_mdfi37c0_mv");
            }
            // The checks short-circuit in order, so shouldShowAchievement, which records the id as
            // shown, runs only when an achievement with an icon URL exists. The dialog itself
            // appears only after the icon loads.
            if (summaryInfo.latestAchievement != null && !TextUtils.isEmpty(summaryInfo.latestAchievement.iconUrlV1) && shouldShowAchievement(String.valueOf(seriesId), summaryInfo.latestAchievement.type)) {
                imageLoader.loadIntoImageMWH(summaryInfo.latestAchievement.iconUrlV1, new ImageLoadCallback() {
                    @Override
                    public void onLoadFailed(Exception e) {
                    }
                    @Override
                    public void onLoadSuccess(Bitmap bitmap) {
                        achievementDialog = new TipDialog(WbDetailActivity.this, 1);
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        achievementDialog.setContent(summaryInfo.latestAchievement.title, summaryInfo.latestAchievement.subTitle, bitmap, summaryInfo.latestAchievement.iconType);
                        // With no honor moment card the dialog is created but never shown. Posting
                        // to the card defers the position lookup until it is attached and laid
                        // out, so getLocationOnScreen returns its real y. The x position comes
                        // from basicInfoBlock.titleText.
                        if (honorMomentBlock != null) {
                            honorMomentBlock.post(new Runnable() {
                                @Override
                                public void run() {
                                    int[] location = new int[2];
                                    if (achievementDialog != null) {
                                        achievementDialog.show();
                                        honorMomentBlock.getLocationOnScreen(location);
                                        achievementDialog.show(basicInfoBlock.titleText, location[1]);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }

        // Walks the children from the end, gives the last visible one a 10dp bottom margin, then
        // returns. Invisible and gone children are passed over. Example: with four children where
        // child 3 is GONE, child 2 gets the margin.
        if (headerContainer.getChildCount() > 0) {
            int count = headerContainer.getChildCount();
            int lastIndex = count - 1;
            for (count = lastIndex; count > -1; count--) {
                View layout = headerContainer.getChildAt(count);
                if (layout.getVisibility() == View.VISIBLE) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
                    params.bottomMargin = DensityUtils.dp2px(10);
                    return;
                }
            }
        }
    }
    /**
     * Removes only the five card classes that bindSummary adds, leaving other children of
     * headerContainer in place. The standalone hot-search card is a HotSearchHeatView, so it goes
     * too. The loop runs from the last index down, so removing a child never shifts one not yet
     * visited.
     */
    private void removeHeaderCards() {
        for (int i = headerContainer.getChildCount() - 1; i >= 0; i--) {
            View child = headerContainer.getChildAt(i);
            if (child instanceof SeriesHeatBlock || child instanceof HotSearchHeatView || child instanceof RoleHotView
                    || child instanceof HonorMomentView || child instanceof RatingView2) {
                headerContainer.removeViewAt(i);
            }
        }
    }
    //基础骨架屏
    public final void hideSkeleton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5797602)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5797602);
            return;
        }
        // Nothing to hide until showSkeleton has bound the skeleton once.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }
    /**
     * Replaces the action bar content with a custom view holding the back button, title and share
     * button, all routed through onClick. It runs in onCreate before setContentView.
     * bindHeaderInfo and showSkeleton later depend on the actionBar, titleView and shareButton set
     * here; if there is no support action bar, these stay null.
     */
    public final void initActionBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2113148)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2113148);
            return;
        }
        actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setElevation(0f);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        View customView = LayoutInflater.from(this).inflate(R.layout.ag, null);
        ImageView backButton = customView.findViewById(R.id.h8);
        backButton.setOnClickListener(this);
        titleView = customView.findViewById(R.id.c5);
        titleView.setText("");
        titleView.setOnClickListener(this);
        shareButton = customView.findViewById(R.id.bgl);
        shareButton.setOnClickListener(this);
        shareButton.setVisibility(View.INVISIBLE);
        final ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        actionBar.setCustomView(customView, layoutParams);
        // Zeroing the Toolbar insets and padding lets the custom view span the full bar width.
        if (customView.getParent() instanceof Toolbar) {
            Toolbar parent = (Toolbar) customView.getParent();
            parent.setContentInsetsAbsolute(0, 0);
            parent.setPadding(0, 0, 0, 0);
        }
        collapsedTitleLayout = findViewById(R.id.aqk);
    }
    /**
     * Rebuilds both tab bars from the section list, but only when it has at least two keys. With
     * fewer, the existing tabs and the sticky bar's visibility are left as they were. A tab is
     * added only when its data check passes and its block is VISIBLE, so a key in the list can
     * still yield no tab.
     */
    public final void setupTabs(List<String> seriesTitle) {
        if (PatchProxy.isSupport(new Object[]{seriesTitle}, this, changeQuickRedirect, 90857)) {
            PatchProxy.accessDispatch(new Object[]{seriesTitle}, this, changeQuickRedirect, 90857);
            return;
        }
        if (seriesTitle != null) {
            if (seriesTitle.size() > 1) {
                if (stickyTabLayout.getVisibility() == View.GONE)
                    stickyTabLayout.setVisibility(View.VISIBLE);
                topTabLayout.removeAllTabs();
                topTabLayout.clearOnTabSelectedListeners();
                stickyTabLayout.removeAllTabs();
                stickyTabLayout.clearOnTabSelectedListeners();
                int i = 0;
                // Indices count only the tabs actually added. Example: with no platform data, the
                // tabs are drarevelHeat 0, market_event 1 and company 2.
                if (WbMYHeatBlock.hasValidData(this.middleInfo) && drarevelHeatBlock != null && drarevelHeatBlock.getVisibility() == View.VISIBLE) {
                    topTabLayout.addTab(topTabLayout.newTab().setText(R.string.o_).setTag("drarevelHeat"));
                    stickyTabLayout.addTab(stickyTabLayout.newTab().setText(R.string.o_).setTag("drarevelHeat"));
                    tabPositions.put("drarevelHeat", i);
                    i++;
                }
                if (WbPlatformBlock.hasPlatformData(this.middleInfo) && platformBlock != null && platformBlock.getVisibility() == View.VISIBLE) {
                    topTabLayout.addTab(topTabLayout.newTab().setText(R.string.a_y).setTag("platfprmPerformance"));
                    stickyTabLayout.addTab(stickyTabLayout.newTab().setText(R.string.a_y).setTag("platfprmPerformance"));
                    tabPositions.put("platfprmPerformance", i);
                    i++;
                }
                if (middleInfo != null && middleInfo.marketing != null && marketEventBlock != null && marketEventBlock.getVisibility() == View.VISIBLE) {
                    topTabLayout.addTab(topTabLayout.newTab().setText(R.string.wb).setTag("market_event"));
                    stickyTabLayout.addTab(stickyTabLayout.newTab().setText(R.string.wb).setTag("market_event"));
                    tabPositions.put("market_event", i);
                    i++;
                }
                if (bottomInfo != null && (!ListUtils.isEmpty(this.bottomInfo.celebrity) || !TextUtils.isEmpty(this.bottomInfo.storyline) || !ListUtils.isEmpty(this.bottomInfo.company)) && companyLayout != null && companyLayout.getVisibility() == View.VISIBLE) {
                    topTabLayout.addTab(topTabLayout.newTab().setText(R.string.arh).setTag("company"));
                    stickyTabLayout.addTab(stickyTabLayout.newTab().setText(R.string.arh).setTag("company"));
                    tabPositions.put("company", i);
                }
                // One listener serves both bars: selecting or reselecting a tab scrolls to its
                // section, using the tag set above.
                TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        scrollToTab((String) tab.getTag());
                        MovieDetailUtils.highlightSelectedTab(tab, tab.parent);
                    }
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        scrollToTab((String) tab.getTag());
                    }
                };
                topTabLayout.addOnTabSelectedListener(listener);
                stickyTabLayout.addOnTabSelectedListener(listener);
                // Both bars start with the first tab highlighted.
                MovieDetailUtils.highlightSelectedTab(topTabLayout.getTabAt(0), topTabLayout);
                MovieDetailUtils.highlightSelectedTab(stickyTabLayout.getTabAt(0), stickyTabLayout);
            }
        }
    }
    /**
     * Starts both timers only for seriesStatus 1. It is called from onResume and after each bind,
     * and the guards in the start methods make repeated calls no-ops while the timers run.
     */
    public final void restartTimersIfOngoing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15260478)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15260478);
            return;
        }
        boolean ongoingEvent = seriesStatus == 1;
        if (ongoingEvent) {
            startPresenterRefresh();
            startBlockRefresh();
        }
    }
    /**
     * The back button and the title both log one event and close the page. The share button goes
     * to onShareClick. The error view retries: it hides content and error, shows the skeleton and
     * reloads.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 2975973)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 2975973);
            return;
        }
        int id = v.getId();
        if (id == R.id.h8 || id == R.id.c5) {
            EventTracker.trackClick(getPageName(), "b_moviepro_bfdioax3_mc");
            finish();
        } else if (id == R.id.bgl) {
            onShareClick();
        } else if (id == R.id.bja) {
            scrollView.setVisibility(View.INVISIBLE);
            errorView.setVisibility(View.INVISIBLE);
            showSkeleton();
            presenter.loadWbDetail(true, seriesId, "https://boxoffice.example/app?to=filmapp://www.portal.example/netcasting");
        }
    }
    /**
     * Sets the page up in an order the later steps rely on. BackgroundLibrary.inject comes before
     * super.onCreate, initActionBar comes before setContentView, and bindViews follows it. Only
     * then come the lifecycle observers, the first load and the scroll listener, which read the
     * bound fields. showSkeleton comes last and needs shareButton and skeletonTarget from the
     * earlier steps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 12729136)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 12729136);
            return;
        }
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            seriesId = getIntent().getLongExtra("seriesId", 0);
            // The URI is consulted only when the extra is missing or 0. Its seriesId and
            // celebrityId query parameters are parsed as numbers. The role detail is loaded only
            // when both end up non-zero, which never happens on the extra path.
            if (seriesId == 0 && getIntent().getData() != null) {
                String seriesIdStr = getIntent().getData().getQueryParameter("seriesId");
                if (!TextUtils.isEmpty(seriesIdStr)) {
                    seriesId = Long.parseLong(seriesIdStr);
                }
                String celebrityStr = getIntent().getData().getQueryParameter("celebrityId");
                if (!TextUtils.isEmpty(celebrityStr)) {
                    celebrityId = Integer.parseInt(celebrityStr);
                }
                if (seriesId != 0 && celebrityId != 0) {
                    getPresenter().loadRoleDetail(seriesId, celebrityId);
                }
            }
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.u9));
        initActionBar();
        setContentView(R.layout.cz);
        bindViews();
        // Runs after bindViews, which assigns drarevelHeatBlock and platformBlock.
        getLifecycle().addObserver(drarevelHeatBlock);
        getLifecycle().addObserver(platformBlock);
        getPresenter().loadWbDetail(true, seriesId, "https://boxoffice.example/app?to=filmapp://www.portal.example/netcasting");
        errorView.setOnClickListener(this);
        scrollView.setVisibility(View.INVISIBLE);
        setupScrollListener();
        showSkeleton();
    }
    /**
     * Event-bus handler for CodeMessageEvent. toggleHotSearchNotice starts login with the tag
     * hotsearch_notice; a code 0 event with that message re-reads the push state for this series.
     */
    public void onEventMainThread(CodeMessageEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 8879200)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 8879200);
            return;
        }
        if (event.code == 0 && "hotsearch_notice".equals(event.message)) {
            presenter.getHotSearchPush(seriesId);
        }
    }
    /**
     * Restarts polling after onStop. If the permission prompt is still up and notifications are
     * now enabled, the user is back from settings: push is requested on if it was off, and the
     * prompt is dismissed. If notifications are still off, the prompt stays.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6383312)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6383312);
            return;
        }
        super.onResume();
        restartTimersIfOngoing();
        if (notificationDialog != null && notificationDialog.isShowing()) {
            if (NotificationSettingsUtils.isNotificationEnabled(this)) {
                if (pushState == 0) {
                    presenter.setHotSearchPush(1, seriesId);
                }
                notificationDialog.dismiss();
            }
        }
    }
    /**
     * Both timers stop whenever the page is no longer visible, and onResume restarts them for
     * status 1.
     */
    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3944457)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3944457);
            return;
        }
        super.onStop();
        stopPresenterRefresh();
        stopBlockRefresh();
    }
    /**
     * When push is on, this always requests 0. When it is off, turning it on needs a logged-in
     * account and enabled system notifications. Without login, login is started with the
     * hotsearch_notice tag; with login but no permission, the permission prompt is shown.
     * pushState is not changed here; showFollowState and the CountEvent handler change it.
     */
    public void toggleHotSearchNotice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10820546)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10820546);
            return;
        }
        if (pushState == 1) {
            presenter.setHotSearchPush(pushState == 1 ? 0 : 1, seriesId);
        } else {
            if (presenter.accountService.isLogin() && NotificationSettingsUtils.isNotificationEnabled(getAppCompatActivity())) {
                presenter.setHotSearchPush(pushState == 1 ? 0 : 1, seriesId);
            } else {
                if (!presenter.accountService.isLogin()) {
                    activityRouter.startLogin(this, "hotsearch_notice");
                } else {
                    showNotificationPermissionDialog();
                }
            }
        }
    }
    /**
     * Fills the action bar from the header: hotSearchEnabled for the later push item, titleView
     * with the type description, and the status bar color and bar gradient derived from
     * backgroundColor. Does nothing when the header or its basic info is null.
     */
    public final void bindHeaderInfo(WbHeaderInfoV1 wbHeaderInfo) {
        if (PatchProxy.isSupport(new Object[]{wbHeaderInfo}, this, changeQuickRedirect, 15459690)) {
            PatchProxy.accessDispatch(new Object[]{wbHeaderInfo}, this, changeQuickRedirect, 15459690);
            return;
        }
        if (wbHeaderInfo == null || wbHeaderInfo.basicInfo == null) {
            return;
        }
        hotSearchEnabled = wbHeaderInfo.hotSearchStatus;
        titleView.setText(wbHeaderInfo.basicInfo.seriesTypeDesc);
        getWindow().setStatusBarColor(MovieChartUtils.parseColor(wbHeaderInfo.basicInfo.backgroundColor + " 0.85"));
        MovieDetailUtils.setTwoColorGradient(wbHeaderInfo.basicInfo.backgroundColor, actionBar.getCustomView(), "0.85", "0.91", null);
        View customView = actionBar.getCustomView();
        RoundImageView avatar = customView.findViewById(R.id.aqh);
        View parent = (View) avatar.getParent();
        // Posted so the avatar's hit rect is read after layout. The touch area grows by 6dp above
        // and below, 13dp on the left and 8dp on the right. A 30dp square avatar becomes a target
        // 51dp wide and 42dp tall. Tapping it closes the page.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                avatar.getHitRect(bounds);
                bounds.top -= DensityUtils.dp2px(6f);
                bounds.bottom += DensityUtils.dp2px(6f);
                bounds.left -= DensityUtils.dp2px(13f);
                bounds.right += DensityUtils.dp2px(8f);
                parent.setTouchDelegate(new TouchDelegate(bounds, avatar));
            }
        });
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An empty image falls back to a local placeholder drawable. Otherwise the URL is built
        // for the series poster size.
        if (TextUtils.isEmpty(wbHeaderInfo.basicInfo.image)) {
            avatar.setImageResource(R.drawable.ks);
        } else {
            avatar.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(wbHeaderInfo.basicInfo.image, ImageSizeConfig.SERIES_POSTER_SIZE)).loadImage();
        }
        TextView titleTextView = customView.findViewById(R.id.title);
        titleTextView.setText(wbHeaderInfo.basicInfo.name);
        TextView infoTextView = customView.findViewById(R.id.bjs);
        infoTextView.setText(wbHeaderInfo.basicInfo.releaseInfo);
    }
    /**
     * Middle and bottom info append tab keys in the fixed order drarevelHeat, platform,
     * market_event, company. setupTabs turns them into tabs, and adjustContentMargins depends on
     * the sticky bar visibility setupTabs sets. dataPending clears only at the end, which enables
     * sharing.
     */
    public void bindMiddleAndBottom(MidiAndBottomInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 12323372)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 12323372);
            return;
        }
        contentLayout.setBackgroundResource(R.drawable.mg);
        bindMiddleInfo(data.middleInfo);
        bindBottomInfo(data.bottom);
        setupTabs(tabKeys);
        adjustContentMargins();
        dataPending = false;
    }
    /**
     * Binds every bottom section whose data is present and records the share fields. A null info
     * leaves bottomInfo and every bottom block as they were.
     */
    public void bindBottomInfo(BottomInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, 6342986)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, 6342986);
            return;
        }
        if (info != null) {
            bottomInfo = info;
            shareDetail.company = info.company;
            shareDetail.storyline = info.storyline;
            // For movieType 7 the storyline goes into topStorylineBlock, and the later
            // storylineBlock branch is skipped, so the storyline appears only once.
            if (movieType == 7 && !TextUtils.isEmpty(shareDetail.storyline)) {
                topStorylineBlock.setType(1);
                topStorylineBlock.setVisibility(View.VISIBLE);
                topStorylineBlock.bindData(info.storyline, 0, 3);
                topStorylineBlock.setTitle(getString(R.string.nj));
            }
            if (!ListUtils.isEmpty(info.celebrity) || !TextUtils.isEmpty(info.storyline) || !ListUtils.isEmpty(info.company)) {
                // Only the first ten celebrities go to shareDetail; the block still receives the
                // full list. Example: with 14 entries, shareDetail holds indices 0 to 9.
                if (info.celebrity != null && info.celebrity.size() > 10) {
                    List<Celebrity> celebrities = new ArrayList<>();
                    for (int i = 0; i < 10; i++) {
                        celebrities.add(info.celebrity.get(i));
                    }
                    shareDetail.celebrity = celebrities;
                } else {
                    shareDetail.celebrity = info.celebrity;
                }
                // The company key uses the same three-part test as setupTabs. A tab appears when
                // any of celebrity, storyline or company is present and companyLayout is visible.
                tabKeys.add("company");
                celebrityBlock.setVisibility(View.VISIBLE);
                celebrityBlock.setType(3);
                celebrityBlock.updateWithConfig(info.celebrity, seriesId, wbDetailPresenter, info.jumpUrlConfig);
            }
            if (!ListUtils.isEmpty(info.company)) {
                companyBlock.setVisibility(View.VISIBLE);
                companyBlock.setType(3);
                companyBlock.setCompaniesWithJump(info.company, seriesId, info.jumpUrlConfig);
            }
            if (!TextUtils.isEmpty(info.storyline)) {
                if (movieType != 7) {
                    storylineBlock.setType(1);
                    storylineBlock.setVisibility(View.VISIBLE);
                    storylineBlock.bindData(info.storyline, 0, 3);
                    storylineBlock.setTitle(getString(R.string.nj));
                }
            }
            if (info.officialEmail != null) {
                emailBlock.setVisibility(View.VISIBLE);
                emailBlock.setType(3);
                emailBlock.setEmail(info.officialEmail);
                emailBlock.setDisclaimer(knbModule);
            }
            if (info.material != null) {
                materialsBlock.jumpHandler = knbModule;
                materialsBlock.setVisibility(View.VISIBLE);
                materialsBlock.setData(info.material);
            }
            if (info.moreInfo != null) {
                basicsInfoBlock.urlHandler = knbModule;
                basicsInfoBlock.setVisibility(View.VISIBLE);
                basicsInfoBlock.setData(info.moreInfo);
            }
            // The fill-data button opens fillDataJumpUrl only when it is non-empty. The listener
            // reads the url at click time.
            if (info.needFillData) {
                fillDataLayout.setVisibility(View.VISIBLE);
                Button fillData = fillDataLayout.findViewById(R.id.er);
                fillData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(info.fillDataJumpUrl)) {
                            knbModule.openUrl(WbDetailActivity.this, info.fillDataJumpUrl);
                        }
                    }
                });
            }
        }
    }
    /**
     * Sets the top gap of the content. With the sticky bar visible, only the first visible child
     * after index 0 changes: 5dp for a WbPlatformBlock, 15dp otherwise. With the bar hidden, only
     * the first visible child inside companyLayout gets 15dp.
     */
    public final void adjustContentMargins() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6969526)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6969526);
            return;
        }
        int count = contentLayout.getChildCount();

        if (stickyTabLayout.getVisibility() == View.VISIBLE) {
            if (count > 1) {
                for (int i = 1; i < count; i++) {
                    View view = contentLayout.getChildAt(i);
                    if (view.getVisibility() == View.GONE) {
                        continue;
                    }
                    if (view.getVisibility() == View.GONE) {
                        continue;
                    }
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    if (!(view instanceof WbPlatformBlock)) {
                        params.setMargins(params.leftMargin, DensityUtils.dp2px(15), params.rightMargin, params.bottomMargin);
                    } else {
                        params.setMargins(params.leftMargin, DensityUtils.dp2px(5), params.rightMargin, params.bottomMargin);
                    }
                    view.setLayoutParams(params);
                    break;
                }
            }
        } else {
            for (int i = 0; i < count; i++) {
                View view = contentLayout.getChildAt(i);
                if (view.getId() == R.id.alk) {
                    if (companyLayout.getChildCount() > 0) {
                        for (int j = 0; j < companyLayout.getChildCount(); j++) {
                            View companyChild = companyLayout.getChildAt(j);
                            if (companyChild.getVisibility() == View.GONE) {
                                continue;
                            }
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) companyChild.getLayoutParams();
                            params.setMargins(params.leftMargin, DensityUtils.dp2px(15), params.rightMargin, params.bottomMargin);
                            companyChild.setLayoutParams(params);
                            break;
                        }
                    }
                }
            }
        }
    }
    /**
     * A null or empty bar list leaves the bottom bar untouched. Otherwise all tabs are rebuilt,
     * one per item, in list order.
     */
    public final void bindBottomBars(List<WbHeaderInfoV1.HeaderBottomBar> bars) {
        if (PatchProxy.isSupport(new Object[]{bars}, this, changeQuickRedirect, 10949621)) {
            PatchProxy.accessDispatch(new Object[]{bars}, this, changeQuickRedirect, 10949621);
            return;
        }
        if (!ListUtils.isEmpty(bars)) {
            bottomBarContainer.setVisibility(View.VISIBLE);
            bottomBarDivider.setVisibility(View.VISIBLE);
            bottomBarTabLayout.removeAllTabs();
            for (int i = 0; i < bars.size(); i++) {
                View bottomBarView = createBottomBarView(bars.get(i));
                bottomBarTabLayout.addTab(bottomBarTabLayout.newTab().setCustomView(bottomBarView));
            }
        }
    }
    /**
     * Stores the middle info, null included, for the checks in setupTabs. It appends each section
     * key in tab order only when that section's data check passes. The chart blocks get scrollView
     * as their chart parent before binding.
     */
    public void bindMiddleInfo(MiddleInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, 9750696)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, 9750696);
            return;
        }
        this.middleInfo = info;
        if (info != null) {
            if (WbMYHeatBlock.hasValidData(info)) {
                drarevelHeatBlock.setChartParent(scrollView);
                drarevelHeatBlock.bind(info.effectivePlay, seriesId, presenter.newHostUseCase, knbModule, this);
                drarevelHeatBlock.setVisibility(View.VISIBLE);
                tabKeys.add("drarevelHeat");
            }
            if (WbPlatformBlock.hasPlatformData(info)) {
                platformBlock.setChartParent(scrollView);
                platformBlock.bindData(seriesId, presenter.newHostUseCase, info.platformDetail, knbModule, this);
                platformBlock.setVisibility(View.VISIBLE);
                tabKeys.add("platfprmPerformance");
            }
            // A market key is added for any non-null marketing object, whatever its list holds.
            if (info.marketing != null) {
                marketEventBlock.setViewStyle(3);
                marketEventBlock.setData(info.marketing.list, seriesId, knbModule, info.marketing.jumpUrl);
                tabKeys.add("market_event");
            }
        }
    }
    /**
     * Event-bus handler for CountEvent: the count is assigned to pushState as the push flag. Count
     * 1 shows the enabled state, and anything else the off state. Without push views nothing
     * changes, pushState included.
     */
    public void onEventMainThread(final CountEvent countEvent) {
        if (PatchProxy.isSupport(new Object[]{countEvent}, this, changeQuickRedirect, 3352985)) {
            PatchProxy.accessDispatch(new Object[]{countEvent}, this, changeQuickRedirect, 3352985);
            return;
        }
        if (pushIcon != null && pushText != null) {
            if ((pushState = countEvent.count) == 1) {
                pushIcon.setImageResource(R.drawable.alx);
                pushText.setText("已开启热搜通知");
            } else {
                pushIcon.setImageResource(R.drawable.alw);
                pushText.setText("开启热搜通知");
            }
        }
    }
    /**
     * Every scroll change updates the title bar and hides the top tabs above the header's bottom.
     * Tab visibility and selection sync run only once scrollY reaches the header's height and
     * tabKeys holds at least two keys, the same minimum setupTabs needs.
     */
    public final void setupScrollListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15374179)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15374179);
            return;
        }
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTitleBar(scrollY);
                if (scrollY < headerContainer.getBottom()) {
                    if (topTabLayout.getVisibility() == View.VISIBLE) {
                        topTabLayout.setVisibility(View.GONE);
                    }
                }
                if (scrollY >= headerContainer.getHeight() && !ListUtils.isEmpty(tabKeys) && tabKeys.size() >= 2) {
                    updateTopTabVisibility(scrollY);
                    updateTabSelection(scrollY, topTabLayout);
                    updateTabSelection(scrollY, stickyTabLayout);
                }
            }
        });
    }
    /**
     * Dismisses the permission prompt by hand, since auto-dismiss is off.
     */
    private void onRemindLaterClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 3547873)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 3547873);
            return;
        }
        notificationDialog.dismiss();
    }
    /**
     * Opens system notification settings and leaves the prompt showing, so onResume can finish the
     * flow.
     */
    private void onEnableNotificationClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 13784779)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 13784779);
            return;
        }
        NotificationSettingsUtils.openNotificationSettings(getAppCompatActivity());
    }
    /**
     * Constant page id passed to every tracking call on this page.
     */
    @Override
    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13845826)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13845826);
        }
        return "c_moviepro_wqcrnnzl";
    }

    @Override
    public int getDefaultStatus() {
        return 1;
    }
}
