/*
 * Hosts a KNBFragment whose view is wrapped in a vertical LinearLayout, and rebuilds the current
 * page URL when an AccountEvent arrives. onCreate runs the guarded setup with t.a, then initKNB,
 * then super.onCreate, then registers with EventBus; onDestroy unregisters. A refresh requested
 * through setPendingRefresh is held until clearScreenshot, which reloads once through
 * KnbWebClient's reloader. For account events the current URL loses its query, passes through
 * UrlUtils and the timestamp step, and goes to executeJs. CelebrityDetailReloadEvent is passed on
 * to onCelebrityDetailReload.
 */
package com.sankuai.moviepro.modules.knb;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.t;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.account.city.CityLocator;
import com.sankuai.moviepro.account.event.AccountEvent;
import com.sankuai.moviepro.account.service.AccountManager;
import com.sankuai.moviepro.eventbus.EventBus;
import com.sankuai.moviepro.injector.module.AccountInjectorModule;
import com.sankuai.moviepro.model.entities.usercenter.CelebrityDetailReloadEvent;
import com.sankuai.moviepro.modules.knb.page.KNBFragment;

public class KNBZyfwFragment extends KNBFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from outside through setPendingRefresh; clearScreenshot puts it back to false before
     * reloading, so one request causes at most one reload.
     */
    public boolean pendingRefresh = false;
    public static int lastTabIndex = -1;

    /**
     * 自营服务体KNB框架初始化注册
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both KnbJsHandler instances below share this AccountManager, while KnbHostParams gets a
        // separate AccountManager built from the application context.
        AccountManager accountManager = new AccountInjectorModule(MovieProApplication.tabTitles).provideAccountManager();
        // This setup runs only while MovieProApplication.knbInitialized is false;
        // MovieWebViewFragment.onCreateView has the same guarded block.
        if (!MovieProApplication.knbInitialized) {
            t.a(MovieProApplication.getAppContext(), new KnbJsHandler(accountManager), "com.sankuai.moviepro", 53, new KnbHostParams(new AccountManager(MovieProApplication.getAppContext()), new CityLocator(MovieProApplication.getAppContext())));
            // The anonymous listener's a returns true for every string it is given.
            t.a(new com.sankuai.meituan.android.knb.listener.c() {
                @Override
                public boolean a(String s) {
                    return true;
                }
            });
        }
        // Registration with EventBus comes after super.onCreate, so the handlers below, which call
        // getCurrentUrl and executeJs, cannot run before the base fragment is created.
        initKNB(getActivity(), getArguments());
        super.onCreate(savedInstanceState);
        EventBus.getInstance().register(this);
        //初始化KNB-webview框架
        com.dianping.titansadapter.c.a(getActivity(), getContext().getPackageName(), new KnbJsHandler(accountManager));
        KnbWebClient.getInitializer().init();
    }

    public LinearLayout rootLayout;

    /**
     * The wrapper is built only on the first call; later calls return the cached rootLayout and do
     * not call super.onCreateView again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // 外层包裹一个 LinearLayout
        if (rootLayout == null) {
            rootLayout = new LinearLayout(getContext());
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams rootLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootLayout.setLayoutParams(rootLp);

            // The base fragment's view fills the wrapper in both directions.
            LinearLayout.LayoutParams rootLp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View view = super.onCreateView(inflater, viewGroup, savedInstanceState);
            rootLayout.addView(view, rootLp2);
        }
        return rootLayout;
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    /**
     * Does nothing unless pendingRefresh is set, and clears the flag before reloading.
     */
    @Override
    public void clearScreenshot() {
        if (pendingRefresh) {
            pendingRefresh = false;
            KnbWebClient.getReloader().reload();
        }
    }

    /**
     * Types 1 and 0 take the same path, and any other type is ignored, although the stripped URL
     * is computed for every event.
     */
    public void onEventMainThread(AccountEvent event) {
        String currentUrl = applyBackgroundColor(getCurrentUrl());
        if (event.type == 1) {
            executeJs(applyStatusBarColor(currentUrl));
        } else if (event.type == 0) {
            executeJs(applyStatusBarColor(currentUrl));
        }
    }


    private String applyBackgroundColor(String currentUrl) {
        Uri uri = Uri.parse(currentUrl);
        Uri.Builder builder = uri.buildUpon();
        builder.clearQuery();
        return builder.build().toString();
    }


    /**
     * Steps run in this order: UrlUtils.normalize, UrlUtils.appendParams, timestamp,
     * UrlUtils.finalizeUrl.
     */
    private String applyStatusBarColor(String currentUrl) {
        return UrlUtils.finalizeUrl(appendTimestamp(UrlUtils.appendParams(UrlUtils.normalize(currentUrl))));
    }

    /**
     * A non-empty timestamp is kept. An empty one, as in "?timestamp=", counts as missing, so a
     * second timestamp parameter with the current epoch milliseconds is appended.
     */
    private String appendTimestamp(String url) {
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        if (TextUtils.isEmpty(uri.getQueryParameter("timestamp"))) {
            builder.appendQueryParameter("timestamp", "" + System.currentTimeMillis());
        }
        return builder.build().toString();
    }

    /**
     * Undoes the EventBus registration made in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    /**
     * Passes the event on to onCelebrityDetailReload, unless PatchProxy reports that it takes the
     * call, in which case accessDispatch handles it instead.
     */
    public void onEventMainThread(CelebrityDetailReloadEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "aed04f692dcb15ffad6a11a719514dfa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "aed04f692dcb15ffad6a11a719514dfa");
        } else {
            onCelebrityDetailReload(event);
        }
    }
}
