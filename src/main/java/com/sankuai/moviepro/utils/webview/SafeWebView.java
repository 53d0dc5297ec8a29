/*
 * A WebView whose four constructors all run the same settings setup, turning off file access and
 * password saving. On API 11 to 16 that setup also removes the searchBoxJavaBridge_ interface.
 * addJavascriptInterface is overridden so that registration is skipped entirely below API 17.
 */
package com.sankuai.moviepro.utils.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class SafeWebView extends WebView {


    public SafeWebView(Context context) {
        super(context);
        initSettings();
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public SafeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSettings();

    }

    @SuppressLint("NewApi")
    public SafeWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
        initSettings();
    }

    private void initSettings() {
        removeSearchBoxBridge();
        final WebSettings webSettings = getSettings();
        // This turns off file-system access from pages loaded in this view.
        webSettings.setAllowFileAccess(false);
        webSettings.setSavePassword(false); // no password
    }

    /**
     * Removes the hidden searchBoxJavaBridge_ interface on API 11 to 16.
     */
    @SuppressLint("NewApi")
    private void removeSearchBoxBridge() {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            removeJavascriptInterface("searchBoxJavaBridge_");
        }
    }

    /**
     * Registers JavaScript interfaces only on API 17 and above.
     */
    @SuppressLint("JavascriptInterface")
    @Override
    public void addJavascriptInterface(Object object, String name) {
        // Below API 17 the call returns silently: callers get no error, and the page never sees
        // the object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            super.addJavascriptInterface(object, name);
        }
    }
}
