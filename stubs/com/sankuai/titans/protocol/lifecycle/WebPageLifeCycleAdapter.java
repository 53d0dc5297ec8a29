// Stand-in for the maker's Titans web container protocol: an IWebPageLifeCycle that takes over nothing, for plugins to override.
package com.sankuai.titans.protocol.lifecycle;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.sankuai.titans.protocol.context.ITitansWebPageContext;
import com.sankuai.titans.protocol.utils.SslErrorHandler;
import com.sankuai.titans.protocol.utils.WebResourceError;
import com.sankuai.titans.protocol.webcompat.IWebView;

public class WebPageLifeCycleAdapter implements IWebPageLifeCycle {
    @Override
    public void onWebDoUpdateVisitedHistory(ITitansWebPageContext context, String url, boolean isReload) {
    }

    @Override
    public void onWebDoUpdateVisitedHistory(ITitansWebPageContext context, IWebView webView, String url, boolean isReload) {
    }

    @Override
    public boolean onWebUrlLoad(ITitansWebPageContext context, WebUrlLoadParam param) {
        return false;
    }

    @Override
    public boolean onWebOverrideUrlLoading(ITitansWebPageContext context, WebOverrideUrlLoadingParam param) {
        return false;
    }

    @Override
    public void onWebPageStarted(ITitansWebPageContext context, String url, Bitmap favicon) {
    }

    @Override
    public void onWebPageFinish(ITitansWebPageContext context) {
    }

    @Override
    public void onWebReceivedError(ITitansWebPageContext context, String description, int errorCode, String failingUrl) {
    }

    @Override
    public void onWebReceivedError(ITitansWebPageContext context, WebResourceRequest request, WebResourceError error) {
    }

    @Override
    public void onWebReceivedHttpError(ITitansWebPageContext context, WebResourceRequest request, WebResourceResponse response) {
    }

    @Override
    public boolean onWebReceivedSslError(ITitansWebPageContext context, SslErrorHandler handler, SslError error) {
        return false;
    }

    @Override
    public void onReceivedWebResourceResponse(ITitansWebPageContext context, String url) {
    }

    @Override
    public WebResourceResponse onWebShouldInterceptRequest(ITitansWebPageContext context, WebResourceRequest request) {
        return null;
    }

    @Override
    public WebResourceResponse onWebShouldInterceptRequest(ITitansWebPageContext context, String url) {
        return null;
    }

    @Override
    public boolean openFileChooser(ITitansWebPageContext context, ValueCallback<Uri> callback, String acceptType, String capture) {
        return false;
    }

    @Override
    public boolean onShowFileChooser(ITitansWebPageContext context, IWebView webView, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        return false;
    }

    @Override
    public boolean onConsoleMessage(ITitansWebPageContext context, ConsoleMessage message) {
        return false;
    }
}
