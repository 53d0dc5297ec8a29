/*
 * Main screen with five bottom tabs, chosen from the URI path of the launch or new Intent, plus a
 * version update dialog and a one-time push token upload. onCreate sets up the tab host, reads the
 * starting tab, registers the tabs through initTabs and only then selects it; onNewIntent repeats
 * the selection and can forward a page number to the box office fragment. The SharedPreferences
 * file "status" holds the first_open and status_pushtoken_reported flags shared by
 * markFirstOpenDone and reportPushToken.
 */
package com.sankuai.moviepro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Toast;

import butterknife.Bind;

import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.listeners.VersionUpdateListener;
import com.sankuai.moviepro.model.entities.VersionUpdateInfo;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.main.MainPresenter;
import com.sankuai.moviepro.utils.AnalyticsHelper;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.utils.ToastUtils;
import com.sankuai.moviepro.views.activities.MainView;
import com.sankuai.moviepro.views.base.BaseTabActivity;
import com.sankuai.moviepro.views.custom_views.CommonDialog;
import com.sankuai.moviepro.views.custom_views.FragmentTabHost;
import com.sankuai.moviepro.views.fragments.OptionFragment;
import com.sankuai.moviepro.views.fragments.cinema.TabCinemaFragment;
import com.sankuai.moviepro.views.fragments.movieboard.MovieLibraryFrament;
import com.sankuai.moviepro.views.fragments.movieshow.TabShowRateFragment;
import com.sankuai.moviepro.views.fragments.ticketbox.TabTicketBoxFragment;
import com.sankuai.mtmp.PushController;

public class MainActivity extends BaseTabActivity implements MainView {

    private final String tag = getClass().getSimpleName();

    @Bind(android.R.id.tabhost)
    FragmentTabHost fragmentTabHost;

    /**
     * An index in this array is a tab index: initTabs adds the tabs in this order and
     * tabIndexFromIntent returns matching indexes, so reordering one requires reordering the
     * other.
     */
    static final String[] TAB_TAGS = new String[]{"boxoffice", "sheet", "cinema", "library", "mine"};

    public static boolean firstLaunch = false;
    private long lastBackPressTime = 0;
    /**
     * Read from the application instance when the activity object is constructed, before onCreate
     * runs.
     */
    private SharedPreferences prefs = MovieProApplication.getInstance().getSharedPreferences("status", Context.MODE_PRIVATE);

    private final String pageKey = "page";

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getSupportActionBar().d();
        fragmentTabHost.setup(this, getSupportFragmentManager(), R.id.fl_real_content);

        // Read before initTabs adds any tab, so a negative current tab is clamped to 0; the chosen
        // index is applied only after the tabs exist.
        int selectedPage = tabIndexFromIntent(getIntent());
        fragmentTabHost.getTabWidget().setDividerDrawable(null);

        AnalyticsHelper.Analytics.logEvent(null, "票房", "点击底部bar-票房");

