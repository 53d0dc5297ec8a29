// Stand-in for the maker's Titans web container protocol: web view events (scrolling) the container passes on; override what is needed.
package com.sankuai.titans.protocol.utils;

import android.view.View;

public class OnWebEventListener {
    public void onScrollChanged(View webView, int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
    }
}
