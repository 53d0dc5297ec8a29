package com.sankuai.moviepro.views.block.actordetail;

import com.sankuai.moviepro.webview.NewsWebView;

/**
 * Shows a rendered news page in the web view it wraps.
 */
public class ActorNewsBlock {
    public NewsWebView webView;

    public ActorNewsBlock(NewsWebView webView) {
        this.webView = webView;
    }

    public void loadHtml(String html) {
        // The page's relative links resolve against the app's assets (file access is on).
        this.webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }
}
