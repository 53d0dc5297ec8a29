// Stand-in for the maker's older KNB web container page helper: a plain WebView under the page's
// title bar; bridge calls (js://_?method=...) go to the registered handlers, page loads to the host's listener.
package com.sankuai.meituan.android.knb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.dianping.titans.js.JsBean;
import com.dianping.titans.js.JsHandlerFactory;
import com.dianping.titans.js.JsHost;
import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.dianping.titans.ui.e;
import com.sankuai.meituan.android.knb.listener.OnWebClientListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class o {
    public final int kind;
    private Activity activity;
    private Bundle arguments;
    private WebView webView;
    private e uiConfig;
    private OnWebClientListener webClient;
    private Bitmap screenshot;
    private final List<BaseJsHandler> jsHandlers = new CopyOnWriteArrayList<>();
    private final b ui = new b();
    private final a page = new a();

    o(int kind) {
        this.kind = kind;
    }

    /** The page's UI settings holder. */
    public class b {
        public void a(e config) {
            uiConfig = config;
        }
    }

    /** The loaded page: its URL, script and a picture of it. */
    public class a {
        /** Runs script ("javascript:..." or a bare script) in the page. */
        public void a(String script) {
            if (webView == null || script == null) {
                return;
            }
            webView.loadUrl(script.startsWith("javascript:") ? script : "javascript:" + script);
        }

        /** Loads a URL (also "javascript:" URLs) in the page. */
        public void b(String url) {
            if (webView != null && url != null) {
                webView.loadUrl(url);
            }
        }

        /** The URL the page shows. */
        public String a() {
            if (webView != null && webView.getUrl() != null) {
                return webView.getUrl();
            }
            return arguments == null ? null : arguments.getString("url");
        }

        /** A picture of the page as it is drawn now; kept until c() clears it. */
        public Bitmap b() {
            if (screenshot == null && webView != null && webView.getWidth() > 0 && webView.getHeight() > 0) {
                screenshot = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
                webView.draw(new Canvas(screenshot));
            }
            return screenshot;
        }

        public void c() {
            screenshot = null;
        }
    }

    public void a(Activity host, Bundle args) {
        activity = host;
        arguments = args;
    }

    public b h() {
        return ui;
    }

    public a i() {
        return page;
    }

    public void a(OnWebClientListener listener) {
        webClient = listener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public View a(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (uiConfig != null && uiConfig.titleBar != null) {
            if (uiConfig.titleBar.getParent() instanceof ViewGroup) {
                ((ViewGroup) uiConfig.titleBar.getParent()).removeView(uiConfig.titleBar);
            }
            root.addView(uiConfig.titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return bridgeCall(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (webClient != null) {
                    webClient.a(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (webClient != null) {
                    webClient.a(url);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (uiConfig != null && uiConfig.titleBar != null) {
                    uiConfig.titleBar.setTitleText(title);
                }
            }
        });
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    /** A page's bridge call, as KNB pages send it: js://_?method=M&args=JSON&callbackId=ID. */
    private boolean bridgeCall(final WebView view, String url) {
        if (url == null || !url.startsWith("js://_")) {
            return false;
        }
        Uri call = Uri.parse(url);
        BaseJsHandler handler = JsHandlerFactory.createJsHandler(new JsHost() {
            public Activity getActivity() {
                return activity;
            }

            public Context getContext() {
                return activity;
            }

            public void loadJs(String script) {
                view.loadUrl(script);
            }
        }, new JsBean(call.getQueryParameter("method"), call.getQueryParameter("args"), call.getQueryParameter("callbackId")));
        if (handler != null) {
            jsHandlers.add(handler);
            handler.exec();
        }
        return true;
    }

    /** Loads the page the arguments name ("url"). */
    public void b(Bundle savedState) {
        String url = arguments == null ? null : arguments.getString("url");
        if (webView != null && url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    public void a() {
    }

    public void b() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public void c() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void d() {
    }

    public void e() {
        for (BaseJsHandler handler : jsHandlers) {
            handler.onDestroy();
        }
        jsHandlers.clear();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /** Back: to the previous page of the web view's history, else the screen closes. */
    public void f() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (activity != null) {
            activity.finish();
        }
    }

    public void a(int requestCode, int resultCode, Intent data) {
        for (BaseJsHandler handler : jsHandlers) {
            handler.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void a(int requestCode, String[] permissions, int[] grantResults) {
    }
}
