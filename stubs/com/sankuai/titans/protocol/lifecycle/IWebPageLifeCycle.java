// Stand-in for the maker's Titans web container protocol: the web page's events as plugins see them (return true to take over an event).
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

public interface IWebPageLifeCycle {
    void onWebDoUpdateVisitedHistory(ITitansWebPageContext context, String url, boolean isReload);

    void onWebDoUpdateVisitedHistory(ITitansWebPageContext context, IWebView webView, String url, boolean isReload);

    boolean onWebUrlLoad(ITitansWebPageContext context, WebUrlLoadParam param);

    boolean onWebOverrideUrlLoading(ITitansWebPageContext context, WebOverrideUrlLoadingParam param);

    void onWebPageStarted(ITitansWebPageContext context, String url, Bitmap favicon);

    void onWebPageFinish(ITitansWebPageContext context);

    void onWebReceivedError(ITitansWebPageContext context, String description, int errorCode, String failingUrl);

    void onWebReceivedError(ITitansWebPageContext context, WebResourceRequest request, WebResourceError error);

    void onWebReceivedHttpError(ITitansWebPageContext context, WebResourceRequest request, WebResourceResponse response);

    boolean onWebReceivedSslError(ITitansWebPageContext context, SslErrorHandler handler, SslError error);

    void onReceivedWebResourceResponse(ITitansWebPageContext context, String url);

    WebResourceResponse onWebShouldInterceptRequest(ITitansWebPageContext context, WebResourceRequest request);

    WebResourceResponse onWebShouldInterceptRequest(ITitansWebPageContext context, String url);

    boolean openFileChooser(ITitansWebPageContext context, ValueCallback<Uri> callback, String acceptType, String capture);

    boolean onShowFileChooser(ITitansWebPageContext context, IWebView webView, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params);

    boolean onConsoleMessage(ITitansWebPageContext context, ConsoleMessage message);
}
