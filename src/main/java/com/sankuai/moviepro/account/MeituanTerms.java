/*
 * Activity that shows a terms page in a web view and lets the back key step back through page
 * history before leaving the screen. onCreate sets up the layout, script support, a script bridge
 * and the client, then loads a fixed terms address. The client then sets the action bar title
 * whenever one of two known pages finishes loading. The PatchProxy check at the top of each method
 * lets an installed patch replace it.
 */
package com.sankuai.moviepro.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.webview.SafeWebView;
import com.sankuai.moviepro.views.base.BaseActivity2;

public class MeituanTerms extends BaseActivity2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in onCreate and read by onKeyDown, so back-key handling assumes onCreate has
     * already run.
     */
    private SafeWebView webView;

    public MeituanTerms() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0957c6701e1816dc811130ab0a3a83b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0957c6701e1816dc811130ab0a3a83b3", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "0ed4055e2586a915c66ade8e3d9c8364", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "0ed4055e2586a915c66ade8e3d9c8364", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The layout must be set first, since findViewById below looks up the web view inside it.
        setContentView(R.layout.activity_webview);
        this.webView = (SafeWebView) findViewById(R.id.webview);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.addJavascriptInterface(new TermsJsInterface(), "terms");
        // The client is set before loadUrl, so it also receives the finish event for this first
        // page.
        this.webView.setWebViewClient(new TermsWebViewClient());
        this.webView.loadUrl("http://portal.example/about/terms?f=android");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), keyEvent}, this, changeQuickRedirect, false, "0ef059166d8f6be24f36d41b0a4b5863", 4611686018427387904L, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), keyEvent}, this, changeQuickRedirect, false, "0ef059166d8f6be24f36d41b0a4b5863", new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, keyEvent);
        }
    }

    public class TermsJsInterface {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TermsJsInterface() {
            if (PatchProxy.isSupport(new Object[]{MeituanTerms.this}, this, changeQuickRedirect, false, "9ba0565abeb2304c26e87d95677508c2", 4611686018427387904L, new Class[]{MeituanTerms.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{MeituanTerms.this}, this, changeQuickRedirect, false, "9ba0565abeb2304c26e87d95677508c2", new Class[]{MeituanTerms.class}, Void.TYPE);
            }
        }
    }

    class TermsWebViewClient extends WebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TermsWebViewClient() {
            if (PatchProxy.isSupport(new Object[]{MeituanTerms.this}, this, changeQuickRedirect, false, "e2ce4de2d3a4871ad6c2046cc8d308d6", 4611686018427387904L, new Class[]{MeituanTerms.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{MeituanTerms.this}, this, changeQuickRedirect, false, "e2ce4de2d3a4871ad6c2046cc8d308d6", new Class[]{MeituanTerms.class}, Void.TYPE);
            }
        }

        // Sets the action bar title to match the loaded page
        @Override // android.webkit.WebViewClient
        public void onPageFinished(WebView webView, String url) {
            if (PatchProxy.isSupport(new Object[]{webView, url}, this, changeQuickRedirect, false, "6b437ae89574bdd131b25d5ba09f112f", 4611686018427387904L, new Class[]{WebView.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{webView, url}, this, changeQuickRedirect, false, "6b437ae89574bdd131b25d5ba09f112f", new Class[]{WebView.class, String.class}, Void.TYPE);
            } else if (!TextUtils.isEmpty(url)) {
                if (TextUtils.equals(url, "http://portal.example/about/terms?f=android")) {
                    // Relies on the activity having a support action bar to set the title on.
                    MeituanTerms.this.getSupportActionBar().setTitle(MeituanTerms.this.getString(R.string.terms));
                } else if (TextUtils.equals(url, "file:///android_asset/privacy.html")) {
                    MeituanTerms.this.getSupportActionBar().setTitle(MeituanTerms.this.getString(R.string.privacy));
                }
            }
        }
    }
}
