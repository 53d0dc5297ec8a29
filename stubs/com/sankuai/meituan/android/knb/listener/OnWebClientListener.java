// Stand-in for the maker's older KNB web container: the page-load callbacks a host page receives.
package com.sankuai.meituan.android.knb.listener;

import android.graphics.Bitmap;

public class OnWebClientListener {
    /** The page at url started loading. */
    public void a(String url, Bitmap favicon) {
    }

    /** The page at url finished loading. */
    public void a(String url) {
    }
}
