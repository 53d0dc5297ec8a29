/*
 * Shows a URL from the fragment arguments in a TitansXWebView inside a pull-to-refresh frame under
 * an immersive action bar. onCreateView reads url, is_refresh and status_bar_color and turns the
 * raw url into the loaded one through buildUrl. onViewCreated sets the status bar, installs a
 * KnbWebClient subclass and a listener, loads the URL, and wires pull-to-refresh, whose handler,
 * like onResume, sends a "my_refresh" action through notifyRefresh. The lifecycle methods forward
 * to the web view's a, b, c and d. An AccountEvent of type 0 or 1 rebuilds the URL from the
 * original argument and loads it again.
 */
package com.sankuai.moviepro.modules.knb;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.TitansXWebView;
import com.sankuai.meituan.android.knb.listener.q;
import com.sankuai.meituan.android.knb.t;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.city.CityLocator;
import com.sankuai.moviepro.account.event.AccountEvent;
import com.sankuai.moviepro.account.service.AccountManager;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.injector.module.AccountInjectorModule;
import com.sankuai.moviepro.modules.actionbar.ActionBarHelper;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PullRefreshHelper;
import com.sankuai.moviepro.pull.viewpager.PagerScrollHelper;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;
import com.sankuai.moviepro.utils.WindowUtils;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.fragments.ticketbox.TicketboxPageListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MovieWebViewFragment extends BaseFragment implements View.OnClickListener, PagerScrollHelper.OnPagerScrollListener, TicketboxPageListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.my_ptr_frame)
    public PullRefreshHelper mPtrFrame;
    @BindView(R.id.web_view)
    public TitansXWebView webView;
    @BindView(R.id.my_stay_header)
    public StayOffsetHeader stayHeader;
    @BindView(R.id.ll_actionbar)
    public LinearLayout ll_actionbar;
    @BindView(R.id.progress)
    public ProgressBar progress;//加载进度条
    public ActionBarHelper actionBarHelper;

    /**
     * Comes from the is_refresh argument (false when it is absent or there are no arguments) and
     * is copied to mPtrFrame.pullRefreshEnabled in onViewCreated.
     */
    public boolean isRefresh;
    /**
     * Holds the built URL, not the raw argument; it stays null without arguments, and then nothing
     * is loaded and scrollToTop does nothing.
     */
    public String url;
    /**
     * Null when there are no arguments; initActionBar applies it only when it starts with "#".
     */
    public String statusBarColor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!MovieProApplication.knbInitialized) {
            AccountManager accountManager = new AccountInjectorModule(MovieProApplication.tabTitles).provideAccountManager();
            t.a(MovieProApplication.getAppContext(), new KnbJsHandler(accountManager), "com.sankuai.moviepro", 53, new KnbHostParams(new AccountManager(MovieProApplication.getAppContext()), new CityLocator(MovieProApplication.getAppContext())));
            t.a(new com.sankuai.meituan.android.knb.listener.c() {
                @Override
                public boolean a(String s) {
                    return true;
                }
            });
        }
        // t.a(true) is called only when WindowUtils.isDebugMode() is true.
        if (WindowUtils.isDebugMode()) {
            t.a(true);
        }
        if (getArguments() != null) {
            url = getArguments().getString("url");
            url = buildUrl(url);
            isRefresh = getArguments().getBoolean("is_refresh");
            // Bundle.getString falls back to "#000000" when the key is missing or mapped to null.
            statusBarColor = getArguments().getString("status_bar_color", "#000000");
        }
        View view = inflater.inflate(R.layout.movie_webview, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // From here on, webView, mPtrFrame, stayHeader and progress are dereferenced, so
        // MovieWebViewFragment_ViewBinding must already have set them.
        super.onViewCreated(view, savedInstanceState);
        initActionBar();

        // Each override calls super first and then reports a page event: the one-argument a
        // reports "webview_page_finished" and the two-argument a reports "webview_page_started".
        webView.getmKnbWebCompat().a(new KnbWebClient(this, webView.getmKnbWebCompat()) {
            @Override
            public void a(String str) {
                super.a(str);
                MovieWebViewFragment.this.reportPageEvent("webview_page_finished");
            }

            @Override
            public void a(String url, Bitmap favicon) {
                if (PatchProxy.isSupport(new Object[]{url, favicon}, this, changeQuickRedirect, false, "e923b6946bfc4b279401ef7f64fde222", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{url, favicon}, this, changeQuickRedirect, false, "e923b6946bfc4b279401ef7f64fde222");
                    return;
                }
                super.a(url, favicon);
                MovieWebViewFragment.this.reportPageEvent("webview_page_started");
            }
        });
        webView.getmKnbWebCompat().h().a();
        webView.getmKnbWebCompat().b(false);
        // Of the five methods, only a(String) has an effect, hiding the progress bar; b returns
        // false for every string and the rest are empty.
        webView.setOnWebViewClientListener(new q() {
            // WebViewClient的扩展WebView监听
            @Override
            public void a(String s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "886a910ed5955a14f548615c65d291f6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "886a910ed5955a14f548615c65d291f6");
                } else {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void a(int i, String s, String s1) {
            }

            @Override
            public void a(SslErrorHandler sslErrorHandler, SslError sslError) {
            }

            @Override
            public void a(String s, Bitmap bitmap) {
            }

            @Override
            public boolean b(String s) {
                return false;
            }
        });
        // An empty or null url leaves the web view without a load here.
        if (!TextUtils.isEmpty(url)) {
            webView.a(url);
        }

        // onRefresh sends "my_refresh" and calls refreshComplete straight away, so the pull state
        // ends without waiting for anything from the page.
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefresh(PullRefreshHelper frame) {
                if (PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, false, "e9193e6181970aff2422741f659e9aab", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, false, "e9193e6181970aff2422741f659e9aab");
                    return;
                }
                notifyRefresh();
                mPtrFrame.refreshComplete();
            }

            @Override
            public boolean canRefresh(PullRefreshHelper frame, View content, View header) {
                if (PatchProxy.isSupport(new Object[]{frame, content, header}, this, changeQuickRedirect, false, "e6a67a7b907c217a8583a4725feb9bfb", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{frame, content, header}, this, changeQuickRedirect, false, "e6a67a7b907c217a8583a4725feb9bfb")).booleanValue();
                }
                // A pull may start only while stayHeader reports it is at the top.
                return stayHeader.isAtTop();
            }
        });

        mPtrFrame.setPinContent(true);
        mPtrFrame.setPullToRefresh(true);
        // When is_refresh was false or absent, pullRefreshEnabled is false.
        mPtrFrame.pullRefreshEnabled = isRefresh;
        // Registers this fragment as the scroll container; getScrollableView below supplies the
        // view returned by the compat's j().
        stayHeader.setCurrentScrollableContainer(this);
    }

    public void onClick(View v) {
    }

    private void initActionBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7b6226332449ef8767f6a130089a53c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7b6226332449ef8767f6a130089a53c");
            return;
        }
        // The helper is created once and made immersive; later calls only reapply the color.
        if (actionBarHelper == null) {
            actionBarHelper = new ActionBarHelper(getActivity());
            actionBarHelper.setImmersive(true);
        }

        // Color.parseColor takes #RRGGBB or #AARRGGBB, so a value such as "#12" passes this check
        // yet makes parseColor throw IllegalArgumentException.
        if (!TextUtils.isEmpty(statusBarColor) && statusBarColor.startsWith("#")) {
            actionBarHelper.setStatusBarColor(Color.parseColor(statusBarColor));
        }
    }

    @Override
    public View getScrollableView() {
        return webView.getmKnbWebCompat().j();
    }

    @Override
    public int getTabType() {
        return 1;
    }

    /**
     * On every resume the page gets "my_refresh", webView.a() runs, and 100 ms later the page is
     * asked to run __pageScrollToTop().
     */
    @Override
    public void onResume() {
        super.onResume();
        notifyRefresh();
        if (webView != null) {
            webView.a();
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.getmKnbWebCompat().i().b("javascript:__pageScrollToTop()");
                }
            }, 100);
        }
    }

    public void onEventMainThread(AccountEvent event) {
        switch (event.type) {
            case 1:
            case 0:
                // Rebuilding from the raw "url" argument drops the query of the URL shown before,
                // including its timestamp, so buildUrl adds a fresh one. Without arguments, the
                // current url is stripped of its query and built again.
                url = buildUrl(getArguments() != null ? getArguments().getString("url") : stripQuery(url));
                webView.a(url);
                break;
        }
    }

    @Override
    public void scrollToTop() {
        // Acts only when both views are bound and a URL was set; it resets the header to 0,0 and
        // asks the page to run __appToTop().
        if (stayHeader != null && webView != null && !TextUtils.isEmpty(url)) {
            stayHeader.scrollTo(0, 0);
            webView.getmKnbWebCompat().i().b("javascript:__appToTop()");
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // webView.d() runs before super.onDestroyView.
            webView.d();
        }
        super.onDestroyView();
    }

    private String stripQuery(String currentUrl) {
        if (PatchProxy.isSupport(new Object[]{currentUrl}, this, changeQuickRedirect, false, "b8c63f82b3b054013aedf0ff240ee373", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{currentUrl}, this, changeQuickRedirect, false, "b8c63f82b3b054013aedf0ff240ee373");
        }
        Uri uri = Uri.parse(currentUrl);
        Uri.Builder builder = uri.buildUpon();
        builder.clearQuery();
        return builder.build().toString();
    }

    private String buildUrl(String url) {
        url = UrlUtils.normalize(url);
        url = UrlUtils.appendParams(url);
        url = appendActionBarHeight(url);
        url = appendTimestamp(url);
        return UrlUtils.finalizeUrl(url);
    }

    private String appendActionBarHeight(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "e0fc7e1820053f57dfdd2535ac1eda24", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "e0fc7e1820053f57dfdd2535ac1eda24");
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        int actionBarHeight;
        // From API 19 the status bar height is added to the action bar height; below that only the
        // action bar counts. The sum is cast to int before pxToDp, so 24.5 + 56.0 becomes 80.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            actionBarHeight = (int) (AppConfig.statusBarHeight + AppConfig.actionBarHeight);
        } else {
            actionBarHeight = (int) AppConfig.actionBarHeight;
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("actionBarHeight"))) {
            builder.appendQueryParameter("actionBarHeight", String.valueOf(DimenUtils.pxToDp(actionBarHeight)));
        }
        return builder.build().toString();
    }

    /**
     * Same rule as KNBZyfwFragment.appendTimestamp: an empty timestamp value counts as missing, so
     * a second parameter is appended.
     */
    private String appendTimestamp(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "83c63d79f1f3a64e073735904e83926c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "83c63d79f1f3a64e073735904e83926c");
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        if (TextUtils.isEmpty(uri.getQueryParameter("timestamp"))) {
            builder.appendQueryParameter("timestamp", "" + System.currentTimeMillis());
        }
        return builder.build().toString();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.b();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webView != null) {
            webView.c();
        }
    }

    /**
     * Builds {"action":"my_refresh"} and hands it to com.dianping.titans.js.g.a; it is called from
     * onResume and on pull-to-refresh.
     */
    public void notifyRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "593d9bcf29ee3d3cc55d41047b5f2527", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "593d9bcf29ee3d3cc55d41047b5f2527");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "my_refresh");
            com.dianping.titans.js.g.a(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
