/*
 * Hosts a web page in a MovieProTitansFragment. onCreate turns the launching intent into fragment
 * arguments, builds a MovieProContainerAdapter from the URL's bar colour and nav icon type, and
 * places the fragment in the layout. That same adapter supplies the title bar through getTitleBar,
 * while the URL also drives status bar styling and, for video pages, a short screen wake lock that
 * onPause releases. onCreate registers a local receiver that finishes the page on "close_web" and,
 * only when the URL asks for it, a receiver that tracks custom screenshot state; onDestroy removes
 * both. Activity results and back presses go to the fragment first.
 */
package com.sankuai.moviepro.modules.knb.page;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.knb.KnbUrlHelper;
import com.sankuai.moviepro.modules.knb.common.MovieProContainerAdapter;
import com.sankuai.moviepro.modules.knb.common.TitleBarProvider;
import com.sankuai.moviepro.modules.knb.common.titltbar.CustomTitleBar;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.titans.base.TitansFragment;

import java.lang.ref.WeakReference;

public class CustomWebActivity extends MovieProBaseActivity implements TitleBarProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Id from the last custom_screenshot broadcast that carried an isCustom field; it is null when
     * that broadcast had no id.
     */
    public String customId;
    /**
     * Shared with the fragment and the source of the title bar view.
     */
    public MovieProContainerAdapter webConfig;
    public BroadcastReceiver screenshotReceiver = null;
    public CloseReceiver closeReceiver;
    public Uri uri;
    public PowerManager powerManager;
    /**
     * Records whether screenshotReceiver was registered, so onDestroy unregisters it only in that
     * case; unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    public boolean customScreenshotEnabled;
    public PowerManager.WakeLock wakeLock;
    /**
     * True only when the latest such broadcast said "true" for a page whose URL contains its id.
     */
    public boolean isCustom;
    public LocalBroadcastManager localBroadcastManager;
    public String url;
    public MovieProTitansFragment titansFragment;

    /**
     * Finishes the activity on a "close_web" local broadcast. It holds the activity through a
     * WeakReference so the receiver alone does not keep it in memory; a cleared reference or an
     * activity that is already finishing is left alone.
     */
    public static class CloseReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<CustomWebActivity> activityRef;

        public CloseReceiver(CustomWebActivity customWebActivity) {
            Object[] params = {customWebActivity};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, redirect, 1153208)) {
                PatchProxy.accessDispatch(params, this, redirect, 1153208);
            } else {
                this.activityRef = new WeakReference<>(customWebActivity);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Object[] params = {context, intent};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, redirect, 12224420)) {
                PatchProxy.accessDispatch(params, this, redirect, 12224420);
                return;
            }
            Activity activity = (Activity) this.activityRef.get();
            if ("close_web".equals(intent.getAction()) && activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public CustomWebActivity() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 1108570)) {
            PatchProxy.accessDispatch(params, this, redirect, 1108570);
        }
    }

    @Override
    @Nullable
    public CustomTitleBar getTitleBar() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 687888)) {
            return (CustomTitleBar) PatchProxy.accessDispatch(params, this, redirect, 687888);
        }
        MovieProContainerAdapter movieProContainerAdapter = this.webConfig;
        if (movieProContainerAdapter != null) {
            return movieProContainerAdapter.getTitleBarView();
        }
        return null;
    }

    @SuppressLint({"InvalidWakeLockTag"})
    public void acquireWakeLock() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 3052991)) {
            PatchProxy.accessDispatch(params, this, redirect, 3052991);
            return;
        }
        if (this.powerManager == null) {
            this.powerManager = (PowerManager) getApplication().getSystemService("power");
        }
        if (this.wakeLock == null) {
            // Screen wake lock that also turns the screen on when acquired
            this.wakeLock = this.powerManager.newWakeLock(268435462, "KNBActivity");
        }
        PowerManager.WakeLock wakeLock = this.wakeLock;
        if (wakeLock != null) {
            wakeLock.setReferenceCounted(false);
            this.wakeLock.acquire(500L);
        }
    }

    public final void applyStatusBarStyle(Uri uri) {
        Object[] params = {uri};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 4401162)) {
            PatchProxy.accessDispatch(params, this, redirect, 4401162);
            return;
        }
        // Does nothing for a null URI or when the future query parameter has a value.
        if (uri != null && TextUtils.isEmpty(uri.getQueryParameter("future"))) {
            Window window = getWindow();
            if (window == null) {
                return;
            }
            int navIconType = KnbUrlHelper.getNavIconType(uri);
            String barThemeColor = KnbUrlHelper.getBarThemeColor(this.url);
            // 8192: light status bar (dark icons)
            int systemUiVisibility = (navIconType > 0 ? navIconType != 1 : TextUtils.isEmpty(barThemeColor)) ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_VISIBLE;
            window.getDecorView().setSystemUiVisibility(systemUiVisibility);
            try {
                if (TextUtils.isEmpty(barThemeColor)) {
                    // -1 as a colour int is opaque white; Color.parseColor throws
                    // IllegalArgumentException on an unparsable colour, which is caught below and
                    // leaves the bar colour as it was.
                    window.setStatusBarColor(-1);
                } else {
                    window.setStatusBarColor(Color.parseColor(barThemeColor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        Object[] params = {new Integer(requestCode), new Integer(resultCode), intent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 10176851)) {
            PatchProxy.accessDispatch(params, this, redirect, 10176851);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarded after the superclass call so the fragment sees every result the activity
        // receives.
        this.titansFragment.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 5037618)) {
            PatchProxy.accessDispatch(params, this, redirect, 5037618);
            return;
        }
        TitansFragment titansFragment = this.titansFragment;
        // The fragment gets the back press first, and the activity handles it only when the
        // fragment does not consume it.
        if (titansFragment != null && titansFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] params = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 15607342)) {
            PatchProxy.accessDispatch(params, this, redirect, 15607342);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.bg);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        // Without intent data there is no URL to load, so the activity finishes before any
        // fragment or receiver setup; the null checks in onDestroy cover this path.
        if (getIntent() != null && getIntent().getData() != null) {
            Bundle arguments = KnbUrlHelper.intentToBundle(getIntent());
            String urlString = arguments.getString("url");
            this.url = urlString;
            if (!TextUtils.isEmpty(urlString)) {
                // uri stays null for an empty URL, and that null is passed to getNavIconType and
                // applyStatusBarStyle, which then returns at once.
                this.uri = Uri.parse(this.url);
            }
            MovieProContainerAdapter movieProContainerAdapter = new MovieProContainerAdapter(KnbUrlHelper.getBarThemeColor(this.url), KnbUrlHelper.getNavIconType(this.uri));
            this.webConfig = movieProContainerAdapter;
            this.titansFragment = MovieProTitansFragment.newInstance(arguments, movieProContainerAdapter);
        } else {
            finish();
            return;
        }
        // replace removes any fragment already in the container before adding this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.a5v, this.titansFragment).commit();
        applyStatusBarStyle(this.uri);
        if (this.url != null && this.url.contains("https://piaofang.boxoffice.example/video")) {
            acquireWakeLock();
        }
        this.localBroadcastManager = LocalBroadcastManager.getInstance(this);
        CloseReceiver closeReceiver = new CloseReceiver(this);
        this.closeReceiver = closeReceiver;
        // Registered with LocalBroadcastManager, so only broadcasts sent through it inside this
        // app close the page.
        this.localBroadcastManager.registerReceiver(closeReceiver, new IntentFilter("close_web"));
        // Reads the "data" extra as a JSON object. When it has isCustom, customId is replaced, and
        // isCustom becomes true only if the id is non-empty, the page URL contains it and isCustom
        // is "true". With URL ".../detail?id=42", {"isCustom":"true","id":"42"} gives true and
        // {"isCustom":"true","id":"7"} gives false; data without isCustom changes nothing.
        this.screenshotReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle extras = intent.getExtras();
                if (extras == null || extras.get("data") == null) {
                    return;
                }
                String data = extras.get("data").toString();
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                // The data must be a JSON object; malformed text or other JSON makes these calls
                // throw.
                JsonObject asJsonObject = JsonParser.parseString(data).getAsJsonObject();
                if (asJsonObject != null && asJsonObject.get("isCustom") != null) {
                    String asString = asJsonObject.get("isCustom").getAsString();
                    CustomWebActivity.this.customId = asJsonObject.get("id") != null ? asJsonObject.get("id").getAsString() : null;
                    if (!TextUtils.isEmpty(CustomWebActivity.this.customId) && !TextUtils.isEmpty(CustomWebActivity.this.url)) {
                        if (CustomWebActivity.this.url.contains(CustomWebActivity.this.customId)) {
                            if ("true".equals(asString)) {
                                CustomWebActivity.this.isCustom = true;
                            } else {
                                CustomWebActivity.this.isCustom = false;
                            }
                        } else {
                            CustomWebActivity.this.isCustom = false;
                        }
                    } else {
                        CustomWebActivity.this.isCustom = false;
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("custom_screenshot");
        // Only isCustomScreenshot=1 in the launch URL registers the receiver, and
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        if ("1".equals(getIntent().getData().getQueryParameter("isCustomScreenshot"))) {
            this.customScreenshotEnabled = true;
            ContextCompat.registerReceiver(this, this.screenshotReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            return;
        }
        // Any other value, or no parameter, leaves the receiver unregistered.
        this.customScreenshotEnabled = false;
    }

    @Override
    public void onDestroy() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 13144721)) {
            PatchProxy.accessDispatch(params, this, redirect, 13144721);
            return;
        }
        LocalBroadcastManager manager = this.localBroadcastManager;
        // Both receivers are removed before super.onDestroy; the screenshot receiver is removed
        // only when onCreate registered it.
        if (!(manager == null || this.closeReceiver == null)) {
            manager.unregisterReceiver(this.closeReceiver);
        }
        BroadcastReceiver broadcastReceiver = this.screenshotReceiver;
        if (broadcastReceiver != null && this.customScreenshotEnabled) {
            unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 1955191)) {
            PatchProxy.accessDispatch(params, this, redirect, 1955191);
            return;
        }
        super.onPause();
        PowerManager.WakeLock wakeLock = this.wakeLock;
        // isHeld turns false once the 500 ms timeout has passed, so release runs only while the
        // lock is still active.
        if (wakeLock != null && wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }
}
