/*
 * Hosts a WebView in a lifecycle-driven screen component. It loads a launch URL taken from its
 * arguments or from saved state, and it connects native code with page JavaScript. The lifecycle
 * steps run in order: onCreate reads the arguments, onCreateView inflates the subclass layout,
 * onViewCreated looks up the WebView and progress bar, and onActivityCreated configures the
 * WebView, installs the nested clients, builds the JsBridge and starts the first load. The nested
 * WebViewClient and WebChromeClient share the outer fields, updating currentUrl, the progress bar,
 * the title and the jsGoBackEnabled flag that the back-key handler reads. Navigations with
 * whitelisted schemes go through handleUri to other activities, and their results come back
 * through onActivityResult as new loads. Every method first checks changeQuickRedirect and
 * PatchProxy.isSupport, and when both allow, it hands the call to PatchProxy instead of running
 * its own body.
 */
package com.sankuai.android.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.l;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the layout, the view lookups, the title display, extra WebView setup and JS
 * handlers through the abstract methods. They may also override the no-op hooks to observe
 * navigations, page loads, errors and prompts.
 */
public abstract class BaseWebFragment extends l implements WebViewHost {
    /**
     * Static, so it is shared by every instance; while it is null, every guarded method runs its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Compared against the lower-cased scheme of each navigation in shouldOverrideUrlLoading. A
     * match sends the URI to handleUri instead of letting the WebView load it. http and https are
     * not in the list, so ordinary pages reach shouldOverrideUrl, whose default lets the WebView
     * load them.
     */
    private static final List<String> allowedSchemes = new ArrayList<>(Arrays.asList(
            new String[]{"meituanmovie", "imeituan", "meituanpayment", "tel", "geo", "mailto"}));
    /**
     * Launch URL from the "url" argument; onActivityCreated replaces it with the resolved form
     * before the first load.
     */
    protected String url;
    protected ProgressBar progressBar;
    protected WebView webView;
    /**
     * Title from the "title" argument, applied once in onActivityCreated when non-empty; page
     * titles reported later overwrite it through setTitle.
     */
    protected String title;
    /**
     * Assigned only in initJsBridge, so after each finished page it is replaced by a fresh bridge
     * about 300 ms later.
     */
    protected JsBridge jsBridge;
    /**
     * Set from the redirectURL query parameter of a /share URI in handleUri; null when that
     * parameter is absent.
     */
    protected String redirectUrl;
    /**
     * Updated at both start and finish of every page. onSaveInstanceState stores it, so a
     * recreated screen reloads the page the user was on rather than the launch URL.
     */
    protected String currentUrl;
    /**
     * Private and assigned only here, so the argument title is applied whenever it is non-empty.
     */
    private boolean shouldSetTitle = true;
    /**
     * True only while the last finished page reported "jsGoBackHandler" as its goback handler;
     * handleKeyDown then passes the back key to the page.
     */
    private boolean jsGoBackEnabled = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4553)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4553);
        } else {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                url = getArguments().getString("url");
                title = getArguments().getString("title");
            }
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 4554)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 4554);
        } else {
            super.onViewCreated(view, savedInstanceState);
            progressBar = findProgressBar();
            webView = (WebView) findWebView();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 4555)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this,
                    changeQuickRedirect, false, 4555);
        } else {
            // Inflated with a null parent, so layout parameters declared on the root element of
            // the layout are not applied to the returned view.
            return inflater.inflate(getLayoutId(), null);
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // Role: 初始化WebView和JSBridge

        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4556)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4556);
        } else {
            super.onActivityCreated(savedInstanceState);
            // Settings and clients are set before initWebView, so the subclass hook runs last and
            // can change any setting or replace a client.
            webView.setHorizontalScrollBarEnabled(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setGeolocationEnabled(true);
            webView.setWebChromeClient(new BaseWebChromeClient());
            webView.setWebViewClient(new BaseWebViewClient());
            webView.setDownloadListener(new DownloadHandler());
            initWebView();
            // The bridge is built after the WebView is fully configured and before the first load
            // is posted, so registered handlers exist when the page starts.
            initJsBridge();

            // 读取URL并加载
            if (!TextUtils.isEmpty(url)
                    && (savedInstanceState == null || TextUtils.isEmpty(savedInstanceState.getString("url")))) {
                // The argument URL is used only when the saved state lacks a non-empty "url". On a
                // first launch (no saved state) the argument is resolved and loaded. After a
                // recreation in which currentUrl was saved, the saved URL is loaded instead, even
                // if an argument exists.
                try {
                    url = resolveLaunchUrl(Uri.parse(url));
                } catch (Exception e) {
                    // If resolving throws, for example for a URL without a scheme (getScheme()
                    // returns null before toLowerCase), url keeps its unresolved value and is
                    // still loaded.
                    e.printStackTrace();
                }
                loadUrl(url);
            } else if (savedInstanceState != null) {
                // The saved value can be null when no page had started before saving; loadUrl
                // returns at once for null or empty input.
                loadUrl(savedInstanceState.getString("url"));
            }
            // Only the load has been posted at this point, so the argument title shows first and
            // page titles replace it as the client callbacks arrive.
            if (!TextUtils.isEmpty(title) && shouldSetTitle) {
                setTitle(title);
            }
        }
    }

    private String resolveLaunchUrl(final Uri parse) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{parse}, this, changeQuickRedirect, false, 4557)) {
            return (String) PatchProxy.accessDispatch(new Object[]{parse}, this, changeQuickRedirect, false, 4557);
        } else {
            if (parse == null) {
                return "";
            }
            if (!TextUtils.equals("imeituan", parse.getScheme().toLowerCase())) {
                return parse.buildUpon().toString();
            }
            if (TextUtils.isEmpty(parse.getQueryParameter("url"))) {
                // The empty string is later dropped by loadUrl, so an imeituan launch without a
                // target loads nothing.
                return "";
            }
            Uri.Builder builder = Uri.parse(parse.getQueryParameter("url")).buildUpon();
            if (!TextUtils.isEmpty(parse.getQueryParameter("ieic"))) {
                builder.appendQueryParameter("ieic", parse.getQueryParameter("ieic"));
            }
            if (!TextUtils.isEmpty(parse.getQueryParameter("msid"))) {
                builder.appendQueryParameter("msid", parse.getQueryParameter("msid"));
            }
            return builder.toString();
        }
    }

    /**
     * Each call creates a new JsBridge, passing an EmptyJsHandler to its constructor, lets the
     * subclass register its handlers, and then adds closeWebViewHandler. It runs from
     * onActivityCreated and again after every finished page, so registerJsHandlers must cope with
     * being called repeatedly on fresh bridges.
     */
    private void initJsBridge() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4558)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4558);
        } else {
            jsBridge = new JsBridge(getActivity(), webView, new EmptyJsHandler());
            registerJsHandlers(jsBridge);
            jsBridge.registerHandler("closeWebViewHandler", new JsHandler() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void handle(final String data, final JsCallback jsCallBack) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data, jsCallBack}, this,
                            changeQuickRedirect, false, 4576)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data, jsCallBack}, this, changeQuickRedirect,
                                false, 4576);
                    } else {
                        // The page's data and callback are not used; calling this handler finishes
                        // the host activity when attached.
                        finishHost();
                    }
                }
            });
        }
    }

    /**
     * Returns true when the last path segment is missing or does not end in ".apk", compared
     * case-insensitively. For example, a path ending in App.APK gives false, and a URL with no
     * path gives true.
     */
    public boolean isNotApkUrl(final String str) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 4560)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 4560);
        } else {
            String lastSegment = Uri.parse(str).getLastPathSegment();
            return lastSegment == null || !lastSegment.toLowerCase().endsWith(".apk");
        }
    }

    /**
     * Applied to every URL at the moment the WebView loads it through loadUrl. A URL for which
     * isNotApkUrl is true is rewritten by ApkLinkHandler.buildUrl, which receives this host. A URL
     * ending in .apk is returned unchanged.
     */
    protected String handleApkUrl(final String url) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 4561)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 4561);
        } else {
            if (isNotApkUrl(url)) {
                return new ApkLinkHandler(url, this).buildUrl();
            }
            return url;
        }
    }

    /**
     * Null or empty input is dropped. Otherwise the load is posted to the WebView's message queue,
     * so it runs on the UI thread after the current work finishes. webView is null-checked when
     * the runnable runs, and handleApkUrl is applied at that later moment rather than when
     * posting.
     */
    public void loadUrl(final String url) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 4562)) {
            PatchProxy.accessDispatchVoid(new Object[]{url}, this, changeQuickRedirect, false, 4562);
        } else {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            webView.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (changeQuickRedirect != null
                            && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4588)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4588);
                    } else {
                        if (webView != null) {
                            webView.loadUrl(handleApkUrl(url));
                        }
                    }
                }
            });
        }
    }

    /**
     * Fallback for navigations whose scheme is not whitelisted or whose parsing threw. Returning
     * true stops the WebView from loading the URL; the default false lets it load.
     */
    public boolean shouldOverrideUrl(WebView webView, String url) {
        return false;
    }

    /**
     * Called from onPageStarted after currentUrl is updated and the progress bar is shown.
     */
    public void onPageLoadStarted(final WebView view, final String url, final Bitmap favicon) {

    }

    /**
     * Called from onPageFinished after the progress bar is hidden and before the title script, the
     * bridge query and the delayed bridge injection.
     */
    protected void onPageLoadFinished(final WebView view, final String url) {

    }

    /**
     * Called after the WebViewClient superclass has handled the error.
     */
    protected void onLoadError(final WebView view, final int errorCode, final String description,
                               final String failingUrl) {

    }

    /**
     * Called after the WebViewClient superclass default has already cancelled the load through the
     * handler.
     */
    protected void onSslError(final WebView WebView, final SslErrorHandler handler, final SslError error) {

    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // 保存当前页面的url，用于恢复页面

        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, 4564)) {
            PatchProxy.accessDispatchVoid(new Object[]{outState}, this, changeQuickRedirect, false, 4564);
        } else {
            super.onSaveInstanceState(outState);
            // Uses the same "url" key that onActivityCreated checks. A null currentUrl is stored
            // when no page had started.
            outState.putString("url", currentUrl);
        }
    }

    /**
     * Called both when progress reaches 100 and on page finish, so the bar is hidden by whichever
     * comes first. A null bar from findProgressBar is tolerated.
     */
    protected void hideProgressBar() {
        // 加载完成隐藏 ProgressBar

        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4565)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4565);
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Dispatches by path, accepting each with or without a trailing slash. /signin and /share
     * start activities with request codes 1 and 2, whose results onActivityResult handles. /back
     * finishes the host. Anything else is opened with ACTION_VIEW, including opaque URIs such as
     * tel:123, whose path is null.
     */
    protected void handleUri(final Uri uri) {

        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, 4566)) {
            PatchProxy.accessDispatchVoid(new Object[]{uri}, this, changeQuickRedirect, false, 4566);
        } else {
            if ("/signin".equals(uri.getPath()) || "/signin/".equals(uri.getPath())) {
                // Role: 打开登录页面
                startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), 1);
            } else if ("/share".equals(uri.getPath()) || "/share/".equals(uri.getPath())) {
                // Role: 打开分享页面
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                redirectUrl = uri.getQueryParameter("redirectURL");
                startActivityForResult(intent, 2);
            } else if ("/back".equals(uri.getPath()) || "/back/".equals(uri.getPath())) {
                // Role: 退出WebView
                finishHost();
            } else {
                // Role: 其他任何Uri
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }

    }

    /**
     * Only the two request codes started by handleUri are acted on; other codes just reach the
     * superclass.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this,
                changeQuickRedirect, false, 4567)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false,
                    4567);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // Sign-in (code 1) reloads only on RESULT_OK, and only when the returned data URI
            // carries a non-empty redirectURL.
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getQueryParameter(
                        "redirectURL"))) {
                    loadUrl(data.getData().getQueryParameter("redirectURL"));
                }
            } else if (requestCode == 2 && data != null && data.getData() != null) {
                // Share (code 2) reloads whatever the result code, tagging the returned
                // redirectURL with shareSuccessfully. For example, a returned redirectURL P gives
                // P?shareSuccessfully=1 on RESULT_OK and P?shareSuccessfully=0 otherwise. If P
                // already has a query, the parameter is appended after an ampersand.
                if (!TextUtils.isEmpty(data.getData().getQueryParameter("redirectURL"))) {
                    Uri.Builder builder = Uri.parse(data.getData().getQueryParameter("redirectURL")).buildUpon();
                    builder.appendQueryParameter("shareSuccessfully", resultCode == Activity.RESULT_OK ? "1" : "0");
                    loadUrl(builder.toString());
                }
            }
        }
    }

    private String readStream(final InputStream is) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{is}, this, changeQuickRedirect, false, 4568)) {
            return (String) PatchProxy.accessDispatch(new Object[]{is}, this, changeQuickRedirect, false, 4568);
        } else {
            try {
                // The \A delimiter matches only at the start of input, so the scanner returns the
                // whole stream as one UTF-8 token, and an empty stream yields "".
                java.util.Scanner s = new java.util.Scanner(is, "UTF-8").useDelimiter("\\A");
                String result = s.hasNext() ? s.next() : "";
                // The stream is closed here; Scanner reports no IOException of its own, so the
                // catch only covers close() failing, which returns "".
                is.close();
                return result;
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Subclass hook consulted first by onJsPrompt. Returning true confirms the prompt at once,
     * without text, and skips both the bridge and the dialog.
     */
    protected boolean onJsPrompt2(final WebView view, final String url, final String message,
                                  final String defaultValue, final JsPromptResult result) {
        // DO NOTHING
        return false;
    }

    /**
     * Only the back key is handled, in this order: a page that registered jsGoBackHandler receives
     * the key through the bridge, otherwise WebView history is popped, otherwise the host activity
     * is finished. In that last case false is still returned, so the caller may also process the
     * key. Non-back keys return false.
     */
    public boolean handleKeyDown(final int keyCode, final KeyEvent event) {
        // 固定处理返回键的方法

        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 4569)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{keyCode, event}, this, changeQuickRedirect, false,
                    4569);
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (jsGoBackEnabled) {
                    jsBridge.callHandler("jsGoBackHandler", "", null);
                    return true;
                } else if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                } else {
                    finishHost();
                }
            }
            return false;
        }
    }

    /**
     * Does nothing unless isAdded() is true, so the activity is finished only while this host is
     * attached to it.
     */
    private void finishHost() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4571)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4571);
        } else {
            if (isAdded()) {
                getActivity().finish();
            }
        }
    }

    /**
     * Called on every initJsBridge run with the newly created bridge, before closeWebViewHandler
     * is added.
     */
    protected abstract void registerJsHandlers(final JsBridge jsBridge);

    /**
     * Runs in onActivityCreated after the base settings and clients are in place and before the
     * bridge is built and the first URL is posted.
     */
    public abstract void initWebView();

    /**
     * The layout inflated by onCreateView; it must contain the views that findWebView and
     * findProgressBar return.
     */
    public abstract int getLayoutId();

    /**
     * Called in onViewCreated, and the result is cast to WebView.
     */
    public abstract View findWebView();

    /**
     * Receives the argument title, titles from onReceivedTitle and the WebView's title after each
     * history update, each only when non-empty.
     */
    public abstract void setTitle(final String title);

    /**
     * May return null; every use of progressBar in this class is null-checked.
     */
    public abstract ProgressBar findProgressBar();

    /**
     * Sends whitelisted-scheme navigations to handleUri and tracks currentUrl and the progress bar
     * across page loads. After each finished page it asks the page for its registered handlers,
     * then injects the bridge script and rebuilds the bridge.
     */
    private class BaseWebViewClient extends WebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            if (changeQuickRedirect != null
                    && PatchProxy.isSupport(new Object[]{view, url}, this, changeQuickRedirect, false, 4580)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{view, url}, this, changeQuickRedirect, false,
                        4580);
            } else {
                // The superclass result is discarded; the decision comes from the whitelist and
                // then from shouldOverrideUrl.
                super.shouldOverrideUrlLoading(view, url);
                try {
                    // Schemes are lower-cased before the lookup, so TEL:123 matches tel. A match
                    // returns true, so the WebView does not load it. An exception here is
                    // swallowed, and the URL falls through to shouldOverrideUrl.
                    final Uri uri = Uri.parse(url);
                    // 只处理白名单中的SCHEME
                    if (!TextUtils.isEmpty(uri.getScheme()) && allowedSchemes.contains(uri.getScheme().toLowerCase())) {
                        handleUri(uri);
                        return true;
                    }
                } catch (Exception e) {
                    // DO NOTHING
                }
                return shouldOverrideUrl(view, url);
            }
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            if (changeQuickRedirect != null
                    && PatchProxy.isSupport(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 4581)) {
                PatchProxy.accessDispatchVoid(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 4581);
            } else {
                super.onPageStarted(view, url, favicon);
                // Setting currentUrl at start as well as finish means a save during a slow load
                // stores the page being loaded.
                currentUrl = url;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                onPageLoadStarted(view, url, favicon);
            }
        }

        @Override
        public void doUpdateVisitedHistory(final WebView view, final String url, final boolean isReload) {

            if (changeQuickRedirect != null
                    && PatchProxy.isSupport(new Object[]{view, url, isReload}, this, changeQuickRedirect, false, 4582)) {

                PatchProxy.accessDispatchVoid(new Object[]{view, url, isReload}, this, changeQuickRedirect, false,
                        4582);
            } else {

                super.doUpdateVisitedHistory(view, url, isReload);

                // Titles are pushed on each history update, including in-page navigations. isAdded
                // keeps a detached host from being updated.
                if (isAdded() && webView != null && !TextUtils.isEmpty(view.getTitle())) {
                    setTitle(view.getTitle());
                }
            }
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            if (changeQuickRedirect != null
                    && PatchProxy.isSupport(new Object[]{view, url}, this, changeQuickRedirect, false, 4583)) {
                PatchProxy.accessDispatchVoid(new Object[]{view, url}, this, changeQuickRedirect, false, 4583);
            } else {
                super.onPageFinished(view, url);
                currentUrl = url;
                hideProgressBar();
                onPageLoadFinished(view, url);
                // Runs a script asking the page to hand the text of its first title element to
                // window.Android.showTitle. If the page has no title element, the expression fails
                // inside the page.
                view.loadUrl("javascript:window.Android.showTitle(document.getElementsByTagName('title')[0]"
                        + ".innerText);");
                // After 300 ms the bundled script from R.raw.webview_javascript_bridge is run in
                // the page, and a new JsBridge is built. This is skipped when the activity is gone
                // or finishing.
                new Handler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (changeQuickRedirect != null
                                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4575)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4575);
                        } else {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                InputStream inputStream = getActivity().getResources()
                                        .openRawResource(R.raw.webview_javascript_bridge);
                                String js = readStream(inputStream);
                                webView.loadUrl("javascript:" + js);
                                initJsBridge();
                            }
                        }
                    }
                }, 300);
                // Runs immediately, against the bridge that existed before the delayed rebuild.
                jsBridge.callHandler("getRegisteredJsHandler", null, new JsCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(final String result) {
                        if (changeQuickRedirect != null
                                && PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 4578)) {
                            PatchProxy
                                    .accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 4578);
                        } else {
                            // Reset first, so each page starts without JavaScript back handling.
                            // For example, {"goback":"jsGoBackHandler"} enables it, while
                            // {"goback":"other"}, an empty result or invalid JSON leave it false.
                            jsGoBackEnabled = false;
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    if (jsonObject.has("goback")) {
                                        String jsHandlerName = jsonObject.getString("goback");
                                        jsGoBackEnabled = "jsGoBackHandler".equals(jsHandlerName);
                                    }
                                } catch (JSONException e) {
                                    // DO NOTHING
                                }
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void onReceivedError(final WebView view, final int errorCode, final String description,
                                    final String failingUrl) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, errorCode, description, failingUrl},
                    this, changeQuickRedirect, false, 4584)) {
                PatchProxy.accessDispatchVoid(new Object[]{view, errorCode, description, failingUrl}, this,
                        changeQuickRedirect, false, 4584);
            } else {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The subclass hook sees the error after the superclass default has run.
                onLoadError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
            if (changeQuickRedirect != null
                    && PatchProxy.isSupport(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 4585)) {
                PatchProxy.accessDispatchVoid(new Object[]{view, handler, error}, this, changeQuickRedirect, false,
                        4585);
            } else {
                super.onReceivedSslError(view, handler, error);
                onSslError(view, handler, error);
            }
        }

    }

    /**
     * Mirrors load progress into the progress bar and forwards page titles. It replaces JavaScript
     * alert, confirm and prompt with non-cancelable dialogs, and lets a hook and the bridge
     * intercept prompts first.
     */
    private class BaseWebChromeClient extends WebChromeClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onProgressChanged(final WebView view, final int progress) {
            if (changeQuickRedirect != null
                    && PatchProxy.isSupport(new Object[]{view, progress}, this, changeQuickRedirect, false, 4535)) {
                PatchProxy.accessDispatchVoid(new Object[]{view, progress}, this, changeQuickRedirect, false, 4535);
            } else {
                // Platform progress runs from 0 to 100; at 100 the bar is hidden rather than
                // filled.
                if (progress == 100) {
                    hideProgressBar();
                } else {
                    if (progressBar != null) {
                        progressBar.setProgress(progress);
                    }
                }
            }
        }

        @Override
        public void onReceivedTitle(final WebView view, final String title) {
            if (changeQuickRedirect != null
                    && PatchProxy.isSupport(new Object[]{view, title}, this, changeQuickRedirect, false, 4536)) {
                PatchProxy.accessDispatchVoid(new Object[]{view, title}, this, changeQuickRedirect, false, 4536);
            } else {
                super.onReceivedTitle(view, title);
                // isAdded keeps titles from reaching a detached host; empty titles are skipped so
                // the current one stays.
                if (isAdded() && !TextUtils.isEmpty(title)) {
                    setTitle(title);
                }
            }
        }

        @Override
        public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, url, message, result}, this,
                    changeQuickRedirect, false, 4537)) {
                return (boolean) PatchProxy
                        .accessDispatch(new Object[]{view, url, message, result}, this, changeQuickRedirect, false,
                                4537);
            } else {
                // Returning true below tells the WebView this class handles the alert, so the
                // result must be confirmed once. The OK button does that, and setCancelable(false)
                // removes back-key dismissal, which would otherwise leave the page's script
                // blocked.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(R.string.webview_dialog_title_tips);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{dialog, new Integer(which)},
                                this, changeQuickRedirect, false, 4579)) {
                            PatchProxy.accessDispatchVoid(new Object[]{dialog, new Integer(which)}, this,
                                    changeQuickRedirect, false, 4579);
                        } else {
                            result.confirm();
                        }
                    }
                });
                builder.setCancelable(false);
                builder.create();
                try {
                    builder.show();
                } catch (Exception ignore) {
                    // Dialog could not be shown, release the page
                    result.confirm();
                }
                return true;
            }
        }

        @Override
        public boolean onJsConfirm(final WebView view, final String url, final String message,
                                   final JsResult result) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, url, message, result}, this,
                    changeQuickRedirect, false, 4538)) {
                return (boolean) PatchProxy
                        .accessDispatch(new Object[]{view, url, message, result}, this, changeQuickRedirect, false,
                                4538);
            } else {
                // OK maps to confirm, so the page's confirm call returns true. The neutral Cancel
                // button maps to cancel, returning false. With back dismissal disabled, one of the
                // two completes the result.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(R.string.webview_dialog_title_tips);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{dialog, new Integer(which)},
                                this, changeQuickRedirect, false, 4589)) {
                            PatchProxy.accessDispatchVoid(new Object[]{dialog, new Integer(which)}, this,
                                    changeQuickRedirect, false, 4589);
                        } else {
                            result.confirm();
                        }
                    }
                });
                builder.setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{dialog, new Integer(which)},
                                this, changeQuickRedirect, false, 4574)) {
                            PatchProxy.accessDispatchVoid(new Object[]{dialog, new Integer(which)}, this,
                                    changeQuickRedirect, false, 4574);
                        } else {
                            result.cancel();
                        }
                    }
                });
                builder.setCancelable(false);
                builder.create();
                try {
                    builder.show();
                } catch (Exception ignore) {
                    // Dialog could not be shown, release the page
                    result.cancel();
                }
                return true;
            }
        }

        @Override
        public boolean onJsPrompt(final WebView view, final String url, final String message,
                                  final String defaultValue, final JsPromptResult result) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, url, message, defaultValue, result},
                    this, changeQuickRedirect, false, 4539)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{view, url, message, defaultValue, result}, this,
                        changeQuickRedirect, false, 4539);
            } else {
                // Three stages in order: the onJsPrompt2 hook, then the bridge, then a dialog.
                // Each earlier stage that accepts the prompt confirms it without showing anything.
                if (onJsPrompt2(view, url, message, defaultValue, result)) {
                    result.confirm();
                    return true;
                }
                // When the bridge's handlePrompt accepts the message, the prompt returns without a
                // dialog. A null bridge skips this stage.
                if (jsBridge != null && jsBridge.handlePrompt(message)) {
                    result.confirm();
                    return true;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(R.string.webview_dialog_title_tips);
                builder.setMessage(message);
                // The edit field starts with the page's default value. OK returns its current
                // text, and Cancel cancels, which the page's prompt call sees as null.
                final EditText editText = new EditText(view.getContext());
                editText.setText(defaultValue);
                builder.setView(editText);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{dialog, new Integer(which)},
                                this, changeQuickRedirect, false, 4552)) {
                            PatchProxy.accessDispatchVoid(new Object[]{dialog, new Integer(which)}, this,
                                    changeQuickRedirect, false, 4552);
                        } else {
                            result.confirm(editText.getText().toString());
                        }
                    }
                });
                builder.setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{dialog, new Integer(which)},
                                this, changeQuickRedirect, false, 4590)) {
                            PatchProxy.accessDispatchVoid(new Object[]{dialog, new Integer(which)}, this,
                                    changeQuickRedirect, false, 4590);
                        } else {
                            result.cancel();
                        }
                    }
                });
                builder.setCancelable(false);
                builder.create();
                try {
                    builder.show();
                } catch (Exception ignore) {
                    // Dialog could not be shown, release the page
                    result.cancel();
                }
                return true;
            }
        }

    }

    /**
     * Downloads do not run in the WebView; the URL is handed to whichever activity views it
     * through an ACTION_VIEW intent.
     */
    private class DownloadHandler implements DownloadListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onDownloadStart(final String url, final String userAgent, final String contentDisposition,
                                    final String mimetype, final long contentLength) {

            if (changeQuickRedirect != null && PatchProxy.isSupport(
                    new Object[]{url, userAgent, contentDisposition, mimetype, contentLength}, this,
                    changeQuickRedirect, false, 4591)) {
                PatchProxy.accessDispatchVoid(new Object[]{url, userAgent, contentDisposition, mimetype, contentLength},
                        this, changeQuickRedirect, false, 4591);
            } else {
                final Uri uri = Uri.parse(url);
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }
        }

    }

    /**
     * Passed to the JsBridge constructor on each initJsBridge run; handle ignores the data and
     * never invokes the callback.
     */
    class EmptyJsHandler implements JsHandler {

        @Override
        public void handle(final String data, final JsCallback jsCallBack) {
            // DO NOTHING
        }

    }
}
