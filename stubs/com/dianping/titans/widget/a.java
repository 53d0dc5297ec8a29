// Stand-in for the maker's older KNB web container: the title bar a page shows above its web view.
package com.dianping.titans.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class a extends LinearLayout {
    public a(Context context) {
        super(context);
    }

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the page's title; bars without a title text ignore it. */
    public void setTitleText(String title) {
    }
}
