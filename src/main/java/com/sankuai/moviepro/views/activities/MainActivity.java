/*
 * Hosts the app's bottom-tab home screen: onCreate loads the tab map from BottomTabs, picks the
 * starting tab from saved preferences or the launching URI, and wires the FragmentTabHost. Each
 * tab switch then starts or stops polling, shows or hides badges, pauses or resumes fragments and
 * broadcasts a click event through JsHandlerFactory. MainPresenter does the network work and
 * reports back through the MainView callbacks here, such as showBottomTabs, showPopupAd,
 * showUnread and showNetcastingTabs. Two java.util.Timer loops share refreshIntervalMs: one polls
 * the headline news count and one polls publish state, and each is stopped on pause, tab change or
 * destroy. Most methods first ask PatchProxy whether a replacement is registered for their numeric
 * id and, if so, return its result instead of running their own body.
 */
package com.sankuai.moviepro.views.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieCompositionFactory;
import com.dianping.titans.js.JsHandlerFactory;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.BackgroundLibrary;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.config.ConfigDefaults;
import com.sankuai.moviepro.config.bottomtab.BottomTabItem;
import com.sankuai.moviepro.config.bottomtab.BottomTabType;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.FlagEvent;
import com.sankuai.moviepro.model.entities.advert.PopupAd;
import com.sankuai.moviepro.model.entities.bottomtab.BottomAndHeaderBox;
import com.sankuai.moviepro.model.entities.bottomtab.TabList;
import com.sankuai.moviepro.model.entities.bottomtab.Tabs;
import com.sankuai.moviepro.model.entities.headline.HeadLineNewsCount;
import com.sankuai.moviepro.model.entities.headline.publish.PublishState;
import com.sankuai.moviepro.model.entities.minecenter.MyUnread;
import com.sankuai.moviepro.model.entities.netcasting.NetcastingTabCofig;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.notify.notification.DeepLinkLauncher;
import com.sankuai.moviepro.mvp.presenters.MainPresenter;
import com.sankuai.moviepro.mvp.views.MainView;
import com.sankuai.moviepro.permission.PermissionFragment;
import com.sankuai.moviepro.permission.PermissionPreferences;
import com.sankuai.moviepro.utils.BottomTabs;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.GraphicsUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.TabIconCache;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.customviews.FragmentTabHost;
import com.sankuai.moviepro.views.customviews.common.MovieNetworkErrorView;
import com.sankuai.moviepro.views.fragments.HomeBigAdvDialogFragment;
import com.sankuai.moviepro.views.fragments.headline.HeadlineMainFragment;
import com.sankuai.moviepro.views.fragments.mine.MineCenterNewFragment;
import com.sankuai.moviepro.views.fragments.netcasting.WebCastsAndTvProgramsFragment;
import com.sankuai.moviepro.views.fragments.ticketbox.BoxofficeStatisticFragment;
import com.sankuai.moviepro.views.fragments.ticketbox.PageListCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class MainActivity extends MvpActivity<MainPresenter> implements MainView, PermissionFragment.PermissionCallback {

    /**
     * Shared hook handed to every PatchProxy.isSupport call below; the number passed alongside it
     * picks which method a registered replacement would stand in for.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One-shot latch: showBigAdPopup clears it on its first call, so each activity instance makes
     * at most one popup attempt, even when that attempt stops early on the daily count or the
     * content type.
     */
    public boolean canShowPopup;
    /**
     * Time of the back press that showed the exit toast; onBackPressed finishes only when the next
     * press comes within 2000 ms of this value.
     */
    public long lastBackPressTime;
    /**
     * Tag of the selected tab, seeded in onCreate from the resolved index and rewritten in
     * onTabChanged; several methods call equals on it directly, so they rely on it having been
     * set.
     */
    public String currentTabTag;
    /**
     * Latest unread result from the presenter; selecting the Mine tab stores its
     * latestMsgTimestamp in preferences.
     */
    public MyUnread myUnread;
    /**
     * Start tab index chosen by resolveTabIndex; it is also the fallback in onRestoreInstanceState
     * and the position of the Lottie view preset to its last frame.
     */
    public int defaultTabIndex;
    /**
     * Set once a launching URI has been forwarded or handled, so handleDeepLink, which runs on
     * every onResume, does not act on the same intent again.
     */
    public boolean schemeHandled;
    /**
     * Holds the query values from the last URI given to openRankListFromUri; both are reset to ""
     * at the start of every call and exposed through getTabParam and getTitleParam.
     */
    public String tabParam;
    public String titleParam;
    /**
     * Stops handleDeepLink from reopening the rank list and switching to the INTERESTED tab on
     * every resume for the same /xuanfa URI.
     */
    public boolean xuanfaRedirected;
    public ImageView guideImage;
    /**
     * Lottie views in tabConfigs iteration order; initTabAnimations indexes it with
     * defaultTabIndex and playTabAnimation uses indexOf, so the list order has to match the tab
     * host order.
     */
    public List<LottieAnimationView> tabAnimViews;
    /**
     * Mirrors the latest onWindowFocusChanged value; popups arriving while it is false are parked
     * in the pending fields below.
     */
    public boolean windowFocused;
    /**
     * True while a saturation filter has been requested on the decor view; showLoadDone uses it to
     * put full colour back once, after the presenter's mournOpen flag turns off.
     */
    public boolean grayApplied;
    /**
     * Tab configuration keyed by tab id, assigned in onCreate; it is null until then, so every
     * method that iterates it must run after that point.
     */
    public Map<Integer, BottomTabItem> tabConfigs;
    public PopupAd pendingPopupAd;
    public String pendingPopupUrl;
    public FragmentTabHost tabHost;
    /**
     * Wall-clock time of the last headline count request; onResume restarts polling only when more
     * than refreshIntervalMs has passed since it.
     */
    public long lastHeadlineTime;
    /**
     * Lets the first visit to the headline tab hide its badge once; later visits leave the badge
     * alone.
     */
    public boolean needsHeadlineRefresh;
    public TimerTask headlineTask;
    public Timer headlineTimer;
    /**
     * Period shared by both timers and by the onResume restart check; the constructor sets 300000
     * ms, which is 5 minutes.
     */
    public int refreshIntervalMs;
    public Timer publishTimer;
    public TimerTask publishTask;
    public TabIconCache bottomTabIconHelper;
    /**
     * Icon mode: 1 means static state-list icons from the downloaded config, any other value means
     * Lottie animations; it is read from preferences with a default of 2 and initTabIcons can drop
     * it to 2.
     */
    public int bottomButtonsType;
    public BottomAndHeaderBox bottomHeaderBox;
    /**
     * Static, so it is shared by all instances; every tab change sets it to true and nothing here
     * sets it back.
     */
    public static boolean hasTabChanged;
    public MovieNetworkErrorView networkErrorView;
    /**
     * Guards the connectivity receiver so onResume registers it at most once and onStop
     * unregisters only what was registered.
     */
    public boolean receiverRegistered;
    /**
     * Last reported network type, where 0 means offline; only a change from 0 to a connected type
     * counts as a reconnect in the receiver.
     */
    public int lastConnectionType;
    public ApplicationLifeCycle lifeCycleObserver;
    public TabWidget tabWidget;
    /**
     * Starts at 1 and is dropped to 0 at the end of setupTabHost; onResume resumes headline
     * polling only when it is below 1, so the check only blocks if setup never finished.
     */
    public int startCount;
    /**
     * Static flag set when onNewIntent restarts for a language change; the finishing instance's
     * onDestroy reads it to keep DeepLinkLauncher.launched for the new instance.
     */
    public static boolean languageRestarting;
    /**
     * Static flag copied from the activity_main_restart extra in resolveTabIndex; onDestroy reads
     * it to tell a restart apart from a real exit.
     */
    public static boolean restartFromIntent;
    public MainActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16118976)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16118976);
            return;
        }
        this.lastBackPressTime = 0L;
        this.schemeHandled = false;
        // 300000 ms equals 5 * 60 * 1000, so both polls fire every five minutes and a resume after
        // five idle minutes restarts headline polling.
        this.refreshIntervalMs = 300000;
        this.startCount = 1;
        this.needsHeadlineRefresh = true;
        this.defaultTabIndex = 0;
        this.xuanfaRedirected = false;
        this.tabAnimViews = new ArrayList();
        this.tabConfigs = null;
        this.receiverRegistered = false;
        this.grayApplied = false;
        this.canShowPopup = true;
        this.lastConnectionType = 0;
        this.tabParam = "";
        this.titleParam = "";
        // Refreshes the box office page once the network comes back
        this.connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    int networkType = MovieProUtils.getNetworkType();
                    // Going offline only records type 0, so the next connected broadcast is seen
                    // as a reconnect.
                    if (networkType == 0) {
                        MainActivity.this.lastConnectionType = 0;
                    } else if (MainActivity.this.lastConnectionType == 0) {
                        // The retry runs only while the box office tab is showing, but
                        // lastConnectionType is updated either way. Example: types 0 then 1
                        // trigger onRetry; a later 1 then 2 switch does nothing because the stored
                        // type is no longer 0.
                        String boxOfficeTag = MainActivity.this.getTabTag(BottomTabType.BOX_OFFICE.getTabId());
                        if (MainActivity.this.currentTabTag.equals(boxOfficeTag)) {
                            Fragment fragment = MainActivity.this.getFragmentByTag(MainActivity.this.currentTabTag);
                            if (fragment instanceof BoxofficeStatisticFragment) {
                                ((BoxofficeStatisticFragment) fragment).onRetry();
                            }
                        }
                        MainActivity.this.lastConnectionType = networkType;
                    }
                }
            }
        };
    }

    /**
     * Builds a 30dp state-list icon from the tab's normal and selected images through TabIconCache
     * and adds it to the map only when it is non-null, so initTabIcons can spot a missing icon by
     * comparing map size with tab count.
     */
    public final void addTabIcon(Map<TextView, StateListDrawable> map, TextView textView, Tabs tabs) {
        Object[] objArr = {map, textView, tabs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 312042)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 312042);
            return;
        }
        // The 4dp top padding spaces the top compound drawable from the tab's upper edge.
        textView.setPadding(0, DensityUtils.toPx(4.0f), 0, 0);
        StateListDrawable iconDrawable = this.bottomTabIconHelper.createStateDrawable(tabs.normalIcon, tabs.selectedIcon, getResources(), DensityUtils.toPx(30.0f), DensityUtils.toPx(30.0f), tabs.tabId, BottomTabs.getTabList().resourceGroupId);
        if (iconDrawable != null) {
            map.put(textView, iconDrawable);
        }
    }

    /**
     * Must run after setContentView; tabHost, guideImage, networkErrorView and tabWidget are used
     * by nearly every later step, including tab setup in onCreate.
     */
    public final void bindViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11798648)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11798648);
            return;
        }
        this.tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        this.guideImage = (ImageView) findViewById(R.id.a7_);
        this.networkErrorView = (MovieNetworkErrorView) findViewById(R.id.av1);
        this.tabWidget = (TabWidget) findViewById(android.R.id.tabs);
    }

    /**
     * Cancels the timer and its task and nulls both; startHeadlinePolling only builds a new Timer
     * when either field is null, and a cancelled Timer cannot take new tasks, so the nulling is
     * what allows a restart.
     */
    public void cancelHeadlinePolling() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4616454)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4616454);
            return;
        }
        Timer timer = this.headlineTimer;
        if (timer != null) {
            timer.cancel();
            this.headlineTimer = null;
        }
        TimerTask timerTask = this.headlineTask;
        if (timerTask != null) {
            timerTask.cancel();
            this.headlineTask = null;
        }
    }

    /**
     * Same stop-and-null pattern as cancelHeadlinePolling, so startPublishPolling can create a
     * fresh Timer on the next headline-tab visit.
     */
    public void cancelPublishPolling() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8019171)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8019171);
            return;
        }
        Timer timer = this.publishTimer;
        if (timer != null) {
            timer.cancel();
            this.publishTimer = null;
        }
        TimerTask timerTask = this.publishTask;
        if (timerTask != null) {
            timerTask.cancel();
            this.publishTask = null;
        }
    }

    public String getTabParam() {
        return this.tabParam;
    }

    /**
     * Tab tag for a tab id, looked up in BottomTabs; callers compare it with currentTabTag and use
     * it as the fragment-manager tag.
     */
    public final String getTabTag(int tabId) {
        Object[] objArr = {new Integer(tabId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5916901)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5916901);
        }
        return BottomTabs.getTabTitle(tabId);
    }

    /**
     * Converts a tab id into the tab-host position through BottomTabs.getTabTypeById, for
     * setCurrentTab calls.
     */
    public int getTabIndex(int tabId) {
        Object[] objArr = {new Integer(tabId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15256395)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15256395)).intValue();
        }
        return BottomTabs.getTabTypeById(tabId);
    }

    public final View getTabView(int tabId) {
        Object[] objArr = {new Integer(tabId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1792679)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1792679);
        }
        return BottomTabs.getTabView(tabId);
    }

    public final BottomTabItem getTabConfigByTag(String tag) {
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3275307)) {
            return (BottomTabItem) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3275307);
        }
        return BottomTabs.getTabByName(tag);
    }

    public final BottomTabItem getTabConfigById(int tabId) {
        Object[] objArr = {new Integer(tabId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3099531)) {
            return (BottomTabItem) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3099531);
        }
        return BottomTabs.getTabById(tabId);
    }

    public final Fragment getFragmentByTag(String tag) {
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4454348)) {
            return (Fragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4454348);
        }
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Passes box office date data from an intent URI to the box office fragment. It acts only
     * while the tab host is on position 0, and URIs whose path contains /prosrv/boxpredict are
     * left alone. If the fragment exists it receives the URI string, page, raw date and parsed
     * CustomDate at once; otherwise pushType and preDate are stored in static fields of
     * BoxofficeStatisticFragment.
     */
    public final void handleBoxOfficeIntent(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2119977)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2119977);
            return;
        }
        if (this.tabHost.getCurrentTab() != 0) {
            return;
        }
        if (intent != null && intent.getData() != null && intent.getData().getPath().contains("/prosrv/boxpredict")) {
            return;
        }
        // A missing or non-numeric page parameter yields 0 through getIntParam.
        int intParam = getIntParam(intent, "page");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        BottomTabItem tabConfigById = getTabConfigById(BottomTabType.BOX_OFFICE.getTabId());
        if (tabConfigById != null) {
            Fragment fragment = supportFragmentManager.findFragmentByTag(tabConfigById.tag);
            // The cast expects the fragment under the box office tag to be a
            // BoxofficeStatisticFragment; with no intent or URI the URI string is passed as "".
            if (fragment != null) {
                ((BoxofficeStatisticFragment) fragment).handlePushDate((intent == null || intent.getData() == null) ? "" : intent.getData().toString(), intParam, getStringParam(intent, "date"), parseDateFromIntent(intent));
            } else {
                BoxofficeStatisticFragment.pushType = intParam;
                BoxofficeStatisticFragment.preDate = parseDateFromIntent(intent);
            }
        }
    }

    /**
     * Called from onResume. Paths /mine, /xuanfa, /searchWeb and /boxoffice are not forwarded and
     * leave schemeHandled false. /xuanfa also opens the rank list and switches to INTERESTED once.
     * /schedulehelper selects Mine. Any other path, including an empty one, is resent as an
     * ACTION_VIEW intent once. Example: a URI with path /detail sets schemeHandled and starts the
     * view intent; the next onResume returns at the first check.
     */
    public final void handleDeepLink() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15901957)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15901957);
            return;
        }
        if (this.schemeHandled || getIntent() == null) {
            return;
        }
        Uri data = getIntent().getData();
        if (data != null) {
            if (!TextUtils.isEmpty(data.getPath())) {
                if ("/mine".equals(data.getPath()) || "/xuanfa".equals(data.getPath()) || "/searchWeb".equals(data.getPath()) || "/boxoffice".equals(data.getPath())) {
                    // Needs the tab host bound and acts only on the first pass; later resumes with
                    // the same URI return without doing anything.
                    if ("/xuanfa".equals(data.getPath()) && this.tabHost != null && !this.xuanfaRedirected) {
                        openRankListFromUri(data);
                        this.tabHost.setCurrentTab(getTabIndex(BottomTabType.INTERESTED.getTabId()));
                        this.xuanfaRedirected = true;
                        return;
                    }
                    return;
                } else if ("/schedulehelper".equals(data.getPath())) {
                    selectMineTab();
                    this.schemeHandled = true;
                    return;
                }
            }
            // The flag is set before startActivity so that a resume triggered by returning from
            // the started screen cannot forward the URI a second time.
            this.schemeHandled = true;
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * Collects the non-null Lottie view of each tab in map order, then sets the default tab's view
     * to progress 1, its final frame, so it looks selected without playing. The bounds check skips
     * an index past the end: with 5 views, index 4 is set and index 5 is ignored.
     */
    public final void initTabAnimations() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3639335)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3639335);
            return;
        }
        for (Map.Entry<Integer, BottomTabItem> entry : this.tabConfigs.entrySet()) {
            LottieAnimationView lottieAnimationView = null;
            BottomTabItem bottomTabItem = this.tabConfigs.get(entry.getKey());
            if (bottomTabItem != null) {
                lottieAnimationView = bottomTabItem.lottieView;
            }
            if (lottieAnimationView != null) {
                this.tabAnimViews.add(lottieAnimationView);
            }
        }
        if (!ListUtils.isEmpty(this.tabAnimViews) && this.tabAnimViews.size() - 1 >= this.defaultTabIndex) {
            this.tabAnimViews.get(this.defaultTabIndex).setProgress(1.0f);
        }
    }

    /**
     * Chooses tab icons in one of three ways. With no server tab list, it forces mode 2 and loads
     * the bundled asset animations. In mode 1 it uses static icons and falls back to assets if any
     * tab lacks one. Otherwise it parses each tab's remote Lottie JSON, and a tab without that
     * JSON, or any parse failure, sends all tabs back to the asset animations.
     */
    public final void initTabIcons() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1823763)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1823763);
            return;
        }
        TabList tabList = BottomTabs.getTabList();
        // An absent or empty server list means no downloaded icons exist, so mode 2 is forced
        // before the views are shown and loaded.
        if (tabList == null || ListUtils.isEmpty(tabList.tabs)) {
            this.bottomButtonsType = 2;
            setTabAnimationsVisible(true);
            loadTabAnimations();
        } else if (this.bottomButtonsType == 1) {
            // Static icons are drawn as compound drawables on the title views, so the Lottie views
            // are hidden (GONE) to free their space.
            setTabAnimationsVisible(false);
            Map<TextView, StateListDrawable> iconMap = new ArrayMap<>();
            for (Map.Entry<Integer, BottomTabItem> entry : this.tabConfigs.entrySet()) {
                BottomTabItem value = entry.getValue();
                addTabIcon(iconMap, value.titleView, value.tabInfo);
            }
            // Each tab adds an entry only when its icon was built, so a shorter map means at least
            // one icon is missing. Example: 5 tabs and 4 icons switch every tab to asset
            // animations and clear the icon cache, rather than mixing the two styles.
            if (iconMap.size() < this.tabConfigs.size()) {
                this.bottomButtonsType = 2;
                setTabAnimationsVisible(true);
                loadTabAnimations();
                this.bottomTabIconHelper.clearCache();
                return;
            }
            // Each drawable goes in the top slot, above the title text, at its intrinsic bounds.
            for (Map.Entry<TextView, StateListDrawable> iconEntry : iconMap.entrySet()) {
                StateListDrawable stateListDrawable = iconEntry.getValue();
                TextView textView = iconEntry.getKey();
                if (textView != null && stateListDrawable != null) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, stateListDrawable, null, null);
                }
            }
        } else {
            Map<LottieAnimationView, Tabs> animationMap = new ArrayMap<>();
            for (Map.Entry<Integer, BottomTabItem> tabEntry : this.tabConfigs.entrySet()) {
                BottomTabItem tabItem = tabEntry.getValue();
                // One tab without animation data makes every tab use the bundled assets, and the
                // method returns before any remote parsing starts.
                if (TextUtils.isEmpty(tabItem.tabInfo.flashUrl)) {
                    loadTabAnimations();
                    return;
                }
                animationMap.put(tabItem.lottieView, tabItem.tabInfo);
            }
            // Every tab that gets here adds one entry, so the map can only be shorter when two
            // tabs share the same Lottie view key; in that case parsing is skipped and the cache
            // is cleared.
            if (animationMap.size() < this.tabConfigs.size()) {
                this.bottomTabIconHelper.clearCache();
                return;
            }
            for (Map.Entry<LottieAnimationView, Tabs> animationEntry : animationMap.entrySet()) {
                final Tabs tabs = animationEntry.getValue();
                final LottieAnimationView lottieAnimationView = animationEntry.getKey();
                if (lottieAnimationView != null && !TextUtils.isEmpty(tabs.flashUrl)) {
                    // flashUrl is parsed as the animation JSON itself, with the tab title as the
                    // Lottie cache key; parsing runs asynchronously and the listeners fire later.
                    LottieCompositionFactory.fromJsonString(tabs.flashUrl, tabs.title).addFailureListener(new LottieListener<Throwable>() {
                        @Override
                        public void onResult(Throwable th) {
                            // A failure for any one tab reloads the asset animation for every tab,
                            // overwriting compositions that may already have been set.
                            MainActivity.this.loadTabAnimations();
                        }
                    }).addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition composition) {
                            lottieAnimationView.setComposition(composition);
                        }
                    });
                }
            }
        }
    }

    /**
     * Falls back to 2, animation mode, when no value has been saved in gray_control_file.
     */
    public final void loadBottomButtonsType() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1802913)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1802913);
        } else {
            this.bottomButtonsType = SharedPrefUtils.getInt("gray_control_file", "bottom_buttons_type", 2);
        }
    }

    /**
     * Loads each tab's asset animation, named by its route field, asynchronously; a failure is
     * only printed, so that tab's view keeps whatever composition it already had.
     */
    public final void loadTabAnimations() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11968652)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11968652);
            return;
        }
        for (Map.Entry<Integer, BottomTabItem> entry : this.tabConfigs.entrySet()) {
            final BottomTabItem bottomTabItem = this.tabConfigs.get(entry.getKey());
            if (bottomTabItem != null) {
                LottieCompositionFactory.fromAsset(this, bottomTabItem.route).addFailureListener(new LottieListener<Throwable>() {
                    @Override
                    public void onResult(Throwable th) {
                        th.printStackTrace();
                    }
                }).addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition composition) {
                        bottomTabItem.lottieView.setComposition(composition);
                    }
                });
            }
        }
    }

    /**
     * Builds a CustomDate from URI query values, or returns null when there is no URI. Each date
     * is parsed with DATE_FORMAT when it matches that format and with the compact format
     * otherwise. A dateType of 7 becomes type 27 with schedule fields; any other value gives type
     * 0. Example: dateType=7&scheduleId=12&scheduleName=S gives dateType 27, state 12, and note
     * and tag S.
     */
    public final CustomDate parseDateFromIntent(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3344712)) {
            return (CustomDate) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3344712);
        }
        if (intent == null || intent.getData() == null) {
            return null;
        }
        String date = getStringParam(intent, "date");
        String endDate = getStringParam(intent, "endDate");
        String dateType = getStringParam(intent, "dateType");
        String scheduleId = getStringParam(intent, "scheduleId");
        CustomDate customDate = new CustomDate();
        if (DateUtils.isDateFormat(date)) {
            customDate.startCalendar = DateUtils.parseCalendar(date, DateUtils.DATE_FORMAT);
        } else {
            customDate.startCalendar = DateUtils.parseCalendar(date, DateUtils.DATE_COMPACT_FORMAT);
        }
        if (DateUtils.isDateFormat(endDate)) {
            customDate.endCalendar = DateUtils.parseCalendar(endDate, DateUtils.DATE_FORMAT);
        } else {
            customDate.endCalendar = DateUtils.parseCalendar(endDate, DateUtils.DATE_COMPACT_FORMAT);
        }
        // Through parseIntOr, a non-numeric dateType counts as 0 and so takes the plain branch.
        if (TextUtils.isEmpty(dateType) || parseIntOr(dateType, 0) != 7) {
            customDate.dateType = 0;
        } else {
            customDate.dateType = 27;
            if (!TextUtils.isEmpty(scheduleId)) {
                // A non-numeric scheduleId keeps the CustomDate's existing state value.
                customDate.state = parseIntOr(scheduleId, customDate.state);
            }
            customDate.note = getStringParam(intent, "scheduleName");
            customDate.tag = getStringParam(intent, "scheduleName");
        }
        return customDate;
    }

    /**
     * Does nothing in static-icon mode. Otherwise it cancels every other tab animation, rewinds
     * those whose rounded progress is above 0, then plays the chosen view at 1.6x speed. If the
     * view is not in the list, indexOf gives -1 and every listed view is rewound.
     */
    public final void playTabAnimation(LottieAnimationView lottieAnimationView) {
        Object[] objArr = {lottieAnimationView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 141808)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 141808);
            return;
        }
        if (this.bottomButtonsType != 1) {
            int indexOf = this.tabAnimViews.indexOf(lottieAnimationView);
            for (int i = 0; i < this.tabAnimViews.size(); i++) {
                LottieAnimationView animView = this.tabAnimViews.get(i);
                if (i != indexOf) {
                    animView.cancelAnimation();
                    if (GraphicsUtils.compareRounded(animView.getProgress(), 0.0f) > 0) {
                        animView.setProgress(0.0f);
                    }
                }
            }
            lottieAnimationView.setSpeed(1.6f);
            lottieAnimationView.playAnimation();
        }
    }

    /**
     * Positions and shows or hides a badge after layout, since the container width is 0 until
     * measured. The right margin centres a 26dp area and places the badge at its right edge.
     * Example: a 300px container at density 3 gives (300 - 78) / 2 = 111px right margin and a 9px
     * top margin. Visibility 0 is View.VISIBLE and 8 is View.GONE.
     */
    public final void positionBadge(final View container, final View badge, final int visibility) {
        Object[] objArr = {container, badge, new Integer(visibility)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6762598)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6762598);
            return;
        }
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) badge.getLayoutParams();
        container.post(new Runnable() {
            @Override
            public void run() {
                int width = (container.getWidth() - DensityUtils.toPx(26.0f)) / 2;
                layoutParams.gravity = Gravity.END;
                layoutParams.topMargin = DensityUtils.toPx(3.0f);
                layoutParams.rightMargin = width;
                badge.setLayoutParams(layoutParams);
                badge.setVisibility(visibility);
            }
        });
    }

    /**
     * Broadcasts a JSON message with only an action field through JsHandlerFactory.publish, so
     * listeners learn a non-publicity tab was tapped; a JSONException is only printed.
     */
    public final void postClickOtherTabEvent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 441993)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 441993);
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("action", "com.maoyanpro.notification.tabbar.clickOtherTab");
            JsHandlerFactory.publish(jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counterpart to postClickOtherTabEvent, sent only when the INTERESTED tab is selected.
     */
    public final void postClickPublicityTabEvent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10887201)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10887201);
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("action", "com.maoyanpro.notification.tabbar.clickPublicityTab");
            JsHandlerFactory.publish(jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers on the application instance rather than the activity, and sets the flag first so
     * repeated onResume calls do not register twice; onStop unregisters it.
     */
    public final void registerConnectivityReceiver() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15274403)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15274403);
            return;
        }
        if (!this.receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            this.receiverRegistered = true;
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            MovieProApplication.instance.registerReceiver(this.connectivityReceiver, intentFilter);
        }
    }

    /**
     * Saves the top-button config, bottom-tab config, selected tab id, gray version and presale
     * day count through the presenter. It reads bottomHeaderBox, which only showBottomTabs
     * assigns, so it must not run before that callback.
     */
    public final void reportBottomTabsConfig() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7621061)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7621061);
            return;
        }
        this.presenter.saveTopButtonsConfig(this.bottomHeaderBox);
        this.presenter.saveBottomTabsConfig(this.bottomHeaderBox);
        this.presenter.saveCurrentTabId(this.bottomHeaderBox.bottomTabs.selectedTabId);
        this.presenter.saveGrayVersion();
        this.presenter.savePresaleCount(this.bottomHeaderBox.preSaleDays);
    }

    /**
     * Applies View.VISIBLE or View.GONE to every Lottie view; an empty list is skipped.
     */
    public final void setTabAnimationsVisible(boolean visible) {
        Object[] objArr = {new Byte(visible ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12072982)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12072982);
        } else if (!ListUtils.isEmpty(this.tabAnimViews)) {
            for (int i = 0; i < this.tabAnimViews.size(); i++) {
                this.tabAnimViews.get(i).setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Order matters: user info is requested, the icon mode is read, and tabs are added before the
     * listeners are attached. The repeat listener scrolls the current page to the top when its tab
     * is tapped again. The change listener drives polling, badges, fragment pause and resume,
     * tracking and bridge events. startCount drops to 0 once wiring is done.
     */
    public final void setupTabHost() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13599971)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13599971);
            return;
        }
        initPresenterData();
        loadBottomButtonsType();
        setupTabs();
        this.tabHost.setRepeatListenerAfterInit(new FragmentTabHost.OnTabRepeatListener() {
            @Override
            public void onTabRepeat(int index) {
                // Indices outside 0 to tab count - 1, or a tab without a title, are ignored; only
                // fragments implementing PageListCallback can scroll to the top.
                if (index >= 0 && index < MainActivity.this.tabConfigs.size()) {
                    String tabTitleByType = BottomTabs.getTabTitleByType(index);
                    if (TextUtils.isEmpty(tabTitleByType)) {
                        return;
                    }
                    Fragment fragment = MainActivity.this.getFragmentByTag(tabTitleByType);
                    if (fragment instanceof PageListCallback) {
                        ((PageListCallback) fragment).scrollToTop();
                    }
                }
            }
        });
        this.tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Tags are looked up again on every change rather than cached.
                final String headlineTag = getTabTag(BottomTabType.HEADLINE.getTabId());
                MainActivity.this.currentTabTag = tabId;
                MainActivity.hasTabChanged = true;
                // Only the box office tab keeps the network error view; on any other tab it is
                // hidden.
                if (!tabId.equals(MainActivity.this.getTabTag(BottomTabType.BOX_OFFICE.getTabId()))) {
                    MainActivity.this.setNetworkErrorVisible(false);
                }
                // Re-evaluates the gray filter, because showLoadDone chooses the saturation from
                // the new currentTabTag.
                MainActivity.this.showLoadDone();
                // The cast expects the fragment under the headline tag, if any, to be a
                // HeadlineMainFragment.
                final HeadlineMainFragment headlineMainFragment = (HeadlineMainFragment) MainActivity.this.getFragmentByTag(headlineTag);
                // On the headline tab, the badge is hidden on the first visit only. Publish
                // polling starts only for an authorized fragment and passes each PublishState into
                // that fragment.
                if (tabId.equals(headlineTag)) {
                    if (MainActivity.this.needsHeadlineRefresh) {
                        MainActivity.this.needsHeadlineRefresh = false;
                        MainActivity.this.hideHeadlineBadge();
                    }
                    if (headlineMainFragment != null && headlineMainFragment.authorized) {
                        MainActivity.this.startPublishPolling(new Action1<PublishState>() {
                            @Override
                            public void call(PublishState publishState) {
                                headlineMainFragment.updatePublishState(publishState);
                            }
                        });
                    }
                } else {
                    // Away from headline, the badge count keeps polling only while the headline
                    // fragment's current page index is 1; on other pages the badge is hidden and
                    // polling stops. Publish polling always stops once the headline tab is left.
                    if (headlineMainFragment != null) {
                        if (headlineMainFragment.getCurrentPageIndex() == 1) {
                            MainActivity.this.startHeadlinePolling();
                        } else {
                            MainActivity.this.hideHeadlineBadge();
                            MainActivity.this.cancelHeadlinePolling();
                        }
                    }
                    MainActivity.this.cancelPublishPolling();
                }
                String netCastingTag = MainActivity.this.getTabTag(BottomTabType.NET_CASTING.getTabId());
                Fragment webCastsAndTvProgramsFragment = MainActivity.this.getFragmentByTag(netCastingTag);
                // Heat content in the net casting fragment resumes only while its tab is selected
                // and is paused on any other tab.
                if (tabId.equals(netCastingTag)) {
                    if (webCastsAndTvProgramsFragment instanceof WebCastsAndTvProgramsFragment) {
                        ((WebCastsAndTvProgramsFragment) webCastsAndTvProgramsFragment).resumeHeatFragment();
                    }
                } else if (webCastsAndTvProgramsFragment instanceof WebCastsAndTvProgramsFragment) {
                    ((WebCastsAndTvProgramsFragment) webCastsAndTvProgramsFragment).pauseHeatFragment();
                }
                // A tab without config still gets tracked, with an empty page path and no
                // animation played.
                BottomTabItem tabConfigByTag = MainActivity.this.getTabConfigByTag(MainActivity.this.currentTabTag);
                String pagePath = "";
                if (tabConfigByTag != null) {
                    MainActivity.this.playTabAnimation(tabConfigByTag.lottieView);
                    pagePath = tabConfigByTag.pagePath;
                }
                String interestedTag = MainActivity.this.getTabTag(BottomTabType.INTERESTED.getTabId());
                String mineTag = MainActivity.this.getTabTag(BottomTabType.MINE.getTabId());
                boolean publicityTab;
                // Entering INTERESTED hides its red dot and guide image for good, since both write
                // preferences, and marks the event as the publicity one.
                if (MainActivity.this.currentTabTag.equals(interestedTag)) {
                    publicityTab = true;
                    MainActivity.this.hideInterestedRedDot();
                    MainActivity.this.hideGuidePop();
                } else {
                    if (MainActivity.this.currentTabTag.equals(mineTag)) {
                        Fragment mineFragment = MainActivity.this.getFragmentByTag(mineTag);
                        if (mineFragment instanceof MineCenterNewFragment) {
                            ((MineCenterNewFragment) mineFragment).refreshMyPage();
                        }
                        // Hides the Mine tab view and, when unread data is present, stores its
                        // latest message time under my_red_time in settings.
                        View it = MainActivity.this.getTabView(BottomTabType.MINE.getTabId());
                        if (it != null && it.getVisibility() == View.VISIBLE) {
                            if (MainActivity.this.myUnread != null) {
                                SharedPrefUtils.putLong("settings", "my_red_time", MainActivity.this.myUnread.latestMsgTimestamp);
                            }
                            it.setVisibility(View.GONE);
                        }
                    }
                    publicityTab = false;
                }
                // Logs the click with the selected tab's pagePath, then sends exactly one of the
                // two bridge events.
                EventTracker.writeClickWithArgs("c_fyauv9b", "b_KLqYh", "item", pagePath);
                if (publicityTab) {
                    MainActivity.this.postClickPublicityTabEvent();
                } else {
                    MainActivity.this.postClickOtherTabEvent();
                }
            }
        });
        this.startCount = 0;
    }

    /**
     * Adds one tab per config entry, in map iteration order, using its tag, indicator container,
     * fragment class and extras, so tab-host positions follow that order. The title text comes
     * from pagePath. The INTERESTED dot shows until hideInterestedRedDot has stored its flag;
     * every other dot starts hidden. Lottie views are collected afterwards.
     */
    public final void setupTabs() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4142104)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4142104);
            return;
        }
        for (Map.Entry<Integer, BottomTabItem> entry : this.tabConfigs.entrySet()) {
            BottomTabItem value = entry.getValue();
            Integer key = entry.getKey();
            this.tabHost.addTab(this.tabHost.newTabSpec(value.tag).setIndicator(value.container), value.targetClass, value.extras);
            value.titleView.setText(value.pagePath);
            if (key.intValue() == BottomTabType.INTERESTED.getTabId()) {
                if (!SharedPrefUtils.getBoolean("settings", "xuanfa_red_dot_new", false)) {
                    positionBadge(value.container, value.dotView, 0);
                }
            } else {
                positionBadge(value.container, value.dotView, 8);
            }
        }
        initTabAnimations();
    }

    /**
     * Applies a per-ad daily cap kept in show_time preferences under keys built from the content
     * URL. On the first call of a new day the remaining count resets to maxShowCount. Example:
     * with maxShowCount 3, the day's first call resets to 3, stores 2 and shows; the fourth call
     * that day reads 0 and returns. A count of -1, never stored, stores maxShowCount - 1. The
     * count is reduced before the type and .gif checks.
     */
    public final void showBigAdPopup(String url, PopupAd popupAd) {
        Object[] objArr = {url, popupAd};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1469714)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1469714);
        } else if (!this.canShowPopup) {
        } else {
            this.canShowPopup = false;
            String lastResetDate = SharedPrefUtils.getString("show_time", popupAd.content.url + "dialogtoday", "");
            // Dates are compared as compact-format strings, so any value other than today's,
            // including the "" default, starts a new day.
            if (!TextUtils.equals(DateUtils.formatCalendar(DateUtils.getNowCalendar(), DateUtils.DATE_COMPACT_FORMAT), lastResetDate)) {
                SharedPrefUtils.putInt("show_time", popupAd.content.url + "dialog", popupAd.maxShowCount);
                SharedPrefUtils.putString("show_time", popupAd.content.url + "dialogtoday", DateUtils.formatCalendar(DateUtils.getNowCalendar(), DateUtils.DATE_COMPACT_FORMAT));
            }
            int remaining = SharedPrefUtils.getInt("show_time", popupAd.content.url + "dialog", -1);
            if (remaining == -1) {
                SharedPrefUtils.putInt("show_time", popupAd.content.url + "dialog", popupAd.maxShowCount - 1);
            } else if (remaining <= 0) {
                return;
            } else {
                SharedPrefUtils.putInt("show_time", popupAd.content.url + "dialog", remaining - 1);
            }
            // Only content type 0 whose URL does not end in .gif gets an exposure report and a
            // dialog.
            if (popupAd.content.type != 0) {
                return;
            }
            if (!url.endsWith(".gif")) {
                reportAdExposure(popupAd.adId, popupAd.materialId);
                HomeBigAdvDialogFragment newInstance = HomeBigAdvDialogFragment.newInstance(url, popupAd);
                HomeBigAdvDialogFragment.show(getSupportFragmentManager(), newInstance);
            }
        }
    }

    /**
     * Logs a view event that carries the ad id, material id and a fixed positionId.
     */
    public void reportAdExposure(int adId, int materialId) {
        Object[] objArr = {new Integer(adId), new Integer(materialId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9065463)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9065463);
            return;
        }
        Map<String, Object> map = new ArrayMap<>();
        map.put("ad_id", adId);
        map.put("materialId", materialId);
        map.put("positionId", 1047);
        EventTracker.writeEvent(EventTracker.newEvent().eventType("view").category("rediantong").cid("c_hw1gt8n5").bid("b_cy70t5em").valLab(map));
    }

    /**
     * Shows the headline tab's dot when count is above 0 and hides it otherwise; nothing happens
     * if that tab has no config.
     */
    public final void updateHeadlineBadge(int count) {
        Object[] objArr = {new Integer(count)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10026496)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10026496);
            return;
        }
        BottomTabItem tabConfigById = getTabConfigById(BottomTabType.HEADLINE.getTabId());
        if (tabConfigById != null) {
            if (count > 0) {
                positionBadge(tabConfigById.container, tabConfigById.dotView, 0);
            } else {
                positionBadge(tabConfigById.container, tabConfigById.dotView, 8);
            }
        }
    }

    /**
     * Assigned in the constructor; registered and unregistered with the application through the
     * receiverRegistered flag.
     */
    public BroadcastReceiver connectivityReceiver;

    @Override
    public boolean shouldUseMrn() {
        return true;
    }

    @Override
    @NonNull
    public MainPresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12713575)) {
            return (MainPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12713575);
        }
        return new MainPresenter();
    }

    /**
     * Maps the tab-host position to a fixed page id for tracking. Position 1 asks the net casting
     * fragment for its own cid when it has that type. Positions outside 0 to 4 give "".
     */
    @Override
    public String getPageName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15768494)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15768494);
        }
        int currentTab = this.tabHost.getCurrentTab();
        String currentTabTag = this.tabHost.getCurrentTabTag();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentTabTag);
        if (currentTab != 0) {
            if (currentTab != 1) {
                if (currentTab != 2) {
                    if (currentTab != 3) {
                        return currentTab != 4 ? "" : "c_chdw2lty";
                    }
                    return "c_jvcexvid";
                }
                return "c_moviepro_rbcc18sk";
            } else if (fragment instanceof WebCastsAndTvProgramsFragment) {
                return ((WebCastsAndTvProgramsFragment) fragment).getPageCid();
            } else {
                return "c_cff795r";
            }
        }
        return "c_fyauv9b";
    }

    /**
     * Returns true only when offline, which tells the caller to skip the message. Otherwise it
     * always returns false, but first logs a view event with the matching tab's key. On the net
     * casting tab it uses the fragment's current cid instead. Nothing is logged when the cid is
     * empty or no tab matches.
     */
    @Override
    public boolean shouldIgnoreMessage(String message) {
        Object[] objArr = {message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4860849)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4860849)).booleanValue();
        }
        if (!MovieProUtils.isNetworkConnected()) {
            return true;
        }
        if (TextUtils.isEmpty(this.currentTabTag)) {
            return false;
        }
        for (Map.Entry<Integer, BottomTabItem> entry : this.tabConfigs.entrySet()) {
            BottomTabItem value = entry.getValue();
            if (!TextUtils.equals(this.currentTabTag, value.tag)) {
                continue;
            } else {
                String cid = value.key;
                // This compares with the BottomTabType tag directly, while the fragment lookup on
                // the next line goes through getTabTag.
                if (TextUtils.equals(this.currentTabTag, BottomTabType.NET_CASTING.getTag())) {
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag(getTabTag(BottomTabType.NET_CASTING.getTabId()));
                    if (fragment instanceof WebCastsAndTvProgramsFragment) {
                        cid = ((WebCastsAndTvProgramsFragment) fragment).getCurrentCid();
                    }
                }
                if (TextUtils.isEmpty(cid)) {
                    return false;
                }
                EventTracker.writeViewWithArgs(cid, "b_moviepro_imu0vh75_mv", "object_type", 0, "object_id", 0);
                return false;
            }
        }
        return false;
    }

    /**
     * Sends the message to the current tab. Net casting returns its fragment's
     * handleScreenshotMessage result, but falls through to super if the fragment has another type.
     * INTERESTED publishes a screenshot notification and returns true even if building the JSON
     * fails. Box office returns true and asks its fragment to share or open the float window. Any
     * other tab goes to super.
     */
    @Override
    public boolean handleCustomMessage(String message) {
        Object[] objArr = {message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15604072)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15604072)).booleanValue();
        }
        String netCastingTag = getTabTag(BottomTabType.NET_CASTING.getTabId());
        String interestedTag = getTabTag(BottomTabType.INTERESTED.getTabId());
        String boxOfficeTag = getTabTag(BottomTabType.BOX_OFFICE.getTabId());
        Fragment fragmentByTag = getFragmentByTag(this.currentTabTag);
        if (this.currentTabTag.equals(netCastingTag)) {
            if (fragmentByTag instanceof WebCastsAndTvProgramsFragment) {
                return ((WebCastsAndTvProgramsFragment) fragmentByTag).handleScreenshotMessage(message);
            }
        } else if (this.currentTabTag.equals(interestedTag)) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("action", "com.movie.notification.user.didTakeScreenshot");
                JsHandlerFactory.publish(jSONObject);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                return true;
            }
        } else if (this.currentTabTag.equals(boxOfficeTag)) {
            if (fragmentByTag instanceof BoxofficeStatisticFragment) {
                ((BoxofficeStatisticFragment) fragmentByTag).shareOrOpenFloatWindow(1);
                return true;
            }
            return true;
        }
        return super.handleCustomMessage(message);
    }

    /**
     * INVISIBLE keeps the image's layout space; guide_pop_1 records that the guide has been
     * dismissed.
     */
    public final void hideGuidePop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6062225)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6062225);
            return;
        }
        this.guideImage.setVisibility(View.INVISIBLE);
        SharedPrefUtils.putBoolean("data_set", "guide_pop_1", true);
    }

    /**
     * Hides the view BottomTabs returns for the headline tab; that call is used without a null
     * check.
     */
    public void hideHeadlineBadge() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13128897)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13128897);
        } else {
            getTabView(BottomTabType.HEADLINE.getTabId()).setVisibility(View.GONE);
        }
    }

    /**
     * Saves only the current tab tag under tag; onRestoreInstanceState maps it back to a position.
     */
    @Override
    @SuppressLint({"MissingSuperCall"})
    public void onSaveInstanceState(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8537774)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8537774);
        } else {
            bundle.putString("tag", this.tabHost.getCurrentTabTag());
        }
    }

    @Override
    public void onConnectStateChanged(boolean connected) {
    }

    /**
     * A granted result clears the stored fine-location flag in PermissionPreferences; a denial
     * leaves it untouched.
     */
    @Override
    public void onPermissionResult(int requestCode, boolean granted) {
        Object[] objArr = {new Integer(requestCode), new Byte(granted ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12640753)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12640753);
        } else if (granted) {
            PermissionPreferences.getInstance().putFlag("android.permission.ACCESS_FINE_LOCATION", false);
        }
    }

    /**
     * Looks up the saved tag among the configs, keeping the last match; an unknown or missing tag
     * leaves defaultTabIndex. The tab is selected before super restores the rest of the state.
     */
    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13993782)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13993782);
            return;
        }
        String tag = bundle.getString("tag");
        if (!TextUtils.isEmpty(tag)) {
            int tabIndex = this.defaultTabIndex;
            for (Map.Entry<Integer, BottomTabItem> entry : this.tabConfigs.entrySet()) {
                BottomTabItem value = entry.getValue();
                if (value.tag.equals(tag)) {
                    tabIndex = value.index;
                }
            }
            this.tabHost.setCurrentTab(tabIndex);
        }
        super.onRestoreInstanceState(bundle);
    }

    /**
     * On the net casting tab, the decision waits 50 ms and shows the error view only if showing
     * was requested and the fragment is missing or its heat top is visible. On other tabs, showing
     * is applied at once and hiding only when the view is not already GONE. Adding a click
     * listener makes the view clickable, so taps on it are consumed rather than reaching views
     * beneath.
     */
    public void setNetworkErrorVisible(final boolean visible) {
        Object[] objArr = {new Byte(visible ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10903650)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10903650);
            return;
        }
        final String tabTag = getTabTag(BottomTabType.NET_CASTING.getTabId());
        if (this.currentTabTag.equals(tabTag)) {
            this.networkErrorView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    WebCastsAndTvProgramsFragment webCastsAndTvProgramsFragment = (WebCastsAndTvProgramsFragment) MainActivity.this.getSupportFragmentManager().findFragmentByTag(tabTag);
                    if ((webCastsAndTvProgramsFragment == null || webCastsAndTvProgramsFragment.isHeatTopVisible()) && visible) {
                        MainActivity.this.networkErrorView.setVisibility(View.VISIBLE);
                    } else {
                        MainActivity.this.networkErrorView.setVisibility(View.GONE);
                    }
                }
            }, 50L);
        } else if (visible) {
            this.networkErrorView.setVisibility(View.VISIBLE);
        } else if (this.networkErrorView.getVisibility() != View.GONE) {
            this.networkErrorView.setVisibility(View.GONE);
        }
        this.networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Ignores null data. With resourceType 1 it registers for the FlagEvent and starts caching the
     * icons; reporting waits for onEventMainThread. Otherwise it reports at once. The box is
     * stored first because reportBottomTabsConfig reads it.
     */
    @Override
    public void showBottomTabs(BottomAndHeaderBox bottomAndHeaderBox) {
        Object[] objArr = {bottomAndHeaderBox};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14269057)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14269057);
        } else if (bottomAndHeaderBox == null || bottomAndHeaderBox.bottomTabs == null) {
        } else {
            this.bottomHeaderBox = bottomAndHeaderBox;
            if (bottomAndHeaderBox.bottomTabs.resourceType == 1) {
                RxEventBus.getInstance().register(this);
                this.bottomTabIconHelper.cacheTabIcons(bottomAndHeaderBox.bottomTabs);
                return;
            }
            reportBottomTabsConfig();
        }
    }

    @Override
    public void showError(Throwable th) {
    }

    /**
     * With mournOpen on, a color-matrix paint is set as a hardware layer on the decor view after
     * 100 ms. Saturation 0, grayscale, is used only while the box office tab is current and 1,
     * full colour, elsewhere. With it off, a filter that was applied earlier is replaced once with
     * saturation 1 and grayApplied is cleared. The delayed task returns early if the activity or
     * its window is gone.
     */
    @Override
    public void showLoadDone() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11335949)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11335949);
        } else if (this.presenter != null && this.presenter.mournOpen) {
            this.grayApplied = true;
            final Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            if (!getTabTag(BottomTabType.BOX_OFFICE.getTabId()).equals(this.currentTabTag)) {
                colorMatrix.setSaturation(1.0f);
            } else {
                colorMatrix.setSaturation(0.0f);
            }
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (MainActivity.this.getAppCompatActivity() == null || MainActivity.this.getAppCompatActivity().getWindow() == null) {
                        return;
                    }
                    MainActivity.this.getAppCompatActivity().getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                }
            }, 100L);
        } else {
            if (this.grayApplied) {
                final Paint paint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(1.0f);
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (MainActivity.this.getAppCompatActivity() == null || MainActivity.this.getAppCompatActivity().getWindow() == null) {
                            return;
                        }
                        MainActivity.this.getAppCompatActivity().getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                    }
                }, 100L);
            }
            this.grayApplied = false;
        }
    }

    @Override
    public void setData(Object obj) {
    }

    /**
     * Ignores an empty list. Otherwise it stores the number of entries with a non-empty name plus
     * the id and name of the last entry. Example: names A, "" and B store tabCount 2, and the id
     * and name of B.
     */
    @Override
    public void showNetcastingTabs(List<NetcastingTabCofig> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7143980)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7143980);
        } else if (ListUtils.isEmpty(list)) {
        } else {
            NetcastingTabCofig netcastingTabCofig = list.get(list.size() - 1);
            int namedCount = 0;
            for (NetcastingTabCofig tabConfig : list) {
                if (!TextUtils.isEmpty(tabConfig.name)) {
                    namedCount++;
                }
            }
            SharedPrefUtils.putInt("netcasting_tab_config", "tabCount", namedCount);
            SharedPrefUtils.putInt("netcasting_tab_config", "id", netcastingTabCofig.id);
            SharedPrefUtils.putString("netcasting_tab_config", "name", netcastingTabCofig.name);
        }
    }

    /**
     * Shows the popup now only if the window has focus; otherwise it keeps the URL and ad for
     * onWindowFocusChanged.
     */
    @Override
    public void showPopupAd(String url, PopupAd popupAd) {
        Object[] objArr = {url, popupAd};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9898945)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9898945);
        } else if (this.windowFocused) {
            showBigAdPopup(url, popupAd);
        } else {
            this.pendingPopupUrl = url;
            this.pendingPopupAd = popupAd;
        }
    }

    /**
     * Any result, whatever its contents, makes the Mine dot visible; the data is kept for the
     * timestamp written when Mine is selected.
     */
    @Override
    public void showUnread(MyUnread myUnread) {
        Object[] objArr = {myUnread};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13726843)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13726843);
            return;
        }
        this.myUnread = myUnread;
        BottomTabItem tabConfigById = getTabConfigById(BottomTabType.MINE.getTabId());
        if (tabConfigById != null) {
            positionBadge(tabConfigById.container, tabConfigById.dotView, 0);
        }
    }

    /**
     * Starts only when no timer and task are running. The first run is immediate, then one every
     * refreshIntervalMs. The task runs on the Timer thread and moves to the UI thread before
     * touching fragments and the presenter. It sends the headline fragment's recommend feed id, or
     * "0" if that fragment is missing. A successful count above 0 shows the badge; a count of 0 or
     * less, or an unsuccessful reply, leaves it as is. A failure hides it.
     */
    public void startHeadlinePolling() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1500742)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1500742);
            return;
        }
        if (this.headlineTask == null || this.headlineTimer == null) {
            this.headlineTimer = new Timer();
            TimerTask task = new TimerTask() {
                private void fetchHeadlineCount() {
                    Fragment fragmentByTag = MainActivity.this.getSupportFragmentManager().findFragmentByTag(MainActivity.this.getTabTag(BottomTabType.HEADLINE.getTabId()));
                    String feedId = "0";
                    if (fragmentByTag instanceof HeadlineMainFragment) {
                        feedId = Long.toString(((HeadlineMainFragment) fragmentByTag).getRecommendFeedId());
                    }
                    MainActivity.this.lastHeadlineTime = System.currentTimeMillis();
                    MainActivity.this.getPresenter().requestRecommendNewsCount(feedId, new Action1<HeadLineNewsCount>() {
                        @Override
                        public void call(HeadLineNewsCount headLineNewsCount) {
                            if (headLineNewsCount.success) {
                                int count = headLineNewsCount.data;
                                if (count <= 0) {
                                    return;
                                }
                                MainActivity.this.updateHeadlineBadge(count);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable th) {
                            MainActivity.this.hideHeadlineBadge();
                        }
                    });
                }

                @Override
                public void run() {
                    MainActivity.this.runOnUiThread(() -> fetchHeadlineCount());
                }
            };
            this.headlineTask = task;
            this.headlineTimer.schedule(task, 0L, (long) this.refreshIntervalMs);
        }
    }

    /**
     * Starts only when nothing is running, so the callback from the first call stays in use until
     * cancelPublishPolling; callbacks from later calls are dropped. It runs at once, then every
     * refreshIntervalMs, and errors are ignored.
     */
    public void startPublishPolling(final Action1<PublishState> callback) {
        Object[] objArr = {callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12627920)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12627920);
            return;
        }
        if (this.publishTask == null || this.publishTimer == null) {
            this.publishTimer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    MainActivity.this.getPresenter().requestPublishState(new Action1<PublishState>() {
                        @Override
                        public void call(PublishState publishState) {
                            if (callback != null) {
                                callback.call(publishState);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable th) {
                        }
                    });
                }
            };
            this.publishTask = task;
            this.publishTimer.schedule(task, 0, (long) this.refreshIntervalMs);
        }
    }

    /**
     * Resets both parameters, then reads tab and title from the URI query. An event is published
     * only when tab is non-empty, with data holding a JSON string. Example: ?tab=3&title=X
     * publishes data {"tab":"3","title":"X"}; with no title query, title is "".
     */
    public final void openRankListFromUri(Uri uri) {
        Object[] objArr = {uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8067152)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8067152);
            return;
        }
        this.tabParam = "";
        this.titleParam = "";
        if (uri == null) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        if (uri.getQueryParameter("tab") != null) {
            this.tabParam = uri.getQueryParameter("tab");
        }
        if (uri.getQueryParameter("title") != null) {
            this.titleParam = uri.getQueryParameter("title");
        }
        if (!TextUtils.isEmpty(this.tabParam)) {
            jsonObject.addProperty("tab", this.tabParam);
            jsonObject.addProperty("title", this.titleParam);
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("action", "com.movie.mrn.xuanfa.ranklist.type");
                jSONObject.put("data", jsonObject.toString());
                JsHandlerFactory.publish(jSONObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Besides the normal handling, forwards results to the current fragment only while the net
     * casting tab is selected; other tabs get nothing extra here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 398851)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 398851);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        String tabTag = this.currentTabTag;
        if (tabTag != null && tabTag.equals(getTabTag(BottomTabType.NET_CASTING.getTabId()))) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(this.currentTabTag);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    /**
     * The first press shows a toast and starts a 2000 ms window. Example: presses at 0 ms and 1500
     * ms save recent headline ids, clear pop_net_window and finish. A second press at 2500 ms
     * instead shows the toast again and restarts the window.
     */
    @Override
    public void onBackPressed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5318500)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5318500);
        } else if (System.currentTimeMillis() - this.lastBackPressTime < 2000) {
            HeadLineUtils.persistRecentIds();
            SharedPrefUtils.putBoolean("status", "pop_net_window", false);
            finish();
        } else {
            ToastUtils.show(this, getString(R.string.aln), 0);
            this.lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4519925)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4519925);
            return;
        }
        // Injected before super.onCreate and setContentView, so it is in place when the layout
        // inflates.
        BackgroundLibrary.inject(this);
        super.onCreate(bundle);
        // Applies grayscale to the whole window right away when the stored mourn flag is on,
        // before any tab exists.
        if (SharedPrefUtils.getBoolean("gray_control_file", "mourn_config", false)) {
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0.0f);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            getAppCompatActivity().getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
        DeepLinkLauncher.launched = true;
        setContentView(R.layout.bs);
        bindViews();
        // Lays content out behind the status bar and makes the bar transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(0);
        hideActionBar();
        // tabConfigs must be loaded before resolveTabIndex and setupTabHost, which iterate it;
        // tabHost.setup must come before any addTab call.
        this.tabConfigs = BottomTabs.loadTabs(this);
        this.bottomTabIconHelper = TabIconCache.getInstance(this);
        this.tabHost.setup(this, getSupportFragmentManager(), R.id.a4r);
        int tabIndex = resolveTabIndex(getIntent());
        this.defaultTabIndex = tabIndex;
        this.currentTabTag = BottomTabs.getTabTitleByType(tabIndex);
        this.tabHost.getTabWidget().setDividerDrawable(null);
        setupTabHost();
        initTabIcons();
        // A tabVal query that set ConfigDefaults.unsetA to anything other than -1 sends the start
        // to the net casting tab instead of the resolved index; otherwise an INTERESTED start also
        // opens the rank list from the launching URI.
        if (ConfigDefaults.unsetA != -1) {
            this.tabHost.setCurrentTab(getTabIndex(BottomTabType.NET_CASTING.getTabId()));
        } else {
            if (this.defaultTabIndex == BottomTabs.getTabTypeById(BottomTabType.INTERESTED.getTabId())) {
                openRankListFromUri(getIntent() != null ? getIntent().getData() : null);
            }
            this.tabHost.setCurrentTab(this.defaultTabIndex);
        }
        // Runs after the tab is selected, because it only acts while the tab host is on position
        // 0.
        handleBoxOfficeIntent(getIntent());
        this.presenter.loadInitialData();
        this.presenter.handleUserCenterEvent();
        // The mourn flag is copied to the presenter and to grayApplied, so showLoadDone knows a
        // filter is already on the window.
        boolean mournOpen = SharedPrefUtils.getBoolean("gray_control_file", "mourn_config", false);
        this.presenter.mournOpen = mournOpen;
        this.grayApplied = mournOpen;
        Utils.init(this);
        com.dianping.huaweipush.HuaweiPushInitializer.init(this);
        this.presenter.requestNetcastingTabs(1);
        this.presenter.loadFrequencySettings();
        com.meituan.android.mrn.engine.z.l(this, "maoyanpro_home");
        // Observes the process lifecycle; onDestroy removes the observer.
        this.lifeCycleObserver = new ApplicationLifeCycle();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.lifeCycleObserver);
    }

    /**
     * The restart state is read before super.onDestroy and before the static flags are reset
     * below. Box data caches are cleared on every destroy. Publish polling stops here, while
     * headline polling already stopped in onPause. scheduleClose runs only when the activity is
     * truly finishing and not restarting for a language change, an intent or a configuration
     * change.
     */
    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6805592)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6805592);
            return;
        }
        // isChangingConfigurations is true for a rotation-style recreate, which therefore also
        // counts as a restart.
        boolean restarting = restartFromIntent || languageRestarting || isChangingConfigurations();
        super.onDestroy();
        SharedPrefUtils.putString("dataStore", "history_box_data", "");
        SharedPrefUtils.putString("dataStore", "now_box_data", "");
        ApplicationLifeCycle applicationLifeCycle = this.lifeCycleObserver;
        if (applicationLifeCycle != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(applicationLifeCycle);
        }
        // A language restart keeps DeepLinkLauncher.launched for the new instance and then clears
        // its own flag. An intent restart keeps launched but clears its own flag.
        if (!languageRestarting) {
            if (!restartFromIntent) {
                DeepLinkLauncher.launched = false;
            }
            restartFromIntent = false;
        }
        languageRestarting = false;
        cancelPublishPolling();
        if (!restarting) {
            if (isFinishing()) {
                ConnectPresenter.getInstance().scheduleClose();
            }
        }
    }

    /**
     * One-shot: the first FlagEvent unregisters the activity, pairing with the register in
     * showBottomTabs, and a true flag then saves the bottom tab config.
     */
    public void onEventMainThread(FlagEvent flagEvent) {
        Object[] objArr = {flagEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13448324)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13448324);
            return;
        }
        RxEventBus.getInstance().unregister(this);
        if (flagEvent.flag) {
            reportBottomTabsConfig();
        }
    }

    /**
     * A language action reinitialises the language, finishes and starts a fresh MainActivity; the
     * flag is set afterwards but before onDestroy of this instance runs. Any other intent picks a
     * tab like onCreate and refreshes net casting heat when that tab is forced. setIntent makes
     * getIntent return this intent for the next handleDeepLink, which still returns at once if
     * schemeHandled was set earlier.
     */
    @Override
    public void onNewIntent(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6006094)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6006094);
            return;
        }
        super.onNewIntent(intent);
        languageRestarting = false;
        if (intent != null && "language".equals(intent.getAction())) {
            AppConfig.initLanguage(MovieProApplication.getAppContext());
            finish();
            startActivity(new Intent(this, MainActivity.class));
            languageRestarting = true;
            return;
        }
        // resolveTabIndex also updates restartFromIntent, the ConfigDefaults values and the UTM
        // fields from this intent.
        int tabIndex = resolveTabIndex(intent);
        if (ConfigDefaults.unsetA != -1) {
            this.tabHost.setCurrentTab(getTabIndex(BottomTabType.NET_CASTING.getTabId()));
            Fragment webCastsAndTvProgramsFragment = getSupportFragmentManager().findFragmentByTag(getTabTag(BottomTabType.NET_CASTING.getTabId()));
            if (webCastsAndTvProgramsFragment instanceof WebCastsAndTvProgramsFragment) {
                ((WebCastsAndTvProgramsFragment) webCastsAndTvProgramsFragment).refreshHeat();
            }
        } else {
            if (tabIndex == BottomTabs.getTabTypeById(BottomTabType.INTERESTED.getTabId())) {
                openRankListFromUri(intent == null ? null : intent.getData());
            }
            this.tabHost.setCurrentTab(tabIndex);
        }
        setIntent(intent);
        handleBoxOfficeIntent(intent);
        if (intent == null || intent.getData() == null) {
            return;
        }
        if ("/schedulehelper".equals(intent.getData().getPath())) {
            selectMineTab();
        }
        setIntent(intent);
    }

    /**
     * Headline polling stops while paused. Example: a resume two minutes after the last fetch does
     * not restart it, so it stays off until a tab change restarts it or a later resume comes after
     * five minutes.
     */
    @Override
    public void onPause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9779761)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9779761);
            return;
        }
        super.onPause();
        cancelHeadlinePolling();
    }

    /**
     * Requests the Mine tab version when a user manager exists, then always refreshes unread data,
     * checks the launching URI and registers the connectivity receiver.
     */
    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4897826)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4897826);
            return;
        }
        super.onResume();
        MainPresenter mainPresenter = this.presenter;
        if (mainPresenter != null && mainPresenter.userManager != null) {
            mainPresenter.requestMineTabVersion("smart_declare", mainPresenter.userManager.getUserId(), AppConfig.loadUuid());
        }
        // Polling restarts only when more than refreshIntervalMs has passed since the last fetch;
        // startHeadlinePolling ignores the call while a timer is running.
        if (this.startCount < 1 && System.currentTimeMillis() - this.lastHeadlineTime > this.refreshIntervalMs) {
            startHeadlinePolling();
        }
        getPresenter().requestMyUnread();
        handleDeepLink();
        registerConnectivityReceiver();
    }

    @Override
    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13264512)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13264512);
            return;
        }
        super.onStart();
        MovieProApplication.getAppContext().getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("show_permission_tip", false);
    }

    /**
     * Unregisters the receiver registered in onResume and clears the flag so the next resume
     * registers again.
     */
    @Override
    public void onStop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9778273)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9778273);
            return;
        }
        super.onStop();
        if (this.receiverRegistered) {
            this.receiverRegistered = false;
            MovieProApplication.instance.unregisterReceiver(this.connectivityReceiver);
        }
    }

    /**
     * A popup parked while unfocused is shown when focus returns; the pending fields are not
     * cleared, but the canShowPopup latch stops a second attempt.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Object[] objArr = {new Byte(hasFocus ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11186995)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11186995);
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        this.windowFocused = hasFocus;
        if (hasFocus && !TextUtils.isEmpty(this.pendingPopupUrl) && this.pendingPopupAd != null) {
            showBigAdPopup(this.pendingPopupUrl, this.pendingPopupAd);
        }
    }

    /**
     * Selects the Mine tab by its configured position; nothing happens if it has no config.
     */
    public final void selectMineTab() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5999046)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5999046);
            return;
        }
        BottomTabItem tabConfigById = getTabConfigById(BottomTabType.MINE.getTabId());
        if (tabConfigById != null) {
            this.tabHost.setCurrentTab(tabConfigById.index);
        }
    }

    /**
     * Returns "" when there is no intent or URI. A missing key gives whatever
     * Uri.getQueryParameter returns for it, which is null. An exception, such as the one thrown
     * for an opaque URI, is printed and returns "".
     */
    public final String getStringParam(Intent intent, String key) {
        Object[] objArr = {intent, key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1971824)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1971824);
        } else if (intent == null || intent.getData() == null) {
            return "";
        } else {
            try {
                return intent.getData().getQueryParameter(key);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    public String getTitleParam() {
        return this.titleParam;
    }

    /**
     * Starts from the tab id saved under current_tab_id, then lets a URI override it. The URI
     * comes from the intent data or, failing that, from an Intent parcelled under the intent
     * extra. tabVal, seriesVal and platformVal update the ConfigDefaults values, and non-numeric
     * values keep the old ones. The match is a substring test on the path, so when the path
     * contains several tags the last one in map order wins.
     */
    public final int resolveTabIndex(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2227201)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2227201)).intValue();
        }
        int tabIndex = getTabIndex(getSharedPreferences("current_tab_data", Context.MODE_PRIVATE).getInt("current_tab_id", this.defaultTabIndex));
        if (intent != null) {
            restartFromIntent = intent.getBooleanExtra("activity_main_restart", false);
            Uri data = intent.getData();
            if (data == null && intent.getExtras() != null) {
                Intent nestedIntent = (Intent) intent.getExtras().getParcelable("intent");
                if (nestedIntent != null) {
                    data = nestedIntent.getData();
                }
            }
            if (data != null) {
                String path = data.getPath();
                if (data.getQueryParameter("tabVal") != null) {
                    ConfigDefaults.unsetA = parseIntOr(data.getQueryParameter("tabVal"), ConfigDefaults.unsetA);
                }
                if (data.getQueryParameter("seriesVal") != null) {
                    ConfigDefaults.unsetB = parseIntOr(data.getQueryParameter("seriesVal"), ConfigDefaults.unsetB);
                }
                if (data.getQueryParameter("platformVal") != null) {
                    ConfigDefaults.unsetC = parseIntOr(data.getQueryParameter("platformVal"), ConfigDefaults.unsetC);
                }
                for (Map.Entry<Integer, BottomTabItem> entry : this.tabConfigs.entrySet()) {
                    BottomTabItem value = entry.getValue();
                    if (path != null && path.contains(value.tag)) {
                        tabIndex = value.index;
                    }
                }
                saveUtmParams(data);
            }
        }
        return tabIndex;
    }

    /**
     * Stores lch as AppConfig.productName; only when lch is push and pushid is present is pushid
     * stored in reservedText.
     */
    public final void saveUtmParams(Uri uri) {
        Object[] objArr = {uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3430882)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3430882);
            return;
        }
        if (uri.getQueryParameter("lch") != null) {
            AppConfig.productName = uri.getQueryParameter("lch");
            if ("push".equals(AppConfig.productName) && uri.getQueryParameter("pushid") != null) {
                AppConfig.reservedText = uri.getQueryParameter("pushid");
            }
        }
    }

    /**
     * Persists xuanfa_red_dot_new so setupTabs keeps the dot hidden on later launches, and hides
     * the current view if there is one.
     */
    public final void hideInterestedRedDot() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2665546)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2665546);
            return;
        }
        SharedPrefUtils.putBoolean("settings", "xuanfa_red_dot_new", true);
        View tabView = BottomTabs.getTabView(BottomTabType.INTERESTED.getTabId());
        if (tabView != null) {
            tabView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns 0 when there is no intent or URI, when the key is missing (parseInt(null) throws) or
     * when the value is not an integer.
     */
    public final int getIntParam(Intent intent, String key) {
        Object[] objArr = {intent, key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15342011)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15342011)).intValue();
        }
        if (intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            try {
                return Integer.parseInt(data.getQueryParameter(key));
            } catch (Exception unused) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, so each
     * of those returns the fallback.
     */
    private static int parseIntOr(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Requests user info through the presenter; setupTabHost calls it first, before the tabs are
     * built.
     */
    public final void initPresenterData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12090955)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12090955);
        } else {
            getPresenter().requestUserInfo();
        }
    }
}
