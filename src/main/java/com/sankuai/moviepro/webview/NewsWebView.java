package com.sankuai.moviepro.webview;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view a news article page is rendered in.
 */
public class NewsWebView extends WebView {
    public NewsWebView(Context context) {
        super(context);
    }
}
