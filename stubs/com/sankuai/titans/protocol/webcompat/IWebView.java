// Stand-in for the maker's Titans web container protocol: the page's web view.
package com.sankuai.titans.protocol.webcompat;

import android.webkit.WebView;

public interface IWebView {
    WebView getWebView();
}
