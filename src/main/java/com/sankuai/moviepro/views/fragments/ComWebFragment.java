/*
 * Shows a web page inside a fragment built on BaseWebFragment. onCreate keeps the "url" and
 * "auto_set_title" arguments, and onViewCreated binds the progress bar and web view from the
 * layout. onActivityCreated then appends an app tag to the user agent and loads the stored URL.
 * Every link the page follows is loaded in the same view by shouldOverrideUrl, and page titles
 * reach the host activity's action bar only while autoSetTitle is true. Most lifecycle methods
 * first check the static changeQuickRedirect; when PatchProxy supports the call, they hand it off
 * and skip their own body.
 */
package com.sankuai.moviepro.views.fragments;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.webview.BaseWebFragment;
import com.sankuai.android.webview.JsBridge;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.AppConstants;
import com.sankuai.moviepro.modules.webview.SafeWebView;
import com.sankuai.moviepro.views.base.ActionBarHost;

public class ComWebFragment extends BaseWebFragment {
    /**
     * Starts true, but onCreate overwrites it with getBoolean("auto_set_title"), which yields
     * false when the key is absent. So it stays true only when the fragment has no arguments
     * bundle at all.
     */
    private boolean autoSetTitle = true;
    /**
     * URL taken from the "url" argument. It stays null without arguments, and onActivityCreated
     * then loads nothing.
     */
    private String url2;

    /**
     * Static, so one redirect is shared by every instance. While it is null, each guarded method
     * runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View findWebView() {
        // Returns the same field as initJsBridge and findProgressBar's counterpart, so the result
        // is null until onViewCreated has bound the view.
        return initJsBridge();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11649)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11649);
        } else {
            super.onCreate(savedInstanceState);
            Bundle arguments = getArguments();
            if (arguments != null) {
                url2 = arguments.getString("url");
                autoSetTitle = arguments.getBoolean("auto_set_title");
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 11650)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 11650);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // The progressBar and webView fields are set only here, so findProgressBar,
            // findWebView and initJsBridge return null before the view exists.
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            webView = (SafeWebView) view.findViewById(R.id.webview);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11651)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11651);
        } else {
            super.onActivityCreated(savedInstanceState);
            //设置ua
            String ua = initJsBridge().getSettings().getUserAgentString() + " moviepro" + "/" + AppConstants.versionName + "/" + AppConstants.versionCode;
            initJsBridge().getSettings().setUserAgentString(ua);
            // The load comes after the agent string is set, so the first request already carries
            // the app tag. An empty or null URL skips loading.
            if (!TextUtils.isEmpty(url2)) {
                loadUrl(url2);
            }
        }
    }

    @Override
    public void initWebView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    public WebView initJsBridge() {
        return webView;
    }

    @Override
    public ProgressBar findProgressBar() {
        return progressBar;
    }

    @Override
    protected void registerJsHandlers(JsBridge jsBridge) {

    }

    @Override
    public String getRewrittenUrl(String url) {
        return null;
    }

    @Override
    public void setTitle(String title) {
        // The title is dropped silently unless autoSetTitle is true, the activity implements
        // ActionBarHost, and its support action bar is not null.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 11652)) {
            PatchProxy.accessDispatchVoid(new Object[]{title}, this, changeQuickRedirect, false, 11652);
        } else if (autoSetTitle) {
            Activity activity = getActivity();
            if (activity instanceof ActionBarHost) {
                ActionBar actionBar = ((ActionBarHost) activity).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.a(title);
                }
            }
        }
    }

    @Override
    public String getShareTitle() {
        return null;
    }

    @Override
    public String getShareContent() {
        return null;
    }

    @Override
    public String getShareImageUrl() {
        return null;
    }

    @Override
    public Location getLocation() {
        return null;
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, url}, this, changeQuickRedirect, false, 11653)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{view, url}, this, changeQuickRedirect, false, 11653);
        } else {
            // Every URL is loaded in this same view through loadUrl. Returning true tells the
            // WebView the navigation has already been handled.
            loadUrl(url);
            return true;
        }

    }

    @Override
    public void onResume() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11654)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11654);
        } else {
            super.onResume();
            // Resume and pause are forwarded to the web view so it follows the fragment's
            // lifecycle. This relies on the view having been bound in onViewCreated.
            initJsBridge().onResume();
        }
    }

    @Override
    public void onPause() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11655)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11655);
        } else {
            super.onPause();
            initJsBridge().onPause();
        }
    }
}
