// Stand-in for the MRN SDK's web view component (web view engines are plain stand-ins): an Android WebView.
package com.meituan.android.mrn.component.mrnwebview;

import android.content.Context;
import android.webkit.WebView;

public class MRNWebView extends WebView {
    public MRNWebView(Context context) {
        super(context);
    }
}
