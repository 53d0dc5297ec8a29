/*
 * Titans plugin that serves as its own web page lifecycle and forwards page start and finish
 * events to an optional WebPageListener set through setListener. Its container lifecycle is a
 * fresh ContainerEventLifeCycle. On every container resume, that lifecycle registers a web event
 * listener that lets the parent view take touches back once the page's horizontal scroll is
 * clamped. Every other page callback has an empty body or returns false or null.
 */
package com.sankuai.moviepro.modules.knb.plugin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.modules.knb.common.WebEventListener;
import com.sankuai.titans.protocol.context.ITitansContainerContext;
import com.sankuai.titans.protocol.context.ITitansContext;
import com.sankuai.titans.protocol.context.ITitansWebPageContext;
import com.sankuai.titans.protocol.lifecycle.ContainerLifeCycleAdapter;
import com.sankuai.titans.protocol.lifecycle.IContainerLifeCycle;
import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.lifecycle.IWebPageLifeCycle;
import com.sankuai.titans.protocol.lifecycle.WebOverrideUrlLoadingParam;
import com.sankuai.titans.protocol.lifecycle.WebUrlLoadParam;
import com.sankuai.titans.protocol.lifecycle.annotation.TitansPlugin;
import com.sankuai.titans.protocol.utils.SslErrorHandler;
import com.sankuai.titans.protocol.utils.WebResourceError;
import com.sankuai.titans.protocol.webcompat.IWebView;

/**
 * @name: WebEventPlugin
 * @desc: webview事件的插件
 */
@TitansPlugin(events = {}, name = "WebEventTitansPlugin", version = "8.14.0")
public class WebEventPlugin implements ITitansPlugin, IWebPageLifeCycle {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Optional receiver for page start and finish; while it is null those events are dropped. It
    // is read on each callback, so setting it later affects only the events that follow.
    public WebPageListener listener;

    @Override
    public void onTitansReady(ITitansContext titansContext) {

    }

    @Override
    public IContainerLifeCycle getContainerLifeCycle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 376654)) {
            return (IContainerLifeCycle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 376654);
        }
        // A new ContainerEventLifeCycle is built on each call; it keeps no state of its own.
        return new ContainerEventLifeCycle();
    }

    // Container lifecycle that reacts only to resume; every other container event keeps the
    // adapter's behaviour.
    public static class ContainerEventLifeCycle extends ContainerLifeCycleAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onContainerResume(ITitansContainerContext iTitansContainerContext) {
            if (PatchProxy.isSupport(new Object[]{iTitansContainerContext}, this, changeQuickRedirect, 9457435)) {
                PatchProxy.accessDispatch(new Object[]{iTitansContainerContext}, this, changeQuickRedirect, 9457435);
                return;
            }
            // A new listener is registered on every resume rather than once per container.
            iTitansContainerContext.registerWebEventListener(new WebEventListener() {
                @Override
                public void onScrollChanged(View rootView, int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
                    // Only a clamped horizontal scroll re-enables interception by the parent, so a
                    // sideways swipe past the page's edge can reach the enclosing view. Vertical
                    // clamping is ignored, and a rootView with no parent is skipped to avoid a
                    // null dereference.
                    if (clampedX && rootView.getParent() != null) {
                        rootView.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            });
        }
    }

    @Override
    public View getDebugItem(Activity activity) {
        return null;
    }


    @Override
    public IWebPageLifeCycle getWebPageLifeCycle() {
        // The plugin itself is the page lifecycle, so the listener field and the page callbacks
        // below belong to the same instance the framework calls.
        return this;
    }

    @Override
    public void onWebDoUpdateVisitedHistory(ITitansWebPageContext item, String url, boolean isReload) {

    }

    @Override
    public void onWebDoUpdateVisitedHistory(ITitansWebPageContext item, IWebView iWebView, String url, boolean isReload) {

    }

    @Override
    public boolean onWebUrlLoad(ITitansWebPageContext item, WebUrlLoadParam param) {
        return false;
    }


    @Override
    public boolean onWebOverrideUrlLoading(ITitansWebPageContext item, WebOverrideUrlLoadingParam param) {
        return false;
    }

    @Override
    public void onWebPageStarted(ITitansWebPageContext item, String url, Bitmap favicon) {
        if (PatchProxy.isSupport(new Object[]{item, url, favicon}, this, changeQuickRedirect, 10223816)) {
            PatchProxy.accessDispatch(new Object[]{item, url, favicon}, this, changeQuickRedirect, 10223816);
            return;
        }
        // A null page context drops the event without notifying the listener.
        if (item == null) return;
        // The url comes from the callback argument here, while the finish event reads it from the
        // page context instead.
        if (listener != null) listener.onPageStarted(url);
    }

    @Override
    public void onWebPageFinish(ITitansWebPageContext item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 8757773)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 8757773);
            return;
        }
        if (item == null) return;
        // Finish has no url parameter, so the page context's current url is reported.
        if (listener != null) listener.onPageFinished(item.getUrl());
    }

    @Override
    public void onWebReceivedError(ITitansWebPageContext item, String s, int i, String s1) {

    }

    @Override
    public void onWebReceivedError(ITitansWebPageContext item, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {

    }

    @Override
    public void onWebReceivedHttpError(ITitansWebPageContext item, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {

    }

    @Override
    public boolean onWebReceivedSslError(ITitansWebPageContext item, SslErrorHandler sslErrorHandler, SslError sslError) {
        return false;
    }

    @Override
    public void onReceivedWebResourceResponse(ITitansWebPageContext item, String s) {

    }

    @Override
    public WebResourceResponse onWebShouldInterceptRequest(ITitansWebPageContext item, WebResourceRequest webResourceRequest) {
        return null;
    }

    @Override
    public WebResourceResponse onWebShouldInterceptRequest(ITitansWebPageContext item, String s) {
        return null;
    }

    @Override
    public boolean openFileChooser(ITitansWebPageContext item, ValueCallback<Uri> valueCallback, String s, String s1) {
        return false;
    }

    @Override
    public boolean onShowFileChooser(ITitansWebPageContext item, IWebView iWebView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    @Override
    public boolean onConsoleMessage(ITitansWebPageContext item, ConsoleMessage consoleMessage) {
        return false;
    }

    // Replaces any earlier listener; passing null stops further notifications.
    public void setListener(WebPageListener listener) {
        this.listener = listener;
    }

    // Receives the page url when a page starts and when it finishes.
    public interface WebPageListener {
        void onPageStarted(String url);

        void onPageFinished(String url);
    }

}
