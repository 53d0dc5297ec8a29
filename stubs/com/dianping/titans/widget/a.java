// Stand-in for the maker's older KNB web container: the title bar a page shows above its web view.
package com.dianping.titans.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class a extends FrameLayout {
    public a(Context context) {
        super(context);
    }

    /** Shows the page's title; bars without a title text ignore it. */
    public void setTitleText(String title) {
    }
}
