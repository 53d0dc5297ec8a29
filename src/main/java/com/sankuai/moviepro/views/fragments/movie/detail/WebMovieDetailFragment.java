/*
 * Shows a web page in a fragment whose address is passed at creation. newInstance stores the
 * address under "web_url" in the arguments Bundle, a(Bundle) copies it into url, a(View, Bundle)
 * assigns the progress bar and SafeWebView found in the layout to the inherited fields, and
 * d(Bundle) extends the user agent before handing a non-empty url to c. Every URL offered to
 * a(WebView, String) also goes to c. Resume and pause are forwarded to the WebView, and each
 * resume logs a page view.
 */
package com.sankuai.moviepro.views.fragments.movie.detail;

import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.sankuai.android.webview.BaseWebFragment;
import com.sankuai.android.webview.s;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.utils.webview.SafeWebView;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.base.BaseActivity2;

public class WebMovieDetailFragment extends BaseWebFragment {

    /**
     * Stays null when the fragment has no arguments or the key is missing, and then d(Bundle)
     * loads nothing.
     */
    private String url;

    @Override
    public View P() {
        return getWebView();
    }

    public static WebMovieDetailFragment newInstance(String url) {

        Bundle args = new Bundle();
        // This key must match the one read back in a(Bundle).
        args.putString("web_url", url);
        WebMovieDetailFragment webMovieDetailFragment = new WebMovieDetailFragment();
        webMovieDetailFragment.g(args);
        return webMovieDetailFragment;
    }

    @Override
    public void a(Bundle b) {
        super.a(b);
        Bundle bdl = i();
        if (bdl != null) {
            url = bdl.getString("web_url");
        }
    }

    @Override
    public void a(View view, Bundle cb) {
        super.a(view, cb);
        this.a = (ProgressBar) view.findViewById(R.id.progress);
        this.b = (SafeWebView) view.findViewById(R.id.webview);
    }

    @Override
    public void d(Bundle state) {
        super.d(state);

        // Identify the app to web pages through the user agent
        String userAgent = getWebView().getSettings().getUserAgentString();
        // The suffix has the form " moviepro/<versionName>/<channel>" and follows the WebView's
        // own default string.
        userAgent = userAgent + " moviepro/" + AppConfig.versionName + "/" + AppConfig.channel;
        getWebView().getSettings().setUserAgentString(userAgent);

        // TextUtils.isEmpty is true for both null and "", so either one leaves the page unloaded.
        if (!TextUtils.isEmpty(url)) {
            c(url);
        }
    }

    @Override
    public void b() {

    }

    @Override
    public int c() {
        return R.layout.activity_webview;
    }

    public WebView getWebView() {
        return b;
    }

    @Override
    public ProgressBar Q() {
        return a;
    }

    @Override
    public void d(String title) {
        // The title is applied only when the host is a BaseActivity2 with a non-null action bar;
        // otherwise it is dropped.
        if (j() instanceof BaseActivity2) {
            ActionBar actionBar = ((BaseActivity2) j()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.a(title);
            }
        }
    }

    @Override
    public boolean a(WebView webView, String url) {
        c(url);
        return true;
    }

    @Override
    protected void a(s webConfig) {

    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public Location f() {
        return null;
    }

    @Override
    public String g() {
        return null;
    }

    @Override
    public String e(String s) {
        return null;
    }

    @Override
    public void t() {
        super.t();
        getWebView().onResume();
        // The page name is the host's j() value, a "/", then this class's simple name, and the
        // casts here and in getPageTitle require the host to be both a BaseActivity and a
        // BaseActivity2.
        BaseActivity.logPageView(((BaseActivity) j()).j() + "/" + this.getClass().getSimpleName(), getPageTitle());
    }

    private String getPageTitle() {
        return ((BaseActivity2) j()).k();
    }

    @Override
    public void u() {
        super.u();
        // Pairs with the WebView resume in t().
        getWebView().onPause();
    }
}
