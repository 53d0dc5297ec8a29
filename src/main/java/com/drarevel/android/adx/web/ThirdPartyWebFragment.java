/*
 * Shows a third-party page in a WebView and reports to the host activity through
 * WebFragmentCallback, but only when the host implements that interface. onCreate reads the URL
 * and interception settings from the arguments, onViewCreated finds the views, and
 * onActivityCreated configures the WebView and loads the page, so these calls must run in that
 * order. UrlOverrideClient decides where each navigation goes: a matching intercept path jumps to
 * a configured scheme and finishes the activity, app and unknown schemes go to other apps, and web
 * schemes stay in the WebView. After each page finishes, share info for the last URL segment is
 * fetched on an IO thread and applied on the main thread. File picks start in WebFileChooser and
 * return through onActivityResult.
 */
package com.drarevel.android.adx.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drarevel.android.adx.AdLayouts;
import com.drarevel.android.adx.AdResourceIds;
import com.drarevel.android.adx.bean.ThridPartyShareInfo;
import com.drarevel.android.adx.net.AdRequestManager;
import com.drarevel.utils.StorageUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ThirdPartyWebFragment extends Fragment {

    /**
     * Together with appSchemes this sorts navigations: these schemes stay in the WebView, and
     * anything in neither list is offered to other apps.
     */
    public static final List<String> webSchemes = Arrays.asList("http", "https");
    /**
     * Navigations with these schemes are always handed to another app and never loaded in the
     * page.
     */
    public final List<String> appSchemes = Arrays.asList("tel", "geo", "mailto",
            "imeituan", "meituanpayment", "weixin", "mqqapi",
            "alipay", "alipays", "mttower", "wtloginmqq",
            "qqmap", "bizmeituan", "baidumap", "iosamap", "comgooglemaps",
            "meituanmovie");

    public ProgressBar progressBar;
    public WebView webView;

    public Subscription subscription;

    /**
     * All of these come from the fragment arguments; interceptUrl is compared with the path of
     * each navigated URI, and interceptJumpScheme is the URI opened on a match.
     */
    public String url, title, interceptUrl, interceptJumpScheme;
    public boolean shouldIntercept;

    public WebFileChooser fileChooser;

    public ThridPartyShareInfo shareInfo;

    /**
     * The last path segment of url, used as the key for the share info request.
     */
    public String pageId;

    public ThirdPartyWebFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, callback stays null and every title,
        // progress, share and back report is skipped.
        if (context instanceof WebFragmentCallback) {
            callback = (WebFragmentCallback) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the arguments are read, so it exists even when the fragment has no
        // arguments.
        fileChooser = new WebFileChooser(this);
        if (getArguments() != null) {
            url = getArguments().getString("url");
            title = getArguments().getString("title");
            shouldIntercept = getArguments().getBoolean("shouldIntercept");
            interceptUrl = getArguments().getString("shouldInterceptUrl");
            interceptJumpScheme = getArguments().getString("interceptJumpScheme");
            int startIndex = url.lastIndexOf("/") + 1;
            int endIndex = url.length();
            pageId = url.substring(startIndex, endIndex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AdLayouts.drarevel_adx_thridparty_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(AdResourceIds.pbGuideWeb);
        webView = view.findViewById(AdResourceIds.scroll);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The application context supplies the database and cache paths, so they do not depend on
        // the activity.
        Context context = webView.getContext().getApplicationContext();
        WebSettings webSettings = webView.getSettings();

        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage
        webSettings.setDatabasePath(context.getDatabasePath("webview").getAbsolutePath());
        webSettings.setAppCacheEnabled(true);   // 开启 Application Caches 功能
        webSettings.setAppCachePath(StorageUtils.getFilePath(context.getApplicationContext(), null).getAbsolutePath()
                + File.separator + "webview");
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Keeps the platform user agent and appends the app's own token after a ';', e.g.
        // "<default>;android/13 drarevel drarevel/a.b/6.2.0".
        String userAgentString = webSettings.getUserAgentString();
        if (TextUtils.isEmpty(userAgentString)) {
            userAgentString = "";
        }
        // 重新设置
        webSettings.setUserAgentString(userAgentString + ";" + buildUserAgent());

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setHorizontalScrollBarEnabled(false);
        // Removes any JavaScript objects registered under these names, so page scripts cannot call
        // them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        // 禁止 WebView 访问 file:// 内容
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // Downloads are not fetched in place; they are handed to an external viewer by
        // DownloadHandler.
        webView.setDownloadListener(new DownloadHandler());
        webView.setWebChromeClient(new InternalWebChromeClient());
        webView.setWebViewClient(new UrlOverrideClient());

        // Wrapped so that an exception from this setting does not stop the rest of the setup.
        try {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        } catch (Throwable ignored) {
        }
        // Lets page JavaScript call ThirdJsInterface.close() to finish the host activity.
        webView.addJavascriptInterface(new ActivityJsBridge(getActivity()), "ThirdJsInterface");

        // The argument URL takes priority; the saved URL from onSaveInstanceState is used only
        // when the argument URL is empty.
        if (!TextUtils.isEmpty(this.url)) {
            this.loadUrl(this.url);
        } else if (savedInstanceState != null) {
            this.loadUrl(savedInstanceState.getString("url"));
        }

        // An explicit title is applied once here, and it also stops onReceivedTitle from
        // forwarding page titles.
        if (!TextUtils.isEmpty(this.title)) {
            getActivity().setTitle(this.title);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WebFileChooser chooser = fileChooser;
        // 330-332 为文件选择器发起的请求，只有 331 从返回的 data 中取结果
        switch (requestCode) {
            case 330:
            case 331:
            case 332:
                // A cancelled or failed pick answers the pending file request instead of leaving
                // it waiting.
                if (resultCode != Activity.RESULT_OK) {
                    chooser.cancelPendingCallbacks();
                    return;
                }
                Uri result = (requestCode == 331) ? data.getData() : null;
                fileChooser.deliverResult(result);
                return;
        }
        // Any other request code also cancels the chooser's pending callbacks.
        chooser.cancelPendingCallbacks();
    }

    /**
     * Always returns at least "android/<release> drarevel"; the "
     * drarevel/<package>/<versionName>" part is appended only if the package lookup succeeds, and
     * any exception leaves just the base.
     */
    public final String buildUserAgent() {
        String userAgent = "android/" + Build.VERSION.RELEASE + " drarevel";
        try {
            Context context = getContext();
            String appName = "drarevel";
            String pkg = context.getPackageName();
            String versionName = context.getPackageManager().getPackageInfo(pkg, 0).versionName;
            userAgent += " " + appName + "/" + pkg + "/" + versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userAgent;
    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Posting defers the load to the WebView's message queue on the UI thread; empty URLs are
     * ignored.
     */
    public void loadUrl(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.loadUrl(url);
                }
            }
        });
    }

    /**
     * Called after every finished page, so any earlier request is unsubscribed first and only the
     * latest page's result reaches the callback.
     */
    public final void fetchShareInfo() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = AdRequestManager.getInstance(getContext().getApplicationContext())
                .getThirdPartyShareInfo(pageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ThridPartyShareInfo>() {
                    @Override
                    public void call(ThridPartyShareInfo info) {
                        shareInfo = info;
                        if (callback != null) {
                            // Only share == 1 shows the share button; a null result, any other
                            // value, or an error hides it.
                            if (shareInfo != null && shareInfo.share == 1) {
                                callback.setShareVisibility(View.VISIBLE);
                                callback.showShare(shareInfo);
                            } else {
                                callback.setShareVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (callback != null) {
                            callback.setShareVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from its parent before destroy() so the view hierarchy no longer
        // holds it.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }

        // Unsubscribing stops a late share response from running its callback after the fragment
        // is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }

        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so WebView events that arrive after detach do not reach the old activity.
        callback = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onActivityCreated when the arguments give no URL.
        outState.putString("url", url);
    }

    public WebFragmentCallback callback;

    /**
     * The host activity implements this to receive page title, load progress, back-button and
     * share state.
     */
    public interface WebFragmentCallback {
        void onTitleReceived(String title);

        void setProgress(int progress);

        void setShareVisibility(int visibility);

        void showShare(ThridPartyShareInfo info);

        void setBackVisibility(int visibility);
    }


    public class UrlOverrideClient extends WebViewClient {

        public UrlOverrideClient() {
        }

        // Sigh, relevant methods are deprecated and replaced, so we need all this
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Both overloads, the request-based one used from API 24, route to handleUri;
            // returning true stops the WebView from loading the URI.
            return handleUri(request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return handleUri(Uri.parse(url));
        }


        public boolean handleUri(Uri uri) {
            if (uri != null) {

                if (shouldIntercept && uri.getPath() != null && uri.getPath().equals(interceptUrl)) {
                    Uri intercpetUri = Uri.parse(interceptJumpScheme);
                    Intent intent = new Intent(Intent.ACTION_VIEW, intercpetUri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("isFromThirdWeb", true);
                    getContext().startActivity(intent);
                    getActivity().finish();
                    return true;
                }
                // Returns true even if no app is installed, because startActivitySafely swallows
                // ActivityNotFoundException, so the WebView never tries to load these schemes.
                if (appSchemes.contains(uri.getScheme())) {
                    // Launch app if available
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivitySafely(getContext(), intent);
                    return true;
                }
                if (!webSchemes.contains(uri.getScheme()) && !appSchemes.contains(uri.getScheme())) {
                    // Let other programs try opening if not page scheme nor app scheme, like app market
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing component and selector keeps the intent implicit, so only
                    // activities matching the browsable category can receive it.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // If no activity can take the URI, returning false lets the WebView try to
                    // load it itself.
                    try {
                        getContext().startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        // can't resolve item
                        return false;
                    }
                }
            }
            // http, https and null URIs reach here and load normally in the WebView.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            //控制返回按钮是否显示

            if (callback != null) {
                // The back button is shown only while the WebView has history to go back to.
                if (webView != null && webView.canGoBack()) {
                    callback.setBackVisibility(View.VISIBLE);
                } else {
                    callback.setBackVisibility(View.GONE);
                }
            }
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgress();

            // This runs for every finished page, including redirects, so the share request is
            // repeated per page.
            fetchShareInfo();
        }


        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Returning true tells the WebView the app has handled the lost renderer; the activity
            // is finished so this WebView is not used again.
            if (getActivity() != null) {
                getActivity().finish();
            }
            return true;
        }
    }

    @Keep
    public class InternalWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            // At 100 the bar is hidden, and the callback never receives 100.
            if (progress == 100) {
                hideProgress();
            } else {
                if (callback != null) {
                    callback.setProgress(progress);
                }
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // Skips titles that arrive after the fragment has left its activity.
            if (!isAdded()) {
                return;
            }
            // The page title is forwarded only when no title was passed in the arguments and the
            // page title is not empty.
            if (TextUtils.isEmpty(ThirdPartyWebFragment.this.title) && !TextUtils.isEmpty(title)
                    && callback != null) {
                callback.onTitleReceived(title);
            }
        }

        /**
         * These are not overrides of the public WebChromeClient API; both single-file entry points
         * use the same chooser and ignore the accept type.
         */
        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> callback, String acceptType) {
            fileChooser.openSingleFileChooser(callback);
        }

        @SuppressWarnings({"unused"})
        public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
            fileChooser.openSingleFileChooser(callback);
        }

        /**
         * Returning true means filePathCallback must be answered later, which happens through
         * onActivityResult.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
            String[] acceptTypes = params.getAcceptTypes();
            fileChooser.openMultipleFileChooser(filePathCallback, acceptTypes);
            return true;
        }
    }

    public class DownloadHandler implements DownloadListener {
        /**
         * The standard interface that a handler for general downloads has to fulfill
         *
         * @param url                The URL to the asset to be downloaded
         * @param userAgent          User-agent header
         * @param contentDisposition Content-disposition header, as defined in RFC6266
         * @param mimetype           Resource type, as specified in the response headers
         * @param contentLength      File size reported by the server, or -1 if unknown
         */
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            try {
                // The fragment's startActivity needs a host, so events after detach are dropped.
                if (!isAdded()) {
                    return;
                }
                Uri location = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, location);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                // Errors such as having no matching activity are caught and printed rather than
                // reaching the WebView.
                startActivity(intent);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * Skips a null intent and ignores only ActivityNotFoundException; any other exception from
     * startActivity propagates to the caller.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        if (intent != null) {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
