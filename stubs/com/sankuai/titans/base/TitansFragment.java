// Stand-in for the maker's Titans web container page: a plain WebView under the adapter's title bar;
// the page's events go to the adapter's plugin, URL loads may be rewritten or taken over by it; a link of another
// scheme (the app's own) goes to the screen that takes it.
package com.sankuai.titans.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.sankuai.titans.base.titlebar.BaseTitleBar;
import com.sankuai.titans.protocol.context.ITitansContainerContext;
import com.sankuai.titans.protocol.context.ITitansContext;
import com.sankuai.titans.protocol.context.ITitansWebPageContext;
import com.sankuai.titans.protocol.lifecycle.IContainerLifeCycle;
import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.lifecycle.IWebPageLifeCycle;
import com.sankuai.titans.protocol.lifecycle.WebOverrideUrlLoadingParam;
import com.sankuai.titans.protocol.lifecycle.WebUrlLoadParam;
import com.sankuai.titans.protocol.services.IContainerAdapter;
import com.sankuai.titans.protocol.utils.OnWebEventListener;
import com.sankuai.titans.protocol.utils.WebResourceError;
import com.sankuai.titans.protocol.webcompat.elements.ITitleBar;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TitansFragment extends Fragment implements ITitansContainerContext, ITitansWebPageContext, ITitansContext {
    private final List<OnWebEventListener> webEventListeners = new CopyOnWriteArrayList<>();
    private IContainerAdapter adapter;
    private ITitansPlugin plugin;
    private ITitleBar titleBar;
    private WebView webView;
    private FrameLayout content;
    private View errorView;
    private String pendingUrl;
    /** The page's bridge calls that ran; an activity result is handed to each, as the container does. */
    private final List<com.dianping.titans.js.jshandler.BaseJsHandler> jsHandlers = new CopyOnWriteArrayList<>();

    /**
     * A page for the URL that args hold under the adapter's URL parameter name; the adapter is
     * registered and found again by the key kept in the arguments.
     */
    public static TitansFragment newInstance(Bundle args, IContainerAdapter containerAdapter) {
        if (args == null || containerAdapter == null) {
            throw new RuntimeException("arguments or containerAdapter must not be null!");
        }
        TitansFragment fragment = new TitansFragment();
        args.putString("__extra_container_adapter_key__", ContainerAdapterManagerProxy.put(containerAdapter));
        args.putString("__extra_container_adapter_scheme_key__", containerAdapter.scheme());
        fragment.setArguments(args);
        return fragment;
    }

    private IContainerAdapter adapter() {
        if (adapter == null && getArguments() != null) {
            adapter = ContainerAdapterManagerProxy.get(getArguments().getString("__extra_container_adapter_key__"));
        }
        return adapter;
    }

    private IWebPageLifeCycle pageLifeCycle() {
        return plugin == null ? null : plugin.getWebPageLifeCycle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IContainerAdapter a = adapter();
        plugin = a == null ? null : a.getBusinessPlugin();
        if (plugin != null) {
            plugin.onTitansReady(this);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        IContainerAdapter a = adapter();
        titleBar = a == null ? null : a.getTitleBar(context);
        if (titleBar != null && titleBar.get() != null) {
            root.addView(titleBar.get(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        content = new FrameLayout(context);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        webView = new WebView(context) {
            @Override
            protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
                super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
                for (OnWebEventListener listener : webEventListeners) {
                    listener.onScrollChanged(this, scrollX, scrollY, clampedX, clampedY);
                }
            }
        };
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new Client());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleBar instanceof BaseTitleBar && ((BaseTitleBar) titleBar).getTitleContent() != null) {
                    ((BaseTitleBar) titleBar).getTitleContent().setTitleText(title);
                }
            }
        });
        content.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IContainerAdapter a = adapter();
        String url = pendingUrl != null ? pendingUrl
                : getArguments() == null ? null : getArguments().getString(a == null ? "url" : a.h5UrlParameterName());
        if (url != null) {
            loadUrl(url);
        }
    }

    /** Loads a URL, unless the plugin takes the load over; the plugin may rewrite it first. */
    public void loadUrl(String url) {
        if (webView == null) { // asked before the page has its web view: loaded once it has
            pendingUrl = url;
            return;
        }
        WebUrlLoadParam param = new WebUrlLoadParam(url);
        IWebPageLifeCycle lifeCycle = pageLifeCycle();
        if (lifeCycle != null && lifeCycle.onWebUrlLoad(this, param)) {
            return;
        }
        // a link of another scheme (the app's own links) is no page: the container hands it to the screen that
        // takes it, and closes if that link was its first page
        android.net.Uri link = param.getUrl() == null ? null : android.net.Uri.parse(param.getUrl());
        if (link != null && link.getScheme() != null && !link.getScheme().matches("https?|file|about|javascript|data")
                && getActivity() != null) {
            android.content.Intent view = new android.content.Intent(android.content.Intent.ACTION_VIEW, link)
                    .setPackage(getActivity().getPackageName());
            if (view.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(view);
                if (webView == null || webView.getUrl() == null) {
                    getActivity().finish();
                }
            }
            return;
        }
        if (webView != null && param.getUrl() != null) {
            webView.loadUrl(param.getUrl());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IContainerLifeCycle lifeCycle = plugin == null ? null : plugin.getContainerLifeCycle();
        if (lifeCycle != null) {
            lifeCycle.onContainerResume(this);
        }
    }

    /** Goes back in the page's history; false when there is none. */
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (com.dianping.titans.js.jshandler.BaseJsHandler handler : jsHandlers) {
            handler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (com.dianping.titans.js.jshandler.BaseJsHandler handler : jsHandlers) {
            handler.onDestroy();
        }
        if (webView != null) {
            webView.destroy();
        }
        if (getArguments() != null) {
            ContainerAdapterManagerProxy.remove(getArguments().getString("__extra_container_adapter_key__"));
        }
    }

    public WebView getWebView() {
        return webView;
    }

    // ITitansContainerContext / ITitansWebPageContext / ITitansContext

    @Override
    public Bundle getExtraBundle() {
        return getArguments();
    }

    @Override
    public void registerWebEventListener(OnWebEventListener listener) {
        if (listener != null && !webEventListeners.contains(listener)) {
            webEventListeners.add(listener);
        }
    }

    @Override
    public ITitansContainerContext getContainerContext() {
        return this;
    }

    @Override
    public String getUrl() {
        return webView == null ? null : webView.getUrl();
    }

    @Override
    public Context getApplicationContext() {
        Activity activity = getActivity();
        return activity == null ? null : activity.getApplicationContext();
    }

    private void showError() {
        IContainerAdapter a = adapter();
        int layout = a == null ? 0 : a.getNetworkErrorLayoutId();
        if (layout != 0 && errorView == null && content != null) {
            errorView = LayoutInflater.from(content.getContext()).inflate(layout, content, false);
            content.addView(errorView);
        }
    }

    private final class Client extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return override(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return override(view, url);
        }

        private boolean override(WebView view, String url) {
            // a page's bridge call, as KNB pages send it: js://_?method=M&args=JSON&callbackId=ID
            if (url != null && url.startsWith("js://_")) {
                android.net.Uri call = android.net.Uri.parse(url);
                com.dianping.titans.js.jshandler.BaseJsHandler handler = com.dianping.titans.js.JsHandlerFactory.createJsHandler(
                        new com.dianping.titans.js.JsHost() {
                            public Activity getActivity() { return TitansFragment.this.getActivity(); }
                            public Context getContext() { return TitansFragment.this.getContext(); }
                            public void loadJs(String script) { view.loadUrl(script); }
                        },
                        new com.dianping.titans.js.JsBean(call.getQueryParameter("method"), call.getQueryParameter("args"),
                                call.getQueryParameter("callbackId")));
                if (handler != null) {
                    jsHandlers.add(handler);
                    handler.exec();
                }
                return true;
            }
            IWebPageLifeCycle lifeCycle = pageLifeCycle();
            if (lifeCycle == null) {
                return false;
            }
            WebOverrideUrlLoadingParam param = new WebOverrideUrlLoadingParam(url);
            if (lifeCycle.onWebOverrideUrlLoading(TitansFragment.this, param)) {
                return true;
            }
            if (param.getUrl() != null && !param.getUrl().equals(url)) {
                view.loadUrl(param.getUrl());
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (errorView != null) {
                content.removeView(errorView);
                errorView = null;
            }
            IWebPageLifeCycle lifeCycle = pageLifeCycle();
            if (lifeCycle != null) {
                lifeCycle.onWebPageStarted(TitansFragment.this, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            IWebPageLifeCycle lifeCycle = pageLifeCycle();
            if (lifeCycle != null) {
                lifeCycle.onWebPageFinish(TitansFragment.this);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showError();
            IWebPageLifeCycle lifeCycle = pageLifeCycle();
            if (lifeCycle != null) {
                lifeCycle.onWebReceivedError(TitansFragment.this, description, errorCode, failingUrl);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, android.webkit.WebResourceError error) {
            if (request.isForMainFrame()) {
                showError();
            }
            IWebPageLifeCycle lifeCycle = pageLifeCycle();
            if (lifeCycle != null) {
                lifeCycle.onWebReceivedError(TitansFragment.this, request,
                        new WebResourceError(error.getErrorCode(), error.getDescription()));
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
            IWebPageLifeCycle lifeCycle = pageLifeCycle();
            if (lifeCycle != null) {
                lifeCycle.onWebReceivedHttpError(TitansFragment.this, request, response);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            IWebPageLifeCycle lifeCycle = pageLifeCycle();
            if (lifeCycle == null || !lifeCycle.onWebReceivedSslError(TitansFragment.this,
                    new com.sankuai.titans.protocol.utils.SslErrorHandler(handler), error)) {
                handler.cancel();
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            IWebPageLifeCycle lifeCycle = pageLifeCycle();
            return lifeCycle == null ? null : lifeCycle.onWebShouldInterceptRequest(TitansFragment.this, request);
        }
    }
}
