/*
 * Runs a browser-based OAuth token login inside a SafeWebView for the "sina", "tencent" and
 * "baidu" types. onCreate reads the "type" and "login" extras, and initViews configures the
 * WebView, chooses the authorize URL and title, and posts the first load. The shared webViewClient
 * checks every page start. A redirect carrying access_token and expires_in is stored in
 * AccountStore for the type, optionally sent to LoginApi, announced as a LoginResultEvent, and the
 * activity finishes. A denied redirect finishes and posts LoginErrorEvent(2). The toolbar home
 * item posts a LoginResultEvent built with false before finishing.
 */
package com.sankuai.moviepro.account;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.sankuai.moviepro.utils.webview.SafeWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.LoginResultEvent;
import com.sankuai.moviepro.account.service.AccountStore;
import com.sankuai.moviepro.account.service.LoginApi;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.LoginErrorEvent;
import com.sankuai.moviepro.modules.webview.ProgressWebChromeClient;
import com.sankuai.moviepro.views.base.BaseActivity;

public class OauthLogin extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in initViews from the matching base URL plus a client id. It stays null if loginType
     * matches none of the three types.
     */
    public String authUrl;
    /**
     * Comes from the "login" extra and defaults to false. When true, a captured token is also
     * passed to LoginApi.login.
     */
    public boolean isLoginMode;
    public String loginType;
    /**
     * Taken from the redirect: "uid" for sina, "openid" for tencent and baidu. It goes into the
     * posted LoginResultEvent.
     */
    public String openId;
    public ProgressBar progressBar;
    public String sinaAuthUrl;
    public SafeWebView webView;
    /**
     * Built in the constructor and attached to the WebView in initViews. All token capture happens
     * in its onPageStarted.
     */
    public WebViewClient webViewClient;
    public String qqAuthUrl;
    public String baiduAuthUrl;

    public OauthLogin() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b286d78a7c13f5b0910f67fed6c7f3a6", 4611686018427387904L)) {
            // A patch replaces the whole body, so the URL fields and webViewClient below stay null
            // in that case.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b286d78a7c13f5b0910f67fed6c7f3a6");
            return;
        }
        // Each base URL ends in "client_id=" so initViews only appends the id. Each requests
        // response_type=token, so the token comes back in the redirect URL's fragment.
        this.sinaAuthUrl = "https://api.weibo.com/oauth2/authorize?response_type=token&redirect_uri=http://boxoffice.example&display=mobile&client_id=";
        this.qqAuthUrl = "https://graph.qq.com/oauth2.0/authorize?response_type=token&scope=get_user_info,add_share&redirect_uri=http://m.example&display=mobile&client_id=";
        this.baiduAuthUrl = "http://openapi.baidu.com/oauth/2.0/authorize?response_type=token&redirect_uri=http://m.example&display=mobile&client_id=";
        this.openId = null;
        this.webViewClient = new WebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Runs as each URL starts loading, so the redirect is caught before its page is shown.
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                Object[] objArr = {webView, url, bitmap};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0e96afbf599df5ad4cee2f3d0fed364f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0e96afbf599df5ad4cee2f3d0fed364f");
                    return;
                }
                super.onPageStarted(webView, url, bitmap);
                try {
                    if (OauthLogin.this.progressBar != null) {
                        OauthLogin.this.progressBar.setVisibility(View.VISIBLE);
                    }
                    // The URL counts as the token redirect only when both names appear in it.
                    // stopLoading keeps the WebView from loading that redirect page.
                    if (url.contains("access_token") && url.contains("expires_in")) {
                        webView.stopLoading();
                        if (url.contains("index.jsp?ch=moviesns")) {
                            url = url.replace("index.jsp?ch=moviesns", "");
                        }
                        // the token arrives in the URL fragment; turn it into a query string to read it
                        Uri parse = Uri.parse(url.contains("/?#") ? url.replace("/?#", "?") : url.contains("/#") ? url.replace("/#", "?") : url.replace("#", "?"));
                        String queryParameter = parse.getQueryParameter("access_token");
                        String queryParameter2 = parse.getQueryParameter("expires_in");
                        // If either value is empty, the method returns with loading stopped, the
                        // activity open and no event posted.
                        if (!TextUtils.isEmpty(queryParameter) && !TextUtils.isEmpty(queryParameter2)) {
                            AccountStore accountStore = AccountStore.getInstance(OauthLogin.this.getApplicationContext());
                            if ("sina".equals(OauthLogin.this.loginType)) {
                                accountStore.setSinaToken(queryParameter);
                                accountStore.setSinaUid(parse.getQueryParameter("uid"));
                                // A non-numeric expires_in makes Long.parseLong throw after the
                                // token and uid are already stored. The catch below then posts
                                // LoginErrorEvent(2).
                                accountStore.setSinaExpiresIn(Long.parseLong(queryParameter2));
                                accountStore.setSinaRefreshToken("");
                                OauthLogin.this.openId = parse.getQueryParameter("uid");
                            } else if ("tencent".equals(OauthLogin.this.loginType)) {
                                accountStore.setQqToken(queryParameter);
                                accountStore.setQqExpiresIn(Long.parseLong(queryParameter2));
                                OauthLogin.this.openId = parse.getQueryParameter("openid");
                            } else if ("baidu".equals(OauthLogin.this.loginType)) {
                                accountStore.setBaiduToken(queryParameter);
                                accountStore.setBaiduExpiresIn(Long.parseLong(queryParameter2));
                                OauthLogin.this.openId = parse.getQueryParameter("openid");
                            }
                            // LoginApi is called only in login mode. The LoginResultEvent below is
                            // posted in every mode.
                            if (OauthLogin.this.isLoginMode) {
                                new LoginApi().login(queryParameter, OauthLogin.this.loginType, null);
                            }
                            // LoginTransitActivity.onEventMainThread accepts this event only when
                            // this loginType equals its own.
                            RxEventBus.getInstance().post(new LoginResultEvent(queryParameter, OauthLogin.this.openId, OauthLogin.this.loginType));
                            OauthLogin.this.finish();
                            return;
                        }
                        return;
                    }
                    // A refusal on the provider page finishes first and then posts the same error
                    // code the catch uses.
                    if (url.contains("error=access_denied") || url.contains("error=login_denied")) {
                        OauthLogin.this.finish();
                        RxEventBus.getInstance().post(new LoginErrorEvent(2));
                    }
                } catch (Exception e) {
                    // Any exception while checking, parsing or storing posts the same error.
                    // Unlike the denied case, the activity is not finished here.
                    RxEventBus.getInstance().post(new LoginErrorEvent(2));
                }
            }

            public void onPageFinished(WebView webView, String str) {
                Object[] objArr = {webView, str};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "97a3d1e11529dd0365e370483711ee1e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "97a3d1e11529dd0365e370483711ee1e");
                    return;
                }
                super.onPageFinished(webView, str);
                if (OauthLogin.this.progressBar != null) {
                    // Hides the bar that onPageStarted made visible. ProgressWebChromeClient gets
                    // the same bar in initViews.
                    OauthLogin.this.progressBar.setVisibility(View.GONE);
                }
            }

            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                Object[] objArr = {webView, sslErrorHandler, sslError};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0ab2237318d5ee75339837935abeef2c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0ab2237318d5ee75339837935abeef2c");
                } else {
                    // Cancelling stops the load of any page whose certificate check failed.
                    sslErrorHandler.cancel();
                }
            }
        };
    }

    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6306a0b79e507dc34bdd53480315a9be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6306a0b79e507dc34bdd53480315a9be");
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_webview);
        // Both extras must be read before initViews, which uses loginType to choose the URL and
        // title.
        this.loginType = getIntent().getStringExtra("type");
        this.isLoginMode = getIntent().getBooleanExtra("login", false);
        initViews();
    }

    private void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "881c7ec246a3cd6d083a8a8ea5b61667", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "881c7ec246a3cd6d083a8a8ea5b61667");
            return;
        }
        this.progressBar = (ProgressBar) findViewById(R.id.progress);
        this.webView = (SafeWebView) findViewById(R.id.webview);
        WebSettings settings = this.webView.getSettings();
        // 2 is WebSettings.LOAD_NO_CACHE, so pages are always fetched from the network.
        settings.setCacheMode(2);
        settings.setJavaScriptEnabled(true);
        // Form entries typed on the login page are not saved by the WebView.
        settings.setSaveFormData(false);
        this.webView.setWebViewClient(this.webViewClient);
        this.webView.setWebChromeClient(new ProgressWebChromeClient(this.progressBar));
        // Sina and Baidu clear cookies, cache and history before loading, which removes any
        // earlier provider session. Tencent keeps them.
        if ("sina".equals(this.loginType)) {
            getSupportActionBar().setTitle(getString(R.string.oauth_login_title_sina));
            this.authUrl = this.sinaAuthUrl + "YOUR_WEIBO_CLIENT_ID";
            clearCookies();
        } else if ("tencent".equals(this.loginType)) {
            getSupportActionBar().setTitle(getString(R.string.oauth_login_title_qq));
            this.authUrl = this.qqAuthUrl + "YOUR_QQ_APP_ID";
        } else if ("baidu".equals(this.loginType)) {
            getSupportActionBar().setTitle(getString(R.string.oauth_login_title_baidu));
            this.authUrl = this.baiduAuthUrl + "YOUR_BAIDU_CLIENT_ID";
            clearCookies();
        }
        // Posting defers the load to the view's message queue, so it runs after initViews and
        // onCreate have returned.
        this.webView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "028fea3a2cff474bf379fc7f18bbd3bc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "028fea3a2cff474bf379fc7f18bbd3bc");
                } else {
                    OauthLogin.this.webView.loadUrl(OauthLogin.this.authUrl);
                }
            }
        });
    }

    private void clearCookies() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "feba1b21f2c58a46bf4da93a081cd1e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "feba1b21f2c58a46bf4da93a081cd1e4");
            return;
        }
        // createInstance must run before CookieSyncManager.getInstance() is used. The sync then
        // writes the cookie removals through.
        CookieSyncManager.createInstance(this);
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        instance.removeSessionCookie();
        instance.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        this.webView.clearCache(true);
        this.webView.clearHistory();
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        Object[] objArr = {new Integer(keyCode), keyEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7afae69e3d8e32543a4b8f1e26f1cd3d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7afae69e3d8e32543a4b8f1e26f1cd3d")).booleanValue();
        } else if (keyCode != KeyEvent.KEYCODE_BACK || this.webView == null || !this.webView.canGoBack()) {
            return super.onKeyDown(keyCode, keyEvent);
        } else {
            this.webView.goBack();
            return true;
        }
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Object[] objArr = {menuItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "36735c2836569cc7059257030b6a2440", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "36735c2836569cc7059257030b6a2440")).booleanValue();
        }
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // LoginTransitActivity matches this event by type and finishes; it sets RESULT_OK
                // only if the event's success flag is true.
                RxEventBus.getInstance().post(new LoginResultEvent(false, this.loginType));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