        initTabs();
        fragmentTabHost.setCurrentTab(selectedPage);
    }


    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // A second back press within 2000 ms of the last one that showed the toast finishes the
        // activity; otherwise the time is stored. E.g. presses at t=0 and t=1500 exit, while
        // presses at t=0 and t=2500 only show the toast twice.
        if ((currentTime - lastBackPressTime) < 2000) {
            finish();
        } else {
            ToastUtils.makeText(this, "再次点击退出", Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentTime;
        }
    }

    private int tabIndexFromIntent(Intent intent) {
        int currentTab = fragmentTabHost.getCurrentTab();
        // A negative current tab, as before any tab is added, falls back to the first tab.
        if (currentTab < 0) {
            currentTab = 0;
        }
        if (intent == null || intent.getData() == null) {
            return currentTab;
        }
        String path = intent.getData().getPath();
        // Matching is by substring in TAB_TAGS order, so the first tag found wins: a path
        // "/cinema/library" returns 2, and a path with no tag keeps the current tab.
        if (path.contains(TAB_TAGS[0])) {
            return 0;
        } else if (path.contains(TAB_TAGS[1])) {
            return 1;
        } else if (path.contains(TAB_TAGS[2])) {
            return 2;
        } else if (path.contains(TAB_TAGS[3])) {
            return 3;
        } else if (path.contains(TAB_TAGS[4])) {
            return 4;
        }
        return currentTab;
    }

    private int pageFromIntent(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return 0;
        }
        Uri uri = intent.getData();
        int page = 0;
        try {
            String key = uri.getQueryParameter(pageKey);
            // A missing or non-numeric "page" parameter makes parseInt throw, and the page stays
            // 0.
            page = Integer.parseInt(key);
        } catch (Exception e) {
        }
        return page;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int index = tabIndexFromIntent(intent);
        String tag = TAB_TAGS[index];
        // The fragment is looked up by tag before the tab switch, so a tab whose fragment does not
        // exist yet yields null and selectPage is skipped.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        int page = pageFromIntent(intent);
        fragmentTabHost.setCurrentTab(index);
        if (fragment instanceof TabTicketBoxFragment) {
            ((TabTicketBoxFragment) fragment).selectPage(page);
        }
    }

    private void initTabs() {

        LayoutInflater inflater = LayoutInflater.from(this);

        fragmentTabHost.addTab(fragmentTabHost.newTabSpec(TAB_TAGS[0]).setIndicator(inflater.inflate(R.layout.tabitem_ticket, null)), TabTicketBoxFragment.class, null);
        fragmentTabHost.addTab(fragmentTabHost.newTabSpec(TAB_TAGS[1]).setIndicator(inflater.inflate(R.layout.tabitem_sheet, null)), TabShowRateFragment.class, null);
        fragmentTabHost.addTab(fragmentTabHost.newTabSpec(TAB_TAGS[2]).setIndicator(inflater.inflate(R.layout.tabitem_cinema, null)), TabCinemaFragment.class, null);
        fragmentTabHost.addTab(fragmentTabHost.newTabSpec(TAB_TAGS[3]).setIndicator(inflater.inflate(R.layout.tabitem_library, null)), MovieLibraryFrament.class, new Bundle());

        fragmentTabHost.addTab(fragmentTabHost.newTabSpec(TAB_TAGS[4]).setIndicator(inflater.inflate(R.layout.tabitem_more, null)), OptionFragment.class, new Bundle());
        // Called here, after the tabs are added, so the push token check runs once per onCreate.
        reportPushToken();
        fragmentTabHost.setOnTabChangedListener(new TabChangeListener(this));
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void showVersionUpdate(final VersionUpdateInfo versionUpdateInfo) {
        final VersionUpdateInfo.VersioninfoEntity entity = versionUpdateInfo.getVersioninfo();
        String title = getString(R.string.update).concat(entity.getVersionname());
        CharSequence spanned = TextUtils.isEmpty(entity.getChangeLog()) ? "" : Html.fromHtml(entity.getChangeLog());
        final CommonDialog dialog;
        // A forced update (forceupdate 1) passes 0 instead of button_cancel and turns off
        // cancelling by back press or outside touch; any other value offers button_cancel and
        // allows both.
        if (entity.getForceupdate() == 1) {
            dialog = DialogUtils.createDialog(this, title, spanned, 0,
                    R.string.button_accept, 0, VersionUpdateListener.create(versionUpdateInfo, this),
                    null);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog = DialogUtils.createDialog(this, title, spanned, 0,
                    R.string.button_accept, R.string.button_cancel, VersionUpdateListener.create(versionUpdateInfo, this),
                    null);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void onLoadProgress(int percent) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void markFirstOpenDone(boolean needReno) {
        // Only when needReno is true: first_open is cleared, which stops later reportPushToken
        // uploads, and push_set is written to the separate "settings" file.
        if (needReno) {
            prefs.edit().putBoolean("first_open", false).apply();
            MovieProApplication.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("push_set", true).apply();
        }
    }

    /**
     * 获取并且上传mtPushToken
     */
    final void reportPushToken() {
        // Runs only while first_open is still true and the push token is non-empty. The first run
        // stores the token through AppConfig.setPushToken and sets the reported flag, later runs
        // assign AppConfig.pushToken directly, and every run that passes this check uploads the
        // token.
        if (prefs.getBoolean("first_open", true) && !TextUtils.isEmpty(PushController.getPushToken(getApplicationContext()))) {
            if (!prefs.getBoolean("status_pushtoken_reported", false)) {
                AppConfig.setPushToken(PushController.getPushToken(getApplicationContext()));
                prefs.edit().putBoolean("status_pushtoken_reported", true).apply();
            } else {
                AppConfig.pushToken = PushController.getPushToken(getApplicationContext());
            }
            ((MainPresenter) getCurrentPresenter()).uploadPushToken(AppConfig.deviceId, AppConfig.pushToken, "android", 1);
        }
    }
}
